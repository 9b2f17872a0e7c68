/*
 * A launcher screen that sends each of its four buttons to a screen. The forum button first checks
 * a stored flag and opens the terms screen until the terms have been accepted.
 */
package com.app.kangetakilimo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.app.kangetakilimo.R;

/**
 * The launcher: one button for each part of the app.
 */
public class ActivityMain extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        findViewById(R.id.btn_kilimoshop).setOnClickListener(this);
        findViewById(R.id.btn_kantangaze).setOnClickListener(this);
        findViewById(R.id.btn_majadiliano).setOnClickListener(this);
        findViewById(R.id.btn_kilimojamii).setOnClickListener(this);
    }

    /**
     * Any id other than the first three falls to the last branch, so a fifth button given this
     * listener would also open ActivityKilimoJamii.
     */
    @Override
    public void onClick(View v) {
        Class<?> screen;
        int id = v.getId();
        if (id == R.id.btn_kilimoshop) {
            screen = ActivityKilimoShop.class;
        } else if (id == R.id.btn_kantangaze) {
            screen = ActivityKantangaze.class;
        } else if (id == R.id.btn_majadiliano) {
            // The flag that ActivityMajadilianoTerms writes once the terms are accepted.
            boolean accepted = getSharedPreferences("kangetaapp", Context.MODE_PRIVATE)
                    .getBoolean("kangetaappterms", false);
            // Read on each tap, so accepting the terms takes effect the next time the button is
            // pressed, without restarting this screen.
            screen = accepted ? ActivityMajadiliano.class : ActivityMajadilianoTerms.class;
        } else {
            screen = ActivityKilimoJamii.class;
        }
        startActivity(new Intent(this, screen));
    }
}
