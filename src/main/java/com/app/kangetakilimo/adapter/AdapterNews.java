/*
 * Backs a RecyclerView of news posts that loads in pages. A null entry in the item list stands for
 * a loading row and is bound to a progress-bar holder; every other entry is bound to a news row
 * with title, date, description, comment count and thumbnail. The constructor hooks a scroll
 * listener that asks the load-more listener for the next page when the last row comes into view,
 * then sets the loading flag. setLoading appends the loading row before a fetch. insertData or
 * setLoaded clear the flag again, so further pages can only be requested after one of them runs.
 */
package com.app.kangetakilimo.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.models.News;
import com.app.kangetakilimo.utils.Tools;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes returned by getItemViewType and checked in onCreateViewHolder. VIEW_PROG marks the
     * null placeholder row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private OnItemClickListener mOnItemClickListener;

    // data
    private List<News> items = new ArrayList<>();
    private Context ctx;

    /**
     * The RecyclerView should already have its layout manager set. lastItemViewDetector only adds
     * the scroll listener for a LinearLayoutManager, and otherwise no load-more requests are ever
     * made.
     */
    public AdapterNews(Context context, RecyclerView view, List<News> items) {
        this.items = items;
        ctx = context;
        lastItemViewDetector(view);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_news, parent, false);
            vh = new OriginalViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_load_more, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final News p = items.get(position);
            OriginalViewHolder vItem = (OriginalViewHolder) holder;
            vItem.title.setText(Html.fromHtml(p.news_title));
            vItem.date.setText(Tools.getFormatedDateSimple(p.news_date));
            vItem.category.setText(Html.fromHtml(p.news_description));

            vItem.comment.setText(p.comments_count + "");

            // Only a content_type of "Post" hides the video badge. A null or any other type shows
            // it.
            if(p.content_type != null && p.content_type.equals("Post")) {
                vItem.thumbnail_video.setVisibility(View.GONE);
            } else {
                vItem.thumbnail_video.setVisibility(View.VISIBLE);
            }

            // Items that are not "youtube" load an uploaded image with spaces encoded as %20.
            // YouTube items load the video's thumbnail built from video_id.
            if(p.content_type == null || !p.content_type.equals("youtube")) {
                Picasso.with(ctx).load("http://portal.example/app/upload/" + p.news_image.replace(" ", "%20"))
                        .placeholder(R.drawable.ic_thumbnail).into(vItem.image);
            } else {
                Picasso.with(ctx).load("https://img.youtube.com/vi/" + p.video_id + "/mqdefault.jpg")
                        .placeholder(R.drawable.ic_thumbnail).into(vItem.image);
            }


            // p and position are captured from this bind. A click does nothing while no item
            // listener is set.
            vItem.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, p, position);
                    }
                }
            });
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress row, so getItemCount includes the placeholder while it
        // is present.
        return items.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * The placeholder is removed first so new items start at the true end. For example, 15 items
     * plus a placeholder become 15, then 15 new items are inserted and notified at positions 15 to
     * 29.
     */
    public void insertData(List<News> items) {
        setLoaded();
        int positionStart = getItemCount();
        int itemCount = items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Clearing loading lets the scroll listener request again. Each null entry is removed and its
     * removal is notified.
     */
    public void setLoaded() {
        loading = false;
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i) == null) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * The placeholder is added only when the list already has items, so an empty list shows no
     * loading row and loading stays unchanged.
     */
    public void setLoading() {
        if (getItemCount() != 0) {
            this.items.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    /**
     * Swaps in a new empty list, so the list passed to the constructor is no longer the one the
     * adapter shows or appends to.
     */
    public void resetListData() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    // for load more
    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Blocks repeated page requests from the scroll listener while a page is pending.
     */
    private boolean loading;

    public interface OnItemClickListener {
        void onItemClick(View view, News obj, int pos);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    // for recycler view bottom detector
    private void lastItemViewDetector(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastPos = layoutManager.findLastVisibleItemPosition();
                    // The request fires when the last visible position equals the last index, for
                    // example position 14 in a 15-item list.
                    if (!loading && lastPos == getItemCount() - 1 && onLoadMoreListener != null) {
                        if (onLoadMoreListener != null) {
                            // 15 items are loaded per page
                            int current_page = getItemCount() / 15;
                            // The page number is the item count divided by 15 with integer
                            // division. So 30 items give page 2, and 31 items, counting a
                            // placeholder, also give 2.
                            onLoadMoreListener.onLoadMore(current_page);
                        }
                        // Stays true until setLoaded or insertData runs, so further scrolling
                        // sends no new request.
                        loading = true;
                    }
                }
            });
        }
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView title, date, category, comment;
        public ImageView image;
        public LinearLayout lyt_parent;
        public ImageView thumbnail_video;

        public OriginalViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            date = (TextView) v.findViewById(R.id.date);
            category = (TextView) v.findViewById(R.id.category_name);
            comment = (TextView) v.findViewById(R.id.comment);

            image = (ImageView) v.findViewById(R.id.image);
            thumbnail_video = (ImageView) v.findViewById(R.id.thumbnail_video);
            lyt_parent = (LinearLayout) v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Static because it uses no adapter state; it only holds the spinner of the loading row.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }
}
