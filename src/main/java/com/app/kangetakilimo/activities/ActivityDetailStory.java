/*
 * Shows one story's detail screen from values held in static fields of JsonConstant, which must
 * already be set when this activity starts, since no intent extras are read. onCreate binds the
 * views and then calls loadimage, which fills the texts and fetches the cover picture with
 * Picasso. The download button opens DownloadActivity. The options menu offers up navigation and a
 * plain-text share of the app's store link.
 */
package com.app.kangetakilimo.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.utils.DatabaseHandler;
import com.app.kangetakilimo.utils.JsonConstant;
import com.squareup.picasso.Picasso;

public class ActivityDetailStory extends AppCompatActivity  {
    TextView title_story,author_story,price_story,category_story,time_story,description_story;

    Button download_story, buy_story;
    DatabaseHandler databaseHandler;

    String str_cid, str_cat_id, str_cat_name, str_cat_image, str_title, str_desc, str_date,str_image;
    int position;

    ImageView imageView, img_story;
    private Menu menu;

    final Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_story);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar title is the same static CATEGORY_TITLE that loadimage also writes into
            // the title text view.
            getSupportActionBar().setTitle(JsonConstant.CATEGORY_TITLE);

        }



        img_story = (ImageView) findViewById(R.id.StoryImage);

        title_story = (TextView) findViewById(R.id.story_title);
        author_story = (TextView) findViewById(R.id.story_author);
        price_story = (TextView) findViewById(R.id.story_price);
        category_story = (TextView) findViewById(R.id.story_category);
        time_story = (TextView) findViewById(R.id.story_time);
        description_story = (TextView) findViewById(R.id.story_description);
        download_story = (Button) findViewById(R.id.buttonDownload);

        // Must stay after the findViewById calls: loadimage calls setText and setVisibility on
        // these fields and would throw a NullPointerException if they were still null.
        loadimage();


        download_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No extras are added, so DownloadActivity receives nothing about this story
                // through the intent.
                Intent intent = new Intent(getApplicationContext(),DownloadActivity.class);
                startActivity(intent);
            }
        });

    }


    public void loadimage() {

        // STORY_IMAGE is a file name, not a full address; it is appended to the fixed upload path
        // below, so a value cover.jpg is requested as that path followed by cover.jpg.
        str_cat_image = JsonConstant.STORY_IMAGE;

        title_story.setText(JsonConstant.CATEGORY_TITLE);
        // Author and time get fixed text prefixes before the static values; by Java string
        // concatenation a null value would show as the text null.
        author_story.setText("Msanii: " + JsonConstant.STORY_AUTHOR);
        time_story.setText("Muda: " + JsonConstant.STORY_TIME);
        description_story.setText(JsonConstant.STORY_DESCRIPTION);

        download_story.setVisibility(View.VISIBLE);

        // Picasso shows the ic_thumbnail placeholder until the download finishes, then sets the
        // image and calls onSuccess, or calls onError if loading fails.
        Picasso.with(this)
                .load("http://app-host.example/media/upload/music/" + str_cat_image)
                .placeholder(R.drawable.ic_thumbnail)
                .into(img_story, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                        // The cast assumes the drawable Picasso placed in img_story is a
                        // BitmapDrawable; generate with a listener computes the colours off the
                        // main thread and hands them to onGenerated.
                        Palette.from(((BitmapDrawable) img_story.getDrawable()).getBitmap())
                                .generate(new Palette.PaletteAsyncListener() {
                                    @Override
                                    public void onGenerated(Palette palette) {

                                    }
                                });
                    }

                    @Override
                    public void onError() {

                    }
                });


    }

    ////***** to make share button **********///
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_story, menu);
        // Keeps the inflated menu in a field so it can be reached outside this callback.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow behaves exactly like the back button instead of starting a parent
                // activity.
                onBackPressed();
                return true;
            case R.id.menu_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared message ends with a store link built from getPackageName, so it
                // follows whatever application id the app is installed under.
                shareIntent.putExtra(Intent.EXTRA_TEXT, " Habari? Sasa unaweza kusikiliza burudani tamu zenye kuburudisha na kuelimisha kupitia App ya Shamba Hodari. Mimi tayari ninayo, ukitaka na wewe usipitwe tembelea https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                return true;

        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
