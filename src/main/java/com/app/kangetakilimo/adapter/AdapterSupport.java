/*
 * Binds a list of ItemSupport messages to RecyclerView rows. A row with type "IMAGE" shows a
 * Picasso image; any other row shows its text. Rows from sender "admin" sit on the left in grey
 * with no long-press action. Other rows sit on the right in the primary colour, and a long-press
 * opens a one-entry dialog that posts the item's id to a delete endpoint through an AsyncTask; a
 * "yes" reply reopens ActivityKilimoJamii. Tapping an image stores its id and file name in
 * JsonConstant statics and opens ActivitySupportFullImage. The itemComments field is shared and is
 * overwritten by every bind and listener.
 */
package com.app.kangetakilimo.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.kangetakilimo.Config;
import com.app.kangetakilimo.R;
import com.app.kangetakilimo.activities.ActivityKilimoJamii;
import com.app.kangetakilimo.activities.ActivitySupportFullImage;
import com.app.kangetakilimo.activities.RequestHandler;
import com.app.kangetakilimo.models.ItemSupport;
import com.app.kangetakilimo.utils.JsonConstant;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class AdapterSupport extends RecyclerView.Adapter<AdapterSupport.ViewHolder> {
    /**
     * Used for Picasso, resources, dialogs, toasts and starting activities, so it must be a
     * context that can show dialogs.
     */
    Context context;
    /**
     * Kept as the caller's own list object; every bind and getItemCount read it directly.
     */
    List<ItemSupport> arrayItemComments;
    /**
     * Holds whichever item was bound or touched last, not a fixed row; each listener re-reads it
     * from the list before use.
     */
    ItemSupport itemComments;

    public AdapterSupport(Context context, List<ItemSupport> arrayItemComments) {
        this.context = context;
        this.arrayItemComments = arrayItemComments;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_support, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Uses the bind-time position, which the listeners below capture as well.
        itemComments = arrayItemComments.get(position);

        viewHolder.comment_time.setText(itemComments.getSupportDateCreated());

        /**********IMAGE*********** CHAT MSSG****************/
        if (itemComments.getSupportType().equals("IMAGE")){

            // The message field holds the uploaded file name, which is appended to the upload
            // folder path; the placeholder shows until the load finishes.
            Picasso.with(context).load("http://farm-portal.example/portal/upload/advice/" + itemComments.getSupportMessage())
                    .placeholder(R.drawable.ic_thumbnail).into(viewHolder.book_imageView);

            // Both visibilities are set on every bind because recycled rows may have been shown as
            // the other kind.
            viewHolder.comments.setVisibility(View.GONE);
            viewHolder.book_imageView.setVisibility(View.VISIBLE);

        if (itemComments.getSupportSender().equals("admin")) {

        // Padding of 15 left and 100 right pushes the bubble left; the other sender mirrors this
        // with 100 and 15.
        viewHolder.lyt_parent.setPadding(15, 10, 100, 10);
        viewHolder.lyt_parent.setGravity(Gravity.LEFT);
        viewHolder.lyt_thread.setCardBackgroundColor(context.getResources().getColor(R.color.grey_soft));
        viewHolder.comment_time.setTextColor(context.getResources().getColor(R.color.grey_dark));
        viewHolder.comments.setTextColor(context.getResources().getColor(R.color.grey_dark));
        // Listeners are cleared so that a recycled row once bound to a non-admin message does not
        // keep its delete action.
        viewHolder.book_imageView.setOnLongClickListener(null);
        viewHolder.lyt_thread.setOnLongClickListener(null);

         } else {
            viewHolder.lyt_parent.setPadding(100, 10, 15, 10);
            viewHolder.lyt_parent.setGravity(Gravity.RIGHT);
            viewHolder.lyt_thread.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.comment_time.setTextColor(Color.WHITE);
            viewHolder.comments.setTextColor(Color.WHITE);

         // Long-press on a non-admin image opens the delete dialog.
         viewHolder.book_imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

            // Re-reads the item at the captured position rather than trusting the shared field.
            itemComments = arrayItemComments.get(position);
            // Fails early on a non-numeric id
            Integer.parseInt(itemComments.getSupportId());

            AlertDialog.Builder  builder = new AlertDialog.Builder(context);
            builder.setTitle("Chagua");
            // The menu has one entry, so which is 0 whenever an entry is chosen.
            builder.setItems(new String[] {"Futa Ujumbe"},
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The 'which' argument contains the index position
                            // of the selected item
                            if (which == 0) {

                                Integer supportid = Integer.parseInt(arrayItemComments.get(position).getSupportId());
                                // Sets a static shared with other screens before the request
                                // starts.
                                Config.SUPPORT_TITLE = "Futa Ujumbe";

       // A local class, so it can read the effectively final supportid and the adapter's context.
       class DeleteAdviceTask  extends AsyncTask<Void,Void,String> {

        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The last two arguments make it non-indeterminate and non-cancelable, so it stays up
            // until onPostExecute dismisses it.
            loading = ProgressDialog.show(context,"Tunafanyia kazi...","Tafadhali Subiri.",false,false);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            loading.dismiss();
            // Only a reply of exactly "yes" counts as success; any other text shows the retry
            // toast.
            if (s.equals("yes")){
                Toast.makeText(context,"Tayari tumefuta ujumbe wako. ",Toast.LENGTH_LONG).show();
                // Starts the list screen afresh so the deleted message is no longer shown.
                Intent intent = new Intent(context, ActivityKilimoJamii.class);
                context.startActivity(intent);

            } else {
                Toast.makeText(context,"Jaribu tena baadae. ",Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected String doInBackground(Void... voids) {
            HashMap<String,String> data = new HashMap<>();
            data.put("supportid",String.valueOf(supportid));

            // Runs on a worker thread; the returned reply string is handed to onPostExecute.
            return new RequestHandler().sendPostRequest("http://farm-portal.example/portal/api_deleteadvice.php",data);
        }
    }
    // A new task is made on each choice because an AsyncTask instance can execute only once.
    DeleteAdviceTask  delete = new DeleteAdviceTask ();
    delete.execute();

                            }
                        }
                    });
            builder.show();

            // Returning true consumes the long-press, so the click listener does not also fire.
            return true;
            }
            });

         // Same dialog and delete flow, attached to the card around the image.
         viewHolder.lyt_thread.setOnLongClickListener(new View.OnLongClickListener() {
         @Override
         public boolean onLongClick(View v) {

        itemComments = arrayItemComments.get(position);
        // Fails early on a non-numeric id
        Integer.parseInt(itemComments.getSupportId());

        AlertDialog.Builder  builder = new AlertDialog.Builder(context);
        builder.setTitle("Chagua");
        builder.setItems(new String[] {"Futa Ujumbe"},
        new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        // The 'which' argument contains the index position
        // of the selected item
        if (which == 0) {

        Integer supportid = Integer.parseInt(arrayItemComments.get(position).getSupportId());
        Config.SUPPORT_TITLE = "Futa Ujumbe";


      class DeleteAdviceTask  extends AsyncTask<Void, Void, String> {

        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loading = ProgressDialog.show(context,"Tunafanyia kazi...","Tafadhali Subiri.",false,false);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            loading.dismiss();
            if (s.equals("yes")){
                Toast.makeText(context,"Tayari tumefuta ujumbe wako. ",Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, ActivityKilimoJamii.class);
                context.startActivity(intent);

            } else {
                Toast.makeText(context,"Jaribu tena baadae. ",Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected String doInBackground(Void... voids) {
            HashMap<String,String> data = new HashMap<>();
            data.put("supportid",String.valueOf(supportid));

            return new RequestHandler().sendPostRequest("http://farm-portal.example/portal/api_deleteadvice.php",data);
        }
    }
         DeleteAdviceTask  delete = new DeleteAdviceTask ();
         delete.execute();

     }
    }
    });
        builder.show();

        return true;
    }
    });
        }

       // Set for every image row, whichever the sender.
       viewHolder.book_imageView.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {

        itemComments = arrayItemComments.get(position);
        // The parsed id is sent under the extra name "POSITION"; a non-numeric id throws here.
        int supportid = Integer.parseInt(itemComments.getSupportId());

        Intent intent = new Intent(context, ActivitySupportFullImage.class);
        intent.putExtra("POSITION", supportid);
        // The full-image screen can read these statics, so they are set just before it starts.
        JsonConstant.SUPPORT_ITEMID = itemComments.getSupportId();
        JsonConstant.SUPPORT_PICTURE = itemComments.getSupportMessage();
        context.startActivity(intent);
        }
         });


        } else {
/************* IMAGE*********** ***	END  *********** IMAGE*********************/

          viewHolder.comments.setText(itemComments.getSupportMessage());

          // Hides the image view, since a recycled row may have been an image row.
          viewHolder.comments.setVisibility(View.VISIBLE);
          viewHolder.book_imageView.setVisibility(View.GONE);

         if (itemComments.getSupportSender().equals("admin")) {


         viewHolder.lyt_parent.setPadding(15, 10, 100, 10);
         viewHolder.lyt_parent.setGravity(Gravity.LEFT);
         viewHolder.lyt_thread.setCardBackgroundColor(context.getResources().getColor(R.color.grey_soft));
         viewHolder.comment_time.setTextColor(context.getResources().getColor(R.color.grey_dark));
         viewHolder.comments.setTextColor(context.getResources().getColor(R.color.grey_dark));
         // Only the card listener is cleared here, because the image view is hidden in this
         // branch.
         viewHolder.lyt_thread.setOnLongClickListener(null);

        } else {

       viewHolder.lyt_parent.setPadding(100, 10, 15, 10);
       viewHolder.lyt_parent.setGravity(Gravity.RIGHT);
       viewHolder.lyt_thread.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
       viewHolder.comment_time.setTextColor(Color.WHITE);
       viewHolder.comments.setTextColor(Color.WHITE);

         // Same delete dialog as for image rows, triggered by a long-press on the text card.
         viewHolder.lyt_thread.setOnLongClickListener(new View.OnLongClickListener() {
         @Override
         public boolean onLongClick(View v) {

         itemComments = arrayItemComments.get(position);
         // Fails early on a non-numeric id
         Integer.parseInt(itemComments.getSupportId());

        AlertDialog.Builder  builder = new AlertDialog.Builder(context);
        builder.setTitle("Chagua");
        builder.setItems(new String[] {"Futa Ujumbe"},
        new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        // The 'which' argument contains the index position
        // of the selected item
        if (which == 0) {

        // Parsed when the entry is chosen, using the position captured at bind time.
        Integer supportid = Integer.parseInt(arrayItemComments.get(position).getSupportId());
        Config.SUPPORT_TITLE = "Futa Ujumbe";


    class DeleteAdviceTask  extends AsyncTask<Void, Void, String> {

    ProgressDialog loading;

     @Override
    protected void onPreExecute() {
            super.onPreExecute();

            loading = ProgressDialog.show(context,"Tunafanyia kazi...","Tafadhali Subiri.",false,false);
        }

    @Override
    protected void onPostExecute(String s) {
            super.onPostExecute(s);

            loading.dismiss();
     if (s.equals("yes")){
                Toast.makeText(context,"Tayari tumefuta ujumbe wako. ",Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, ActivityKilimoJamii.class);
                context.startActivity(intent);

            } else {
                Toast.makeText(context,"Jaribu tena baadae. ",Toast.LENGTH_LONG).show();
            }

        }

    @Override
    protected String doInBackground(Void... voids) {
            HashMap<String,String> data = new HashMap<>();
            data.put("supportid",String.valueOf(supportid));

            return new RequestHandler().sendPostRequest("http://farm-portal.example/portal/api_deleteadvice.php",data);
        }
        }

        // Runs the request with this row's id.
        DeleteAdviceTask  delete = new DeleteAdviceTask ();
        delete.execute();

                            }
                        }
                    });
            builder.show();

                return true;
            }
         });

       }

      }

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return arrayItemComments.size();
    }

/**
 * Looks up a row's views once per inflated layout so that binding does not search the view tree
 * again.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public TextView user_name, comment_time, comments;
    public LinearLayout linearLayout, lyt_parent;
    public CardView lyt_thread;
    public ImageView book_imageView;

    public ViewHolder(View view) {
        super(view);

        comment_time = (TextView) view.findViewById(R.id.comment_time);
        comments = (TextView) view.findViewById(R.id.comments);
        lyt_thread = (CardView) view.findViewById(R.id.lyt_thread);
        lyt_parent = (LinearLayout) view.findViewById(R.id.lyt_parent);

        // The image view uses the layout id book_img_cat.
        book_imageView = (ImageView) view.findViewById(R.id.book_img_cat);

    }
}


}
