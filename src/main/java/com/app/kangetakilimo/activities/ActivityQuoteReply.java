/*
 * A form screen that sends one POST to a server script and closes on success. onCreate finds the
 * views, calls setUpScreen and wires the button to start PostTask with postData. The task sends
 * through RequestHandler off the main thread and checks for the reply "yes". Subclasses change
 * only setUpScreen, postUrl, postData and doneMessage, which is how edits and deletes reuse this
 * flow.
 */
package com.app.kangetakilimo.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.utils.JsonConstant;

import java.util.HashMap;

/**
 * Replies to a forum post, quoting it. ActivityEditPost and ActivityDeletePost post their change
 * the same way.
 */
public class ActivityQuoteReply extends AppCompatActivity {

    TextView postText;
    EditText postInput;
    Button postSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        postText = (TextView) findViewById(R.id.post_text);
        postInput = (EditText) findViewById(R.id.post_input);
        postSend = (Button) findViewById(R.id.post_send);
        // Must run after the three views are found, because every setUpScreen reads or changes
        // them.
        setUpScreen();

        postSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postData is read at the moment of the tap, so it holds the text typed up to
                // then. Each tap starts a separate request.
                new PostTask(postData()).execute();
            }
        });
    }

    protected void setUpScreen() {
        getSupportActionBar().setTitle("Jibu");
        postText.setText(Html.fromHtml(JsonConstant.NEWS_BODY));
    }

    protected String postUrl() {
        return "http://portal.example/app/api_forum_reply.php";
    }

    protected HashMap<String, String> postData() {
        HashMap<String, String> data = new HashMap<>();
        // The forum id comes from the POSITION extra of the starting intent. Without that extra, 0
        // is sent.
        data.put("forum_id", String.valueOf(getIntent().getIntExtra("POSITION", 0)));
        data.put("quote", JsonConstant.NEWS_BODY);
        data.put("body", postInput.getText().toString());
        data.put("email", MyApplication.getInstance().getUserEmail());
        return data;
    }

    protected String doneMessage() {
        return "Jibu lako limetumwa.";
    }

    private class PostTask extends AsyncTask<Void, Void, String> {
        private final HashMap<String, String> data;

        PostTask(HashMap<String, String> data) {
            this.data = data;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // postUrl is a method of the activity, called here on the background thread.
            return new RequestHandler().sendPostRequest(postUrl(), data);
        }

        @Override
        protected void onPostExecute(String s) {
            // Only a body of exactly "yes", after RequestHandler trims it, counts as success. Any
            // other reply keeps the screen open, including the empty string RequestHandler returns
            // on failure.
            if (s.equals("yes")) {
                Toast.makeText(ActivityQuoteReply.this, doneMessage(), Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(ActivityQuoteReply.this, "Jaribu tena baadae.", Toast.LENGTH_LONG).show();
            }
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
