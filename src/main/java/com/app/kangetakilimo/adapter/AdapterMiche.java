/*
 * Fills the rows of a list with book entries. Each getView call either inflates the row layout
 * given to the constructor or reuses a recycled row and its ViewHolder tag. It then looks up the
 * row's views and writes the item's category name, price, time, link and description into them.
 * The thumbnail is loaded with Picasso from a server upload path joined with the item's image file
 * name, and a placeholder shows until it arrives.
 */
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

public class AdapterMiche extends ArrayAdapter<ItemMiche> {
    private Activity activity;
    private int row;
    ItemMiche object;
    private List<ItemMiche> list_item_books;

    /**
     * row is the layout id inflated for each new row. The list reference is kept so getView can
     * read items straight from it.
     */
    public AdapterMiche(Activity act, int row, List<ItemMiche> arrayList) {
        super(act, row, arrayList);
        this.activity = act;
        this.row = row;
        this.list_item_books = arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(row, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null list or a position past the end returns the row without filling it. For example,
        // with size 3 and position 3, 3 + 1 = 4 > 3.
        if ((list_item_books == null) || ((position + 1) > list_item_books.size()))
            return convertView;

        object = list_item_books.get(position);

        holder.book_txt_name = (TextView) convertView.findViewById(R.id.book_txt_allnews_categty);
        holder.book_txt_price = (TextView) convertView.findViewById(R.id.book_txt_price);
        holder.book_txt_time = (TextView) convertView.findViewById(R.id.book_txt_time);
        holder.book_txt_link = (TextView) convertView.findViewById(R.id.book_txt_link);
        holder.book_txt_desc = (TextView) convertView.findViewById(R.id.book_txt_desc);
        holder.book_imageView = (ImageView) convertView.findViewById(R.id.book_img_cat);

        holder.book_txt_name.setText(object.getBookCategoryName());
        // Only the exact string "FREE" is shown unchanged. Any other price gets a "TSH " prefix,
        // so "500" shows as "TSH 500".
        if (object.getBookPrice().equals("FREE")){
            holder.book_txt_price.setText(object.getBookPrice());
        } else {
            holder.book_txt_price.setText("TSH "+object.getBookPrice());
        }
        holder.book_txt_time.setText(object.getBookStoryTime());
        holder.book_txt_link.setText(object.getBookStoryLink());
        holder.book_txt_desc.setText(object.getBookStoryDescription());

        Picasso.with(getContext())
                .load("http://portal.example/app/upload/michethumb/"+object.getBookCategoryImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(holder.book_imageView);


        return convertView;
    }

    /**
     * Stored as the row's tag so a recycled row brings its holder back. Its view fields are looked
     * up again and refilled on every getView call.
     */
    public class ViewHolder {
        public ImageView book_imageView;
        public TextView book_txt_name, book_txt_author, book_txt_price, book_txt_category,
                book_txt_time, book_txt_link, book_txt_desc;
    }
}
