/*
 * Shows a filterable list of advice users in a RecyclerView. Each row shows a name, a message
 * preview and a round avatar. Tapping a row saves that user's id, name and sender into static
 * fields on JsonConstant and then opens ActivityAdviceChat. getFilter narrows the list by matching
 * names, and getItemCount and onBindViewHolder both read from the list that is currently
 * displayed.
 */
package com.app.kangetakilimo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.activities.ActivityAdviceChat;
import com.app.kangetakilimo.models.ItemAdviceUsers;
import com.app.kangetakilimo.utils.CircleTransform;
import com.app.kangetakilimo.utils.JsonConstant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the advice user list. It can filter by name. arrayItemAuthors holds the
 * rows on screen, and arrayItemAuthorsAll holds the full list that the filter searches.
 */
public class AdapterAdviceUsers extends RecyclerView.Adapter<AdapterAdviceUsers.ViewHolder> implements Filterable {

    /**
     * Used to read colours, to load avatars through Picasso and to start the chat activity.
     */
    private Context context;
    /**
     * Scratch field. Each bind and each click overwrites it, so it only ever holds the last row
     * touched.
     */
    ItemAdviceUsers itemAuthors;
    private List<ItemAdviceUsers> arrayItemAuthors;

    private List<ItemAdviceUsers> arrayItemAuthorsAll;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt;
        public TextView message;
        public ImageView img_Auth;
        public LinearLayout linearLayout;


        public ViewHolder(View view) {
            super(view);
            txt = (TextView) view.findViewById(R.id.txt_author_username);
            message=(TextView)view.findViewById(R.id.content);
            img_Auth = (ImageView) view.findViewById(R.id.img_Auth);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

        }
    }


    /**
     * Both list fields start out as the same list reference. Filtering later points
     * arrayItemAuthors at a new list, or back at this one, and never changes the contents of this
     * list.
     */
    public AdapterAdviceUsers(Context context, List<ItemAdviceUsers> arrayItemAuthors) {
        this.context = context;
        this.arrayItemAuthors = arrayItemAuthors;
        this.arrayItemAuthorsAll = arrayItemAuthors;

    }

    @Override
    public AdapterAdviceUsers.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_adviceusers, parent, false);
        return new AdapterAdviceUsers.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        itemAuthors = arrayItemAuthors.get(position);
        holder.txt.setText(itemAuthors.getAuthorAuthorName());

        // The read flag is checked first. An unread row (flag "0") always shows the notice text in
        // green, whatever its type. Only read TEXT messages show their body, parsed as HTML. Any
        // other read message shows placeholder text.
        if (itemAuthors.getAuthorRecepientRead().equals("0")){
            holder.message.setText("Message Mpya hujasoma");
            holder.message.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else if (itemAuthors.getAuthorMessageType().equals("TEXT")){
            holder.message.setText(Html.fromHtml(itemAuthors.getAuthorMessage()));

        } else {
            holder.message.setText("Soma zaidi...");
        }

        // The avatar URL is the upload path plus the user's image file name. The placeholder shows
        // until the image loads, then the image is resized to 80x80 and passed through
        // CircleTransform.
        Picasso.with(context)
                .load("http://farmapp.example/app/upload/avatar/" + itemAuthors.getAuthorImageurl())
                .placeholder(R.drawable.hadithiuser)
                .resize(80, 80)
                .transform(new CircleTransform())
                .into(holder.img_Auth);

        // On a tap, the row is looked up again in the list shown at that moment, using the
        // position captured when the row was bound. The id, name and sender are written to the
        // JsonConstant statics before startActivity, so they already hold this row's values when
        // ActivityAdviceChat is launched.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAuthors = arrayItemAuthors.get(position);
                int auth_id = itemAuthors.getAuthorId();
                JsonConstant.ADVICE_IDD=itemAuthors.getAuthorId();
                Log.e("auth_id", ""+auth_id);
                JsonConstant.ADVICE_USERNAME = itemAuthors.getAuthorAuthorName();
                JsonConstant.ADVICE_SENDER = itemAuthors.getAuthorSender();
                context.startActivity(new Intent(context, ActivityAdviceChat.class));

            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayItemAuthors.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ItemAdviceUsers> filtered;
                if (charString.isEmpty()) {
                    filtered = arrayItemAuthorsAll;
                } else {
                    List<ItemAdviceUsers> filteredList = new ArrayList<>();
                    for (ItemAdviceUsers row : arrayItemAuthorsAll) {

                        // name match condition, case-insensitive
                        if (row.getAuthorAuthorName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. It swaps in the filtered list and redraws every row.
                arrayItemAuthors = (ArrayList<ItemAdviceUsers>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


}
