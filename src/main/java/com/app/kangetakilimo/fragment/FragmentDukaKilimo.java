/*
 * Shows a grid of shop products for one product category, fetched as JSON over the network. On
 * view creation the fragment starts MyTask with a URL built from Config.DUKAKILIMO_IDD. MyTask and
 * RefreshTask each download the text off the main thread, parse the "kangetakilimo" array into
 * ItemDukaKilimo objects appended to listItem, copy every field into parallel string lists and
 * arrays, and then bind listItem to a new AdapterDukaKilimo. A pull-to-refresh, allowed only while
 * the grid sits at its very top, reruns the download through RefreshTask after a 3-second delay.
 * Tapping a cell writes that item's values into static JsonConstant fields and opens
 * ActivityKilimoshopDetail.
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

import com.app.kangetakilimo.Config;
import com.app.kangetakilimo.R;
import com.app.kangetakilimo.activities.ActivityKilimoshopDetail;
import com.app.kangetakilimo.adapter.AdapterDukaKilimo;
import com.app.kangetakilimo.models.ItemDukaKilimo;
import com.app.kangetakilimo.utils.JsonConstant;
import com.app.kangetakilimo.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDukaKilimo extends Fragment {

    private ImageButton btnHome;
    private ImageButton btnAuthors;
    private ImageButton btnProfile;
    private ImageButton btnExplore;
    private ImageButton btnDownloaded;
    GridView gridView;
    AdapterDukaKilimo adapter;
    /**
     * Single list behind both the adapter and click lookups; the tasks only append to it, and a
     * grid position is used directly as an index into it.
     */
    List<ItemDukaKilimo> listItem;
    /**
     * Scratch reference shared by the click listener and the copy loops, so it holds whichever
     * item was touched last.
     */
    private ItemDukaKilimo object;
    ProgressBar progressBar;
    int textlength = 0;

    /**
     * Parallel lists: index i in each holds one field of listItem.get(i) as text, filled only by
     * the copy loops in the two tasks.
     */
    ArrayList<String> book_cat_id;
    ArrayList<String> book_cat_name;
    ArrayList<String> book_cat_image;
    ArrayList<String> book_cat_price;
    ArrayList<String> book_cat_time;
    ArrayList<String> book_cat_link;
    ArrayList<String> book_cat_description;
    ArrayList<String> book_cat_author;
    ArrayList<String> book_cat_category;
    ArrayList<String> book_cat_sample;

    /**
     * Array mirrors of the lists above, replaced through toArray after each append.
     */
    String[] book_str_cat_id;
    String[] book_str_cat_name;
    String[] book_str_cat_image;
    String[] book_str_cat_price;
    String[] book_str_cat_time;
    String[] book_str_cat_link;
    String[] book_str_cat_description;
    String[] book_str_cat_author;
    String[] book_str_cat_category;
    String[] book_str_cat_sample;
    SwipeRefreshLayout swipeRefreshLayout = null;



    public FragmentDukaKilimo() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_list, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorOrange,
                R.color.colorGreen,
                R.color.colorBlue,
                R.color.colorRed);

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
        // These arrays start at length 0 because the lists were just created, so toArray allocates
        // a right-sized array once entries exist; for example, with 3 entries in the list and a
        // passed array of length 2, toArray returns a new array of length 3.
        book_str_cat_id = new String[book_cat_id.size()];
        book_str_cat_name = new String[book_cat_name.size()];
        book_str_cat_image= new String[book_cat_image.size()];
        book_str_cat_price = new String[book_cat_price.size()];
        book_str_cat_time = new String[book_cat_time.size()];
        book_str_cat_link = new String[book_cat_link.size()];
        book_str_cat_description = new String[book_cat_description.size()];

        // Captured by the refresh listener below, which Java allows because this local is never
        // reassigned.
        int productcategories=Config.DUKAKILIMO_IDD;


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The Handler is bound to the thread that calls onRefresh, the UI thread, so the
                // reload starts 3000 ms later on that same thread and touches views safely from
                // there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // To stop animation, call below code.
                        swipeRefreshLayout.setRefreshing(false);
                        // Null until a task has built the first adapter, so a refresh before that
                        // skips the clear; the swipe spinner is stopped first and the task's
                        // progressBar shows the loading instead.
                        if (adapter != null) {
                            adapter.clear();
                        }
                        // Same URL as the first load, so a refresh asks for the same category
                        // again.
                        new RefreshTask().execute("http://shop-api.example/api/dukakilimo_api.php?productcat="+productcategories);
                    }
                }, 3000);
            }
        });




        // Refresh is enabled only when the first cell is at position 0 and its top edge is exactly
        // 0, so downward drags inside a scrolled grid scroll it instead of refreshing.
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Nothing need to do
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Starting at false means a grid with no child views keeps pull-to-refresh turned
                // off.
                boolean enable = false;
                if(gridView != null && gridView.getChildCount() > 0){
                    // check if the first item of the list is visible
                    boolean firstItemVisible = gridView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = gridView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Applied on every scroll callback; for example, first visible position 0 with a
                // top of -20 pixels leaves refresh disabled.
                swipeRefreshLayout.setEnabled(enable);
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Indexing listItem by the grid position holds because the adapter was built from
                // this same list.
                object = listItem.get(position);
                int cat_id = object.getBookCategoryId();
                // The intent below carries no extras, so the tapped item's id, name, price, image,
                // time, link and description are left only in these static JsonConstant fields,
                // where they stay until the next tap overwrites them.
                JsonConstant.BOOK_CATEGORY_IDD = object.getBookCategoryId();
                Log.e("cat_id",""+ cat_id);
                JsonConstant.BOOK_CATEGORY_TITLE= object.getBookCategoryName();
                JsonConstant.BOOK_STORY_PRICE= object.getBookPrice();
                JsonConstant.BOOK_STORY_IMAGE= object.getBookCategoryImageurl();
                JsonConstant.BOOK_STORY_SIZE= object.getBookStoryTime();
                JsonConstant.BOOK_STORY_LINK= object.getBookStoryLink();
                JsonConstant.BOOK_STORY_DESCRIPTION= object.getBookStoryDescription();

                Intent intent = new Intent(getActivity(), ActivityKilimoshopDetail.class);
                startActivity(intent);

            }
        });



        // The first load runs only when JsonUtils reports a network; otherwise a long toast is
        // shown and the grid stays empty until a refresh.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new MyTask().execute("http://shop-api.example/api/dukakilimo_api.php?productcat="+productcategories);
        } else {
            Toast.makeText(getActivity(), "Tatizo la mtandao", Toast.LENGTH_LONG).show();
        }


        return view;
    }


    /**
     * Performs the same steps as MyTask and differs only in the short toast it shows when the
     * download returns nothing.
     */
    private class RefreshTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a background thread; a null or empty result is handled as a network failure
            // in onPostExecute.
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Hidden before either branch, so the spinner comes down whether or not data arrived.
            progressBar.setVisibility(View.GONE);

            if (s == null || s.length() == 0) {
                // getActivity() is null once the fragment is detached, and the toast is skipped
                // then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Tafadhali angalia mtandao wako", Toast.LENGTH_SHORT).show();
                }

            } else {
                try {
                    JSONObject mainJson = new JSONObject(s);
                    // Expects an object whose "kangetakilimo" key holds an array; each element
                    // must carry category_name, an integer cid, category_image, price, time,
                    // audiolink and category_description.
                    JSONArray jsonArray = mainJson.getJSONArray("kangetakilimo");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject objJson = jsonArray.getJSONObject(i);
                        ItemDukaKilimo objItem = new ItemDukaKilimo();

                        objItem.setBookCategoryName(objJson.getString("category_name"));
                        objItem.setBookCategoryId(objJson.getInt("cid"));
                        objItem.setBookCategoryImageurl(objJson.getString("category_image"));
                        objItem.setBookPrice(objJson.getString("price"));
                        objItem.setBookStoryTime(objJson.getString("time"));
                        objItem.setBookStoryLink(objJson.getString("audiolink"));
                        objItem.setBookStoryDescription(objJson.getString("category_description"));

                        listItem.add(objItem);

                    }
                } catch (JSONException e) {
                    // A missing key or malformed JSON stops parsing at that element; items added
                    // before it stay in listItem and still reach the adapter below.
                    e.printStackTrace();
                }
                // Walks all of listItem, not only the items parsed in this run, appending each
                // field to its parallel list and replacing the matching array.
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
                // A new adapter is built after every non-empty download rather than updating the
                // existing one.
                setAdapterToListview();
            }

        }
    }


    /**
     * Loader started once from onCreateView; on an empty download it shows a long toast.
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);

            if (s == null || s.length() == 0) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Tatizo la mtandao", Toast.LENGTH_LONG).show();
                }
            } else {
                try {
                    JSONObject mainJson = new JSONObject(s);
                    JSONArray jsonArray = mainJson.getJSONArray("kangetakilimo");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject objJson = jsonArray.getJSONObject(i);
                        ItemDukaKilimo objItem = new ItemDukaKilimo();

                        objItem.setBookCategoryName(objJson.getString("category_name"));
                        objItem.setBookCategoryId(objJson.getInt("cid"));
                        objItem.setBookCategoryImageurl(objJson.getString("category_image"));
                        objItem.setBookPrice(objJson.getString("price"));
                        objItem.setBookStoryTime(objJson.getString("time"));
                        objItem.setBookStoryLink(objJson.getString("audiolink"));
                        objItem.setBookStoryDescription(objJson.getString("category_description"));

                        listItem.add(objItem);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
                setAdapterToListview();
            }

        }
    }

    /**
     * Builds a fresh AdapterDukaKilimo over listItem and attaches it to the grid, but only while
     * getActivity() is non-null, since the adapter needs the activity as its context.
     */
    public void setAdapterToListview() {
        if (getActivity()!= null) {
            adapter = new AdapterDukaKilimo(getActivity(), R.layout.lsv_item_books, listItem);
            gridView.setAdapter(adapter);
        }

    }


}
