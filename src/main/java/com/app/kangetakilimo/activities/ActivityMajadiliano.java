/*
 * Shows the discussion forum as a list. onCreate only sets up the toolbar and the list. onResume
 * runs after onCreate and again whenever the user returns; it checks the network and starts
 * ForumTask. The task fetches the forum JSON off the main thread, turns each element of the
 * FORUM_ARRAY_NAME array into an ItemNewsList, and replaces the list's adapter with a new
 * AdapterNewsDetails over them.
 */
package com.app.kangetakilimo.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.adapter.AdapterNewsDetails;
import com.app.kangetakilimo.models.ItemNewsList;
import com.app.kangetakilimo.utils.JsonConstant;
import com.app.kangetakilimo.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The discussion forum: every post, reloaded each time the screen comes back so that a reply, an
 * edit or a delete shows.
 */
public class ActivityMajadiliano extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Majadiliano");
        }
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a new ForumTask, even if an earlier one has not finished, and
        // whichever finishes last supplies the adapter.
        if (JsonUtils.isNetworkAvailable(this)) {
            new ForumTask().execute("http://portal.example/app/api_forum.php");
        } else {
            Toast.makeText(this, "Tatizo la mtandao", Toast.LENGTH_LONG).show();
        }
    }

    private class ForumTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // A null or empty body is treated as a network failure, and the previous adapter, if
            // any, is left in place.
            if (s == null || s.length() == 0) {
                Toast.makeText(ActivityMajadiliano.this, "Tatizo la mtandao", Toast.LENGTH_LONG).show();
                return;
            }
            // A new list for each load, so the adapter swap below replaces the old posts rather
            // than adding to them.
            List<ItemNewsList> posts = new ArrayList<>();
            try {
                // Every field is read with getString, which throws on a missing key. That stops
                // the loop, and posts parsed before the bad element are still shown. For example,
                // if the fifth post has no FORUM_EMAIL, four posts show.
                JSONArray jsonArray = new JSONObject(s).getJSONArray(JsonConstant.FORUM_ARRAY_NAME);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    ItemNewsList post = new ItemNewsList();
                    post.setCId(objJson.getString(JsonConstant.FORUM_ITEM_CID));
                    post.setCatId(objJson.getString(JsonConstant.FORUM_ITEM_CAT_ID));
                    post.setNewsHeading(objJson.getString(JsonConstant.FORUM_ITEM_NEWSHEADING));
                    post.setNewsDescription(objJson.getString(JsonConstant.FORUM_ITEM_NEWSDESCRI));
                    post.setNewsImage(objJson.getString(JsonConstant.FORUM_ITEM_NEWSIMAGE));
                    post.setNewsDate(objJson.getString(JsonConstant.FORUM_ITEM_NEWSDATE));
                    post.setCategoryAuthorName(objJson.getString(JsonConstant.FORUM_AUTHOR));
                    post.setCategoryQuote(objJson.getString(JsonConstant.FORUM_QUOTE));
                    post.setCategoryEmail(objJson.getString(JsonConstant.FORUM_EMAIL));
                    post.setCategoryNumView(objJson.getString(JsonConstant.FORUM_VIEWS));
                    post.setCategoryName(objJson.getString(JsonConstant.FORUM_NAME));
                    post.setCategoryImage(objJson.getString(JsonConstant.FORUM_IMAGE));
                    posts.add(post);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new adapter on each load, so the list holds exactly the posts of the latest
            // response.
            recyclerView.setAdapter(new AdapterNewsDetails(ActivityMajadiliano.this, posts));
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
