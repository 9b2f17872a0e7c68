/*
 * Saves the story described by the JsonConstant STORY_* fields into the local database, then lists
 * every saved story by title and author. The save runs only on a fresh start. The list is rebuilt
 * from DatabaseHandler.getAllData on every creation, so it includes the story just saved.
 */
package com.app.kangetakilimo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.utils.DatabaseHandler;
import com.app.kangetakilimo.utils.JsonConstant;
import com.app.kangetakilimo.utils.Pojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves the story that ActivityDetailStory shows, then lists every saved story.
 */
public class DownloadActivity extends AppCompatActivity {

    DatabaseHandler databaseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Vilivyopakuliwa");
        }

        // Created before the save, so the save and the list both use the same handler.
        databaseHandler = new DatabaseHandler(this);
        // Skipped when the activity is recreated, such as after a rotation, so the same story is
        // not saved again. Opening the screen anew still calls AddtoFavorite each time.
        if (savedInstanceState == null) {
            Pojo story = new Pojo();
            story.setCategoryName(JsonConstant.CATEGORY_TITLE);
            story.setCategoryAuthorName(JsonConstant.STORY_AUTHOR);
            story.setCategoryImageurl(JsonConstant.STORY_IMAGE);
            story.setPrice(JsonConstant.STORY_PRICE);
            story.setStoryCategory(JsonConstant.STORY_CATEGORY);
            story.setStoryTime(JsonConstant.STORY_TIME);
            story.setStoryLink(JsonConstant.STORY_LINK);
            databaseHandler.AddtoFavorite(story);
        }

        // Each saved story becomes one row map keyed "title" and "author". These are the keys
        // SimpleAdapter maps to the two text lines of simple_list_item_2.
        List<Map<String, String>> rows = new ArrayList<>();
        for (Pojo saved : databaseHandler.getAllData()) {
            Map<String, String> row = new HashMap<>();
            row.put("title", saved.getCategoryName());
            row.put("author", saved.getCategoryAuthorName());
            rows.add(row);
        }
        ((ListView) findViewById(R.id.download_list)).setAdapter(new SimpleAdapter(this, rows,
                android.R.layout.simple_list_item_2, new String[]{"title", "author"},
                new int[]{android.R.id.text1, android.R.id.text2}));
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
