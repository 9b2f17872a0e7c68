/*
 * Shows one shop product from the values left in the JsonConstant BOOK_* fields: title, price,
 * size, description and picture. The picture URL is thumbFolder followed by the stored image name,
 * so ActivityMicheDetails reuses this screen by overriding only thumbFolder.
 */
package com.app.kangetakilimo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.utils.JsonConstant;
import com.squareup.picasso.Picasso;

/**
 * One shop product, as the grid put it in the JsonConstant BOOK_* fields before opening this
 * screen.
 */
public class ActivityKilimoshopDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The product title also serves as the toolbar title.
            getSupportActionBar().setTitle(JsonConstant.BOOK_CATEGORY_TITLE);
        }

        ((TextView) findViewById(R.id.detail_title)).setText(JsonConstant.BOOK_CATEGORY_TITLE);
        // Shown as the grid's adapters show it.
        String price = JsonConstant.BOOK_STORY_PRICE;
        ((TextView) findViewById(R.id.detail_price)).setText(price.equals("FREE") ? price : "TSH " + price);
        ((TextView) findViewById(R.id.detail_size)).setText(JsonConstant.BOOK_STORY_SIZE);
        ((TextView) findViewById(R.id.detail_description)).setText(JsonConstant.BOOK_STORY_DESCRIPTION);

        // Picasso loads the picture off the main thread and shows ic_thumbnail until it arrives.
        Picasso.with(this)
                .load(thumbFolder() + JsonConstant.BOOK_STORY_IMAGE)
                .placeholder(R.drawable.ic_thumbnail)
                .into((ImageView) findViewById(R.id.detail_image));
    }

    /**
     * The picture folder of the grid that opened this screen.
     */
    protected String thumbFolder() {
        // Overridden by ActivityMicheDetails. The stored image name is appended directly to this
        // value, so it must end with a slash.
        return "http://farmapp.example/app/upload/dukakilimothumb/";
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
