/*
 * Reuses ActivityQuoteReply's screen and send flow to edit a forum post. The current body from
 * JsonConstant.NEWS_BODY fills the text box, and the post id is sent with the edited text.
 */
package com.app.kangetakilimo.activities;

import android.view.View;

import com.app.kangetakilimo.utils.JsonConstant;

import java.util.HashMap;

/**
 * Edits the body of one's own forum post (or any post, for an admin).
 */
public class ActivityEditPost extends ActivityQuoteReply {

    @Override
    protected void setUpScreen() {
        getSupportActionBar().setTitle("Hariri Ujumbe");
        // Hidden because the body being edited already shows in the input.
        postText.setVisibility(View.GONE);
        postInput.setText(JsonConstant.NEWS_BODY);
    }

    @Override
    protected String postUrl() {
        return "http://portal.example/app/api_forum_edit.php";
    }

    @Override
    protected HashMap<String, String> postData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", JsonConstant.POST_IDD);
        data.put("body", postInput.getText().toString());
        return data;
    }

    @Override
    protected String doneMessage() {
        return "Ujumbe wako umehaririwa.";
    }
}
