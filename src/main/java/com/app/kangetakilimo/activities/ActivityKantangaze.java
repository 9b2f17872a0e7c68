/*
 * Static information screen that fills six text views from the HTML-formatted string resources
 * kantangaze through kantangaze6, with a toolbar whose up arrow closes it.
 */
package com.app.kangetakilimo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.app.kangetakilimo.R;

public class ActivityKantangaze extends AppCompatActivity {

    TextView description1,description2,description3,description4,description5,description6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kantangaze);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Kantangaze");
        }



        description1 = (TextView) findViewById(R.id.descriptioxn1);
        // Html.fromHtml turns the tags in each resource into styled text; view ids descriptioxn1
        // to descriptioxn6 are paired with the resource of the same index.
        description1.setText(Html.fromHtml(getResources().getString(R.string.kantangaze)));
        description2 = (TextView) findViewById(R.id.descriptioxn2);
        description2.setText(Html.fromHtml(getResources().getString(R.string.kantangaze2)));
        description3 = (TextView) findViewById(R.id.descriptioxn3);
        description3.setText(Html.fromHtml(getResources().getString(R.string.kantangaze3)));
        description4 = (TextView) findViewById(R.id.descriptioxn4);
        description4.setText(Html.fromHtml(getResources().getString(R.string.kantangaze4)));
        description5 = (TextView) findViewById(R.id.descriptioxn5);
        description5.setText(Html.fromHtml(getResources().getString(R.string.kantangaze5)));
        description6 = (TextView) findViewById(R.id.descriptioxn6);
        description6.setText(Html.fromHtml(getResources().getString(R.string.kantangaze6)));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // finish closes this screen and returns to whichever activity started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything means the toolbar shows no extra menu items,
        // only the up arrow.
        return true;
    }
}
