/*
 * Lists the livestock products of one category in a grid. onCreate checks the network and starts
 * MyTask with a URL carrying Config.DUKAMIFUGO_IDD. The task fetches the JSON off the main thread,
 * turns each element of its "kangetakilimo" array into an ItemDukaMifugo in listItem, and then
 * gives the grid an AdapterDukaMifugo over that list. With no network no request is made, and only
 * a toast is shown.
 */
package com.app.kangetakilimo.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.kangetakilimo.Config;
import com.app.kangetakilimo.R;
import com.app.kangetakilimo.adapter.AdapterDukaMifugo;
import com.app.kangetakilimo.models.ItemDukaMifugo;
import com.app.kangetakilimo.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The livestock products of category Config.DUKAMIFUGO_IDD, in a grid.
 */
public class ActivityDukaMifugo extends AppCompatActivity {

    GridView gridView;
    ProgressBar progressBar;
    /**
     * Filled only by MyTask.onPostExecute, and the adapter is built over this same list.
     */
    List<ItemDukaMifugo> listItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duka_mifugo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(Config.DUKAMIFUGO_TITLE);
        }
        gridView = (GridView) findViewById(R.id.book_grid);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        if (JsonUtils.isNetworkAvailable(this)) {
            // The category id is appended as a query parameter, so Config.DUKAMIFUGO_IDD must
            // already hold the choice made in the shop dialogs.
            new MyTask().execute("http://shop-api.example/api/dukamifugo_api.php?productcat=" + Config.DUKAMIFUGO_IDD);
        } else {
            Toast.makeText(this, "Tatizo la mtandao", Toast.LENGTH_LONG).show();
        }
    }

    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread, and only the first URL passed to execute is fetched.
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // A null or empty body is treated as a network failure: the grid gets no adapter and
            // stays empty.
            if (s == null || s.length() == 0) {
                Toast.makeText(ActivityDukaMifugo.this, "Tatizo la mtandao", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                // A missing key or wrong type throws JSONException and ends the loop. Products
                // parsed before that stay in listItem and are still shown. For example, if the
                // third element lacks "price", the grid shows two products.
                JSONArray jsonArray = new JSONObject(s).getJSONArray("kangetakilimo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    ItemDukaMifugo objItem = new ItemDukaMifugo();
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
            // Set after the catch, so the grid is filled even when parsing stopped part way.
            gridView.setAdapter(new AdapterDukaMifugo(ActivityDukaMifugo.this, R.layout.lsv_item_books, listItem));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
