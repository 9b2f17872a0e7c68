/*
 * Fills ListView rows from ItemBooks entries. getView inflates or reuses a row and binds the name,
 * price, time, link and description. A thumbnail is loaded with Picasso from the
 * taarifasokonithumb upload folder.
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
import com.app.kangetakilimo.models.ItemBooks;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterBuySell extends ArrayAdapter<ItemBooks> {
    /**
     * Holds the item from the most recent getView call, and each call overwrites it.
     */
    ItemBooks object;
    private Activity activity;
    private List<ItemBooks> list_item_books;
    private int row;

    /**
     * row is the layout resource inflated for new rows. The same list argument goes to the
     * superclass and to list_item_books, which getView reads.
     */
    public AdapterBuySell(Activity act, int row, List<ItemBooks> objects) {
        super(act, row, objects);
        this.activity = act;
        this.row = row;
        this.list_item_books = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A new row is inflated, and a ViewHolder stored as its tag, only when there is no
        // recycled row. Otherwise the holder is read back with getTag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(row, null);
            holder = new ViewHolder();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null list, or a position at or past the size (for example position 3 when size is 3),
        // returns the row without binding it.
        if (list_item_books == null || (position + 1) > list_item_books.size())
            return convertView;

        object = list_item_books.get(position);

        // The views are looked up on every call, so a recycled row's holder is refreshed to point
        // at its current views.
        holder.book_txt_name = (TextView) convertView.findViewById(R.id.book_txt_allnews_categty);
        holder.book_txt_price = (TextView) convertView.findViewById(R.id.book_txt_price);
        holder.book_txt_time = (TextView) convertView.findViewById(R.id.book_txt_time);
        holder.book_txt_link = (TextView) convertView.findViewById(R.id.book_txt_link);
        holder.book_txt_desc = (TextView) convertView.findViewById(R.id.book_txt_desc);
        holder.book_imageView = (ImageView) convertView.findViewById(R.id.book_img_cat);

        holder.book_txt_name.setText(object.getBookCategoryName());
        // The price must not be null. "FREE" is shown unchanged, and any other value gets a
        // prefix, so "250" becomes "TSH 250".
        if(object.getBookPrice().equals("FREE")){
            holder.book_txt_price.setText(object.getBookPrice());
        }else{
            holder.book_txt_price.setText("TSH " + object.getBookPrice());
        }
        holder.book_txt_time.setText(object.getBookStoryTime());
        holder.book_txt_link.setText(object.getBookStoryLink());
        holder.book_txt_desc.setText(object.getBookStoryDescription());

        // The image URL is the folder path plus the item's image file name, with a placeholder
        // shown until it loads.
        Picasso.with(getContext())
                .load("http://farmapp.example/app/upload/taarifasokonithumb/" + object.getBookCategoryImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(holder.book_imageView);
        return convertView;
    }

    public class ViewHolder {
        public TextView book_txt_name;
        public TextView book_txt_author;
        public TextView book_txt_price;
        public TextView book_txt_category;
        public TextView book_txt_time;
        public TextView book_txt_link;
        public TextView book_txt_desc;
        public ImageView book_imageView;
    }
} // end class
