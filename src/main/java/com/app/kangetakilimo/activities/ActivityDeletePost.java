/*
 * Reuses ActivityQuoteReply's screen and send flow to delete a forum post. It shows the post's
 * body read-only, hides the text box and sends only the post id held in JsonConstant.POST_IDD.
 */
package com.app.kangetakilimo.activities;

import android.text.Html;
import android.view.View;

import com.app.kangetakilimo.utils.JsonConstant;

import java.util.HashMap;

/**
 * Shows a forum post and deletes it once the user confirms.
 */
public class ActivityDeletePost extends ActivityQuoteReply {

    @Override
    protected void setUpScreen() {
        getSupportActionBar().setTitle("Futa Ujumbe");
        postText.setText(Html.fromHtml(JsonConstant.NEWS_BODY));
        // Hidden because a delete sends no text, and postData never reads the input.
        postInput.setVisibility(View.GONE);
        postSend.setText("Futa");
    }

    @Override
    protected String postUrl() {
        return "http://portal.example/app/api_forum_delete.php";
    }

    @Override
    protected HashMap<String, String> postData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", JsonConstant.POST_IDD);
        return data;
    }

    @Override
    protected String doneMessage() {
        return "Tayari tumefuta ujumbe wako.";
    }
}
