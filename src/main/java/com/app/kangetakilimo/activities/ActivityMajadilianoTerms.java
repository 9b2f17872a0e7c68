/*
 * Shows the discussion terms as HTML-styled text and, when the accept button is tapped, records
 * acceptance in private preferences and moves on to ActivityMajadiliano.
 */
package com.app.kangetakilimo.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.kangetakilimo.R;

public class ActivityMajadilianoTerms extends AppCompatActivity {


    TextView termsView;
    Button btn_terms;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jamii_terms);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Masharti ya Majadiliano");
        }


        termsView = (TextView) findViewById(R.id.termss);
        // Html.fromHtml renders the tags in the terms string resource as styled text.
        termsView.setText(Html.fromHtml(getResources().getString(R.string.terms)));

        btn_terms = (Button) findViewById(R.id.btnTerms);
        btn_terms.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // Any code that checks acceptance has to read this same preference file name and
                // key; the flag is only ever set to true here.
                SharedPreferences preferences= getSharedPreferences("kangetaapp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("kangetaappterms",true);
                // commit writes synchronously, so the flag is already stored before the next
                // screen is started.
                editor.commit();

                Intent act = new Intent(getBaseContext(), ActivityMajadiliano.class);
                startActivity(act);
                // finish removes this screen from the back stack, so back from ActivityMajadiliano
                // skips the terms.
                finish();

            }



        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // Leaving by the up arrow stores nothing, so the terms stay unaccepted.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so only the up arrow appears in the toolbar.
        return true;
    }


}
