/*
 * Hosts one fragment under a toolbar with an up arrow. Subclasses change the title and the
 * fragment through screenTitle and screenFragment, which onCreate calls, and ActivityMiche reuses
 * this screen that way.
 */
package com.app.kangetakilimo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.app.kangetakilimo.Config;
import com.app.kangetakilimo.R;
import com.app.kangetakilimo.fragment.FragmentDukaKilimo;

/**
 * Hosts FragmentDukaKilimo for the category chosen in ActivityKilimoShop.
 */
public class ActivityDukaKilimo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(screenTitle());
        }
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would build a second copy and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, screenFragment()).commit();
        }
    }

    /**
     * Read in onCreate, so Config.DUKAKILIMO_TITLE must be set before this screen starts.
     */
    protected String screenTitle() {
        return Config.DUKAKILIMO_TITLE;
    }

    protected Fragment screenFragment() {
        return new FragmentDukaKilimo();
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
