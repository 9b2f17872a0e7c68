/*
 * Shows one advice chat picture at full size. Its file name comes from
 * JsonConstant.SUPPORT_PICTURE, which must be set before this screen starts, and is appended to
 * the advice upload folder.
 */
package com.app.kangetakilimo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.app.kangetakilimo.R;
import com.app.kangetakilimo.utils.JsonConstant;
import com.squareup.picasso.Picasso;

/**
 * The advice chat picture that was tapped, whole.
 */
public class ActivitySupportFullImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Picha");
        }
        // Picasso fetches and decodes the picture off the main thread and shows ic_thumbnail in
        // the view until it is ready.
        Picasso.with(this)
                .load("http://farm-portal.example/portal/upload/advice/" + JsonConstant.SUPPORT_PICTURE)
                .placeholder(R.drawable.ic_thumbnail)
                .into((ImageView) findViewById(R.id.full_image));
    }

    /**
     * The toolbar's up arrow only closes this screen, returning to the previous one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
