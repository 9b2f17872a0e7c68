/*
 * Loads an advice chat from the server and lists its messages. onCreate sets the title from
 * chatTitle and, when a network is present, runs ChatTask on chatUrl. The task fetches the JSON
 * off the main thread, builds an ItemSupport for each array element and hands the list to an
 * AdapterSupport. chatTitle and chatUrl are the hooks a subclass overrides, as ActivityAdviceChat
 * does to open another user's chat by id.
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
import com.app.kangetakilimo.adapter.AdapterSupport;
import com.app.kangetakilimo.models.ItemSupport;
import com.app.kangetakilimo.utils.JsonConstant;
import com.app.kangetakilimo.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's advice chat with the app's advisers.
 */
public class ActivityKilimoJamii extends AppCompatActivity {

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
            // chatTitle is called here, during onCreate, so an override must not depend on state
            // set later.
            getSupportActionBar().setTitle(chatTitle());
        }
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // No request is made offline: the list stays empty and only a toast is shown.
        if (JsonUtils.isNetworkAvailable(this)) {
            new ChatTask().execute(chatUrl());
        } else {
            Toast.makeText(this, "Tatizo la mtandao", Toast.LENGTH_LONG).show();
        }
    }

    protected String chatTitle() {
        return "Kilimo Jamii";
    }

    /**
     * Identifies the chat by the signed-in user's email, which MyApplication reads from the stored
     * preferences. With no email stored, the parameter is empty.
     */
    protected String chatUrl() {
        return "http://farm-portal.example/portal/api_advice.php?email=" + MyApplication.getInstance().getUserEmail();
    }

    private class ChatTask extends AsyncTask<String, Void, String> {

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
            // A null or empty response counts as a network failure and leaves the list without an
            // adapter.
            if (s == null || s.length() == 0) {
                Toast.makeText(ActivityKilimoJamii.this, "Tatizo la mtandao", Toast.LENGTH_LONG).show();
                return;
            }
            // Built fresh for each response, so the adapter never holds messages from an earlier
            // load.
            List<ItemSupport> messages = new ArrayList<>();
            try {
                // A missing key or wrong type throws and stops the loop. Messages parsed before it
                // are kept and shown, so one bad element drops itself and every message after it.
                JSONArray jsonArray = new JSONObject(s).getJSONArray(JsonConstant.READING_ARRAY_NAME);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    ItemSupport message = new ItemSupport();
                    message.setSupportId(objJson.getString(JsonConstant.SUPPORT_ID));
                    message.setSupportType(objJson.getString(JsonConstant.SUPPORT_TYPE));
                    message.setSupportSender(objJson.getString(JsonConstant.SUPPORT_SENDER));
                    message.setSupportMessage(objJson.getString(JsonConstant.SUPPORT_CONTENT));
                    message.setSupportDateCreated(objJson.getString(JsonConstant.SUPPORT_DATE));
                    messages.add(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            recyclerView.setAdapter(new AdapterSupport(ActivityKilimoJamii.this, messages));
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
