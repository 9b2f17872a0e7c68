package com.app.kangetakilimo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.models.ItemMiche;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for ItemMiche rows. Each row view carries its ViewHolder in its tag, so a recycled view
 * reuses the holder instead of getting a new one.
 */
public class AdapterMiche extends ArrayAdapter<ItemMiche> {
    private Activity activity;
    private int row;
    ItemMiche object;
    private List<ItemMiche> list_item_books;

    public AdapterMiche(Activity act, int row, List<ItemMiche> arrayList) {
        super(act, row, arrayList);
        this.activity = act;
        this.row = row;
        this.list_item_books = arrayList;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        AdapterMiche.ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout params set on the row layout's root are not applied.
            view = inflater.inflate(row, null);
            holder = new AdapterMiche.ViewHolder();
            view.setTag(holder);
        } else {
            holder = (AdapterMiche.ViewHolder) view.getTag();
        }

        // A null list, or a position past its end, returns the view unbound, still showing
        // whatever it held before.
        if ((list_item_books == null) || ((i + 1) > list_item_books.size()))
            return view;

        object = list_item_books.get(i);

        // The child views are looked up again on every call, not only when the holder is first
        // made.
        holder.book_textView1 = (TextView) view.findViewById(R.id.book_txt_allnews_categty);
        holder.book_textView3 = (TextView) view.findViewById(R.id.book_txt_price);
        holder.book_textView5 = (TextView) view.findViewById(R.id.book_txt_time);
        holder.book_textView6 = (TextView) view.findViewById(R.id.book_txt_link);
        holder.book_textView7 = (TextView) view.findViewById(R.id.book_txt_desc);
        holder.book_imageView = (ImageView) view.findViewById(R.id.book_img_cat);

        holder.book_textView1.setText(object.getBookCategoryName());
        // The comparison is exact and case-sensitive. Any price other than "FREE" gets the
        // currency prefix, so "500" shows as "TSH 500".
        if (object.getBookPrice().equals("FREE")){
            holder.book_textView3.setText(object.getBookPrice());
        } else {
            holder.book_textView3.setText("TSH "+object.getBookPrice());
        }
        holder.book_textView5.setText(object.getBookStoryTime());
        holder.book_textView6.setText(object.getBookStoryLink());
        holder.book_textView7.setText(object.getBookStoryDescription());

        // The stored image name is appended to the fixed thumbnail folder. The placeholder shows
        // until the load finishes.
        Picasso.with(getContext())
                .load("http://portal.example/app/upload/michethumb/"+object.getBookCategoryImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(holder.book_imageView);


        return view;
    }

    public class ViewHolder {
        public ImageView book_imageView;
        public TextView book_textView1, book_textView2, book_textView3, book_textView4,
                book_textView5, book_textView6, book_textView7;
    }
}
