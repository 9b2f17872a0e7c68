/*
 * Fills ListView rows from ItemListening entries. getView inflates or reuses a row and binds eight
 * fields: name, author, price, category, time, link, description and an image. The image is loaded
 * with Picasso from the music upload folder.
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
import com.app.kangetakilimo.models.ItemListening;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterListening extends ArrayAdapter<ItemListening> {
    /**
     * Holds the item from the most recent getView call, and each call overwrites it.
     */
    ItemListening object;
    private Activity activity;
    private List<ItemListening> list_item_books;
    private int row;

    /**
     * row is the layout resource inflated for new rows. The same list argument goes to the
     * superclass and to list_item_books, which getView reads.
     */
    public AdapterListening(Activity act, int row, List<ItemListening> objects) {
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

        // A null list, or a position at or past the size (for example position 5 when size is 5),
        // returns the row without binding it.
        if (list_item_books == null || (position + 1) > list_item_books.size())
            return convertView;

        object = list_item_books.get(position);

        // The views are looked up on every call, so a recycled row's holder is refreshed to point
        // at its current views.
        holder.txt_name = (TextView) convertView.findViewById(R.id.txt_allnews_categty);
        holder.txt_author = (TextView) convertView.findViewById(R.id.txt_allnews_author);
        holder.txt_price = (TextView) convertView.findViewById(R.id.txt_price);
        holder.txt_category = (TextView) convertView.findViewById(R.id.txt_category);
        holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
        holder.txt_link = (TextView) convertView.findViewById(R.id.txt_link);
        holder.txt_desc = (TextView) convertView.findViewById(R.id.txt_desc);
        holder.imageView = (ImageView) convertView.findViewById(R.id.img_cat);

        holder.txt_name.setText(object.getCategoryName());
        holder.txt_author.setText(object.getCategoryAuthorName());
        // The price is shown exactly as stored, with no check for "FREE" and no currency prefix.
        holder.txt_price.setText(object.getPrice());
        holder.txt_category.setText(object.getStoryCategory());
        holder.txt_time.setText(object.getStoryTime());
        holder.txt_link.setText(object.getStoryLink());
        holder.txt_desc.setText(object.getStoryDescription());

        // The image URL is the folder path plus the item's image file name, with a placeholder
        // shown until it loads.
        Picasso.with(getContext())
                .load("http://farmapp.example/app/upload/music/" + object.getCategoryImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(holder.imageView);
        return convertView;
    }

    public class ViewHolder {
        public TextView txt_name;
        public TextView txt_author;
        public TextView txt_price;
        public TextView txt_category;
        public TextView txt_time;
        public TextView txt_link;
        public TextView txt_desc;
        public ImageView imageView;
    }
} // end class
