/*
 * Shows a thread of posts in a RecyclerView, one reply-list row per item, with heading, date,
 * author, HTML body, HTML quote and an image. The action area depends on the login state held by
 * MyApplication. Logged-in users can reply, and the post's author or a user of type "Admin" also
 * sees edit and delete. Each action opens an activity with the item's category id as the
 * "POSITION" extra. The post body, and for edit and delete the post id, are passed through static
 * fields in JsonConstant rather than the intent.
 */
package com.app.kangetakilimo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.activities.ActivityDeletePost;
import com.app.kangetakilimo.activities.ActivityEditPost;
import com.app.kangetakilimo.activities.ActivityQuoteReply;
import com.app.kangetakilimo.activities.MyApplication;
import com.app.kangetakilimo.models.ItemNewsList;
import com.app.kangetakilimo.utils.JsonConstant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterNewsDetails extends RecyclerView.Adapter<AdapterNewsDetails.ViewHolder> {
    private List<ItemNewsList> arrayItemNewsList;
    private Context context;
    /**
     * Shared by onBindViewHolder and every click handler, each of which overwrites it with the
     * item it works on. Its value is whichever item was bound or clicked last.
     */
    ItemNewsList itemNewsList;
    MyApplication myApplication;
    private boolean loggedIn = false;

    /**
     * The list reference is stored, and getItemCount and each bind read it directly, so the caller
     * must notify the adapter after changing it.
     */
    public AdapterNewsDetails(Context context, List<ItemNewsList> itemNewsList) {
        this.context = context;
        this.arrayItemNewsList = itemNewsList;
    }

    @Override
    public AdapterNewsDetails.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_reply_list, parent, false);
        return new AdapterNewsDetails.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterNewsDetails.ViewHolder vHolder, final int position) {
        itemNewsList = arrayItemNewsList.get(position);

        // Both typefaces are created from assets again on every bind.
        Typeface typefaceRegularRoboto = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Regular.ttf");

        Typeface typefaceLightRoboto = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");

        vHolder.title.setTypeface(typefaceRegularRoboto);
        vHolder.date.setTypeface(typefaceLightRoboto);

        vHolder.title.setText(itemNewsList.getNewsHeading());
        vHolder.date.setText(itemNewsList.getNewsDate());
        vHolder.author.setText(itemNewsList.getCategoryAuthorName());
        // The two-argument fromHtml, with its legacy mode, exists from API 24 (N). Older releases
        // only have the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // WEB_URLS makes web addresses in the body text clickable. The mask is set before
            // setText so it applies to the new text.
            vHolder.body.setAutoLinkMask(Linkify.WEB_URLS);
            vHolder.body.setText(Html.fromHtml(itemNewsList.getNewsDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            vHolder.body.setAutoLinkMask(Linkify.WEB_URLS);
            vHolder.body.setText(Html.fromHtml(itemNewsList.getNewsDescription()));
        }
        // The same API 24 split applies to the quote.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            vHolder.quote.setText(Html.fromHtml(itemNewsList.getCategoryQuote(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            vHolder.quote.setText(Html.fromHtml(itemNewsList.getCategoryQuote()));
        }

        Picasso.with(context)
                .load("http://portal.example/app/uploads/" + itemNewsList.getNewsImage())
                .into(vHolder.image);

        // Login state, email and type are read on each bind, so a login change shows the next time
        // a row is bound.
        myApplication = MyApplication.getInstance();
        if(myApplication.getIsLogin()) {
            vHolder.logged_layout.setVisibility(View.VISIBLE);
            final String userEmail = myApplication.getUserEmail();
            final String type = myApplication.getType();

            vHolder.bt_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read again by the captured position. getCatId must hold a
                    // decimal integer string, or parseInt throws NumberFormatException.
                    itemNewsList = arrayItemNewsList.get(position);
                    int positionNews = Integer.parseInt(itemNewsList.getCatId());
                    Intent i = new Intent(context, ActivityQuoteReply.class);
                    i.putExtra("POSITION", positionNews);
                    // The body is set in the static field before startActivity, so the reply
                    // screen can find it when it starts.
                    JsonConstant.NEWS_BODY = itemNewsList.getNewsDescription();
                    context.startActivity(i);
                }
            });

            // The text label repeats the reply icon's action.
            vHolder.txt_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemNewsList = arrayItemNewsList.get(position);
                    int positionNews = Integer.parseInt(itemNewsList.getCatId());
                    Intent i = new Intent(context, ActivityQuoteReply.class);
                    i.putExtra("POSITION", positionNews);
                    JsonConstant.NEWS_BODY = itemNewsList.getNewsDescription();
                    context.startActivity(i);
                }
            });


            // Edit and delete show when the item's email equals the logged-in user's email or the
            // user type is "Admin". The email is compared with the item's value as the receiver.
            if(itemNewsList.getCategoryEmail().equals(userEmail) || type.equals("Admin")){
                // a recycled holder may have had these hidden for another post
                vHolder.bt_delete.setVisibility(View.VISIBLE);
                vHolder.bt_edit.setVisibility(View.VISIBLE);
                vHolder.txt_delete.setVisibility(View.VISIBLE);
                vHolder.txt_edit.setVisibility(View.VISIBLE);

                // Besides the body, editing sets POST_IDD to the post's id so the edit screen can
                // tell which post to change.
                vHolder.bt_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemNewsList = arrayItemNewsList.get(position);
                        int positionNews = Integer.parseInt(itemNewsList.getCatId());
                        Intent i = new Intent(context, ActivityEditPost.class);
                        i.putExtra("POSITION", positionNews);
                        JsonConstant.POST_IDD = itemNewsList.getCId();
                        JsonConstant.NEWS_BODY = itemNewsList.getNewsDescription();
                        context.startActivity(i);
                    }
                });

                // The text label repeats the edit icon's action.
                vHolder.txt_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemNewsList = arrayItemNewsList.get(position);
                        int positionNews = Integer.parseInt(itemNewsList.getCatId());
                        Intent i = new Intent(context, ActivityEditPost.class);
                        i.putExtra("POSITION", positionNews);
                        JsonConstant.POST_IDD = itemNewsList.getCId();
                        JsonConstant.NEWS_BODY = itemNewsList.getNewsDescription();
                        context.startActivity(i);
                    }
                });



                // Delete passes the same extra and static fields as edit, but opens
                // ActivityDeletePost.
                vHolder.bt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemNewsList = arrayItemNewsList.get(position);
                        int positionNews = Integer.parseInt(itemNewsList.getCatId());
                        Intent i = new Intent(context, ActivityDeletePost.class);
                        i.putExtra("POSITION", positionNews);
                        JsonConstant.POST_IDD = itemNewsList.getCId();
                        JsonConstant.NEWS_BODY = itemNewsList.getNewsDescription();
                        context.startActivity(i);
                    }
                });

                // The text label repeats the delete icon's action.
                vHolder.txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemNewsList = arrayItemNewsList.get(position);
                        int positionNews = Integer.parseInt(itemNewsList.getCatId());
                        Intent i = new Intent(context, ActivityDeletePost.class);
                        i.putExtra("POSITION", positionNews);
                        JsonConstant.POST_IDD = itemNewsList.getCId();
                        JsonConstant.NEWS_BODY = itemNewsList.getNewsDescription();
                        context.startActivity(i);
                    }
                });
            } else {
                // INVISIBLE keeps the controls' space in the layout, unlike GONE. Listeners set in
                // an earlier bind of this holder stay attached.
                vHolder.bt_delete.setVisibility(View.INVISIBLE);
                vHolder.bt_edit.setVisibility(View.INVISIBLE);
                vHolder.txt_delete.setVisibility(View.INVISIBLE);
                vHolder.txt_edit.setVisibility(View.INVISIBLE);
            }
        } else {
            // For logged-out users the whole action area is hidden but still takes up its space.
            vHolder.logged_layout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayItemNewsList.size();
    }


    /**
     * All views are looked up once when the holder is created and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title, date, author, body, quote;
        public ImageView image, bt_edit, bt_reply, bt_delete;
        public LinearLayout linearLayout, logged_layout;
        public TextView txt_reply, txt_edit, txt_delete;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.news_title);
            date = (TextView) itemView.findViewById(R.id.news_date);
            image = (ImageView) itemView.findViewById(R.id.news_image);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            author = (TextView) itemView.findViewById(R.id.txt_allnews_author);
            body = (TextView) itemView.findViewById(R.id.text_body);
            quote = (TextView) itemView.findViewById(R.id.text_quote);
            logged_layout = (LinearLayout) itemView.findViewById(R.id.logged_layout);

            bt_reply = (ImageView) itemView.findViewById(R.id.bt_reply);
            bt_edit = (ImageView) itemView.findViewById(R.id.bt_edit);
            bt_delete = (ImageView) itemView.findViewById(R.id.bt_delete);

            txt_reply = (TextView) itemView.findViewById(R.id.txt_reply);
            txt_edit = (TextView) itemView.findViewById(R.id.txt_edit);
            txt_delete = (TextView) itemView.findViewById(R.id.txt_delete);

            // The date is made visible once per created holder. Binds never hide it.
            date.setVisibility(View.VISIBLE);
        }
    }

}
