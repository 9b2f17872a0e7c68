/*
 * Shows a grid of items loaded as JSON from a remote endpoint and opens a detail screen for the
 * tapped one. onCreateView wires the views and listeners, then starts MyTask if a network is
 * available; pull-to-refresh empties the adapter and starts RefreshTask after a three-second
 * delay. Both tasks fetch the text off the UI thread and parse each array element into an
 * ItemMiche appended to listItem. They then copy its fields into parallel string lists and arrays
 * and bind a fresh AdapterMiche over listItem. A tap copies the chosen item's fields into static
 * JsonConstant fields before starting ActivityMicheDetails.
 */
package com.app.kangetakilimo.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.activities.ActivityMicheDetails;
import com.app.kangetakilimo.adapter.AdapterMiche;
import com.app.kangetakilimo.models.ItemMiche;
import com.app.kangetakilimo.utils.JsonConstant;
import com.app.kangetakilimo.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMiche extends Fragment {
    ProgressBar progressBar;
    AdapterMiche adapter;
    /**
     * Parallel lists: index i in each holds one field of the i-th item of listItem, all filled in
     * the same loop after parsing.
     */
    ArrayList<String> book_cat_link;
    ArrayList<String> book_cat_image;
    ArrayList<String> book_cat_name;
    ArrayList<String> book_cat_author;
    ArrayList<String> book_cat_price;
    ArrayList<String> book_cat_category;
    ArrayList<String> book_cat_description;
    ArrayList<String> book_cat_time;
    ArrayList<String> book_cat_sample;
    ArrayList<String> book_cat_id;
    int textlength = 0;
    /**
     * Array copies of the parallel lists, replaced on every append during the copy loops.
     */
    String[] book_str_cat_id, book_str_cat_link, book_str_cat_image,
            book_str_cat_name, book_str_cat_author, book_str_cat_price,
            book_str_cat_category, book_str_cat_description, book_str_cat_time, book_str_cat_sample;
    GridView gridView;
    private ImageButton btnHome;
    private ImageButton btnExplore;
    private ImageButton btnAuthors;
    private ImageButton btnDownloaded;
    private ImageButton btnProfile;

    /**
     * Backing list for the grid adapter; the tasks append to it and the click listener indexes it
     * by grid position, so its order must match what the adapter shows.
     */
    List<ItemMiche> listItem;
    /**
     * Scratch reference shared by the click handler and both tasks' copy loops; it holds whichever
     * item was touched last.
     */
    private ItemMiche object;

    SwipeRefreshLayout swipeRefreshLayout=null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_list, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Colours cycled by the refresh spinner while a pull is in progress.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorOrange, R.color.colorGreen, R.color.colorBlue, R.color.colorRed);

        // Lets this fragment take part in its activity's options menu callbacks.
        setHasOptionsMenu(true);
        gridView = (GridView) view.findViewById(R.id.book_grid);

        listItem = new ArrayList<>();


        book_cat_id = new ArrayList<>();
        book_cat_image = new ArrayList<>();
        book_cat_name = new ArrayList<>();
        book_cat_price = new ArrayList<>();
        book_cat_time = new ArrayList<>();
        book_cat_link = new ArrayList<>();
        book_cat_description = new ArrayList<>();

        // Zero-length seeds for List.toArray; because a seed is shorter than any non-empty list,
        // each toArray call returns a newly allocated array of the list's size instead of filling
        // the seed.
        book_str_cat_id = new String[book_cat_id.size()];
        book_str_cat_name = new String[book_cat_name.size()];
        book_str_cat_image = new String[book_cat_image.size()];
        book_str_cat_price = new String[book_cat_price.size()];
        book_str_cat_time = new String[book_cat_time.size()];
        book_str_cat_link = new String[book_cat_link.size()];
        book_str_cat_description = new String[book_cat_description.size()];

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The 3000 ms delay keeps the spinner visible for three seconds; only then is it
                // hidden, the adapter emptied and a new fetch started, so the grid keeps its old
                // items during the wait.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.clear();
                        new RefreshTask().execute("http://farmapp.example/api/miche_api.php");

                    }
                }, 3000);
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only when the grid sits at its very top: position 0
                // is visible and its view's top edge is at 0. Scrolled 5 pixels down, the first
                // child's top is -5 and refresh is disabled; an empty grid with no children also
                // leaves it disabled.
                boolean enable = false;
                if(gridView != null && gridView.getChildCount() > 0){
                    // check if the first item of the list is visible
                    boolean firstItemVisible = gridView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = gridView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                swipeRefreshLayout.setEnabled(enable);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position comes from the grid, whose adapter is built over listItem, so it picks
                // out the same item the user tapped.
                object = listItem.get(position);

                int catId = object.getBookCategoryId();

                // The detail screen is started without extras; the selected item's values reach it
                // only through these static JsonConstant fields, which stay set until the next tap
                // overwrites them.
                JsonConstant.BOOK_CATEGORY_IDD = object.getBookCategoryId();

                Log.e("cat_id", catId+"");

                JsonConstant.BOOK_CATEGORY_TITLE = object.getBookCategoryName();
                JsonConstant.BOOK_STORY_PRICE = object.getBookPrice();
                JsonConstant.BOOK_STORY_IMAGE = object.getBookCategoryImageurl();
                JsonConstant.BOOK_STORY_SIZE = object.getBookStoryTime();
                JsonConstant.BOOK_STORY_LINK = object.getBookStoryLink();
                JsonConstant.BOOK_STORY_DESCRIPTION = object.getBookStoryDescription();

                Intent intent = new Intent(getActivity(), ActivityMicheDetails.class);
                startActivity(intent);

            }
        });

        // Checked once at creation; with no network only a toast is shown and the grid stays
        // empty.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new MyTask().execute("http://farmapp.example/api/miche_api.php");
        } else {
            Toast.makeText(getActivity(), "Tatizo la mtandao", Toast.LENGTH_LONG).show();
        }
        return view;
    }


    /**
     * Builds a new adapter over listItem on each call and attaches it; when the fragment is no
     * longer attached to an activity, for example because a task finished after the user left,
     * nothing is bound.
     */
    public void setAdapterToListview() {
        if (getActivity() != null) {
            adapter = new AdapterMiche(getActivity(), R.layout.lsv_item_books, listItem);

            gridView.setAdapter(adapter);


        }
    }

    /**
     * Fetch started by pull-to-refresh; it parses and binds the same way as MyTask and appends to
     * listItem.
     */
    private class RefreshTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before the background work, so the bar is visible
            // for the whole fetch.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread; onPostExecute receives the returned text, and a null or
            // empty result is handled there as a network problem.
            return JsonUtils.getJSONString(params[0]);
        }


        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            progressBar.setVisibility(View.GONE);
            if (json != null && json.length() != 0) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // Expects a top-level object holding the array under this key; if the key is
                    // missing JSONException is thrown before any item is added.
                    JSONArray jsonArray = jsonObject.getJSONArray("kangetakilimo");

                    // Each element must carry all seven keys, with cid readable as an int. A
                    // missing or unreadable value throws, and because the catch sits outside the
                    // loop, parsing stops there while items already added stay and are still
                    // shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject catObj = jsonArray.getJSONObject(i);

                        ItemMiche objItem = new ItemMiche();
                        objItem.setBookCategoryName(catObj.getString("category_name"));
                        objItem.setBookCategoryId(catObj.getInt("cid"));
                        objItem.setBookCategoryImageurl(catObj.getString("category_image"));
                        objItem.setBookPrice(catObj.getString("price"));
                        objItem.setBookStoryTime(catObj.getString("time"));
                        objItem.setBookStoryLink(catObj.getString("audiolink"));
                        objItem.setBookStoryDescription(catObj.getString("category_description"));

                        listItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Walks every item now in listItem and appends its fields to the parallel lists,
                // regrowing each array per item; with three items the id array goes from length 0
                // to 1, 2 and then 3.
                for (int i = 0; i < listItem.size(); i++) {
                    object = listItem.get(i);
                    book_cat_id.add(String.valueOf(object.getBookCategoryId()));
                    book_str_cat_id = book_cat_id.toArray(book_str_cat_id);

                    book_cat_name.add(object.getBookCategoryName());
                    book_str_cat_name = book_cat_name.toArray(book_str_cat_name);

                    book_cat_image.add(object.getBookCategoryImageurl());
                    book_str_cat_image = book_cat_image.toArray(book_str_cat_image);

                    book_cat_price.add(object.getBookPrice());
                    book_str_cat_price = book_cat_price.toArray(book_str_cat_price);

                    book_cat_time.add(object.getBookStoryTime());
                    book_str_cat_time = book_cat_time.toArray(book_str_cat_time);

                    book_cat_link.add(object.getBookStoryLink());
                    book_str_cat_link = book_cat_link.toArray(book_str_cat_link);

                    book_cat_description.add(object.getBookStoryDescription());
                    book_str_cat_description = book_cat_description.toArray(book_str_cat_description);

                }
                // Binding happens after parsing even if it stopped early, so a partly parsed
                // response still fills the grid.
                setAdapterToListview();

            } else {
                // The toast is shown only when attached, since getActivity() is null once the
                // fragment is detached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Tafadhali angalia mtandao wako", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Initial fetch started from onCreateView; its steps match RefreshTask apart from the longer
     * failure toast.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread, like RefreshTask's fetch, so the network call does not
            // block the UI.
            return JsonUtils.getJSONString(params[0]);
        }


        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            progressBar.setVisibility(View.GONE);
            if (json != null && json.length() != 0) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // Same structure rule as RefreshTask: the items are read from the array under
                    // this key of the top-level object.
                    JSONArray jsonArray = jsonObject.getJSONArray("kangetakilimo");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject catObj = jsonArray.getJSONObject(i);

                        ItemMiche objItem = new ItemMiche();
                        objItem.setBookCategoryName(catObj.getString("category_name"));
                        objItem.setBookCategoryId(catObj.getInt("cid"));
                        objItem.setBookCategoryImageurl(catObj.getString("category_image"));
                        objItem.setBookPrice(catObj.getString("price"));
                        objItem.setBookStoryTime(catObj.getString("time"));
                        objItem.setBookStoryLink(catObj.getString("audiolink"));
                        objItem.setBookStoryDescription(catObj.getString("category_description"));

                        listItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Copies listItem into the parallel lists in the same order as RefreshTask,
                // keeping index i of every list tied to item i.
                for (int i = 0; i < listItem.size(); i++) {
                    object = listItem.get(i);

                    book_cat_id.add(String.valueOf(object.getBookCategoryId()));
                    book_str_cat_id = book_cat_id.toArray(book_str_cat_id);

                    book_cat_name.add(object.getBookCategoryName());
                    book_str_cat_name = book_cat_name.toArray(book_str_cat_name);

                    book_cat_image.add(object.getBookCategoryImageurl());
                    book_str_cat_image = book_cat_image.toArray(book_str_cat_image);

                    book_cat_price.add(object.getBookPrice());
                    book_str_cat_price = book_cat_price.toArray(book_str_cat_price);

                    book_cat_time.add(object.getBookStoryTime());
                    book_str_cat_time = book_cat_time.toArray(book_str_cat_time);

                    book_cat_link.add(object.getBookStoryLink());
                    book_str_cat_link = book_cat_link.toArray(book_str_cat_link);

                    book_cat_description.add(object.getBookStoryDescription());
                    book_str_cat_description = book_cat_description.toArray(book_str_cat_description);

                }
                // Replaces any adapter set earlier with one over the updated listItem.
                setAdapterToListview();

            } else {
                // Failure path for a null or empty response; skipped when the fragment has already
                // been detached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Tatizo la mtandao", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
