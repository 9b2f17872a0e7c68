/*
 * Shop menu screen with two tiles and a button. Each tile opens a list dialog of five product
 * categories; picking one stores its number and title in static fields of Config and then starts
 * the matching shop activity, ActivityDukaKilimo for the first tile and ActivityDukaMifugo for the
 * second, with no intent extras. The button opens ActivityMiche and closes this screen, and the
 * toolbar's up arrow also closes it.
 */
package com.app.kangetakilimo.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.kangetakilimo.Config;
import com.app.kangetakilimo.R;

public class ActivityKilimoShop extends AppCompatActivity {



    /**
     * Clickable layout tiles rather than buttons, so the whole tile area takes the tap.
     */
    LinearLayout dukakilimo_button,dukamifugo_button;
    Button miche_button;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kilimo_shop);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("KILIMO SHOP");
        }

        dukakilimo_button = (LinearLayout) findViewById(R.id.dukakilimo_grid);
        dukakilimo_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showDukaKilimoDialog();

            }
        });


        dukamifugo_button = (LinearLayout) findViewById(R.id.dukamifugo_grid);
        dukamifugo_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showDukaMifugoDialog();

            }
        });


        miche_button = (Button) findViewById(R.id.miche_btn);
        miche_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Unlike the dialog choices, this path calls finish, so pressing back on
                // ActivityMiche does not return here.
                Intent act = new Intent(getBaseContext(), ActivityMiche.class);
                startActivity(act);
                finish();

            }
        });
    }

    private void showDukaKilimoDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Chagua Bidhaa");

        // add a list
        String[] products = {"Mbegu", "Mbolea",  "Viuatilifu", "Vinyunyizi", "Vifaa"};
        builder.setItems(products, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent mbegu_intent = new Intent(getApplicationContext(), ActivityDukaKilimo.class);
                        // The id and title are written to shared static state before
                        // startActivity, so they already hold this choice when the started screen
                        // is created; a later pick simply overwrites them.
                        Config.DUKAKILIMO_IDD=1;
                        Config.DUKAKILIMO_TITLE="Mbegu";
                        // This activity is not finished here, so back from the shop returns to
                        // this screen with the dialog already dismissed.
                        startActivity(mbegu_intent);

                        break;
                    case 1:
                        Intent mbolea_intent = new Intent(getApplicationContext(), ActivityDukaKilimo.class);
                        Config.DUKAKILIMO_IDD=2;
                        Config.DUKAKILIMO_TITLE="Mbolea";
                        startActivity(mbolea_intent);

                        break;
                    case 2:
                        Intent viuatilifu_intent = new Intent(getApplicationContext(), ActivityDukaKilimo.class);
                        Config.DUKAKILIMO_IDD=3;
                        Config.DUKAKILIMO_TITLE="Viuatilifu";
                        startActivity(viuatilifu_intent);

                        break;
                    case 3:
                        Intent vinyunyizi_intent = new Intent(getApplicationContext(), ActivityDukaKilimo.class);
                        Config.DUKAKILIMO_IDD=4;
                        Config.DUKAKILIMO_TITLE="Vinyunyizi";
                        startActivity(vinyunyizi_intent);

                        break;
                    case 4:
                        Intent vifaa_intent = new Intent(getApplicationContext(), ActivityDukaKilimo.class);
                        Config.DUKAKILIMO_IDD=5;
                        Config.DUKAKILIMO_TITLE="Vifaa";
                        startActivity(vifaa_intent);

                        break;
                }
            }
        });

        // create and show the alert dialog
        builder.show();
    }

    private void showDukaMifugoDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Chagua Bidhaa");

        // add a list
        String[] products = {"Dawa","Chanjo", "Vifaa","Virutubisho","Vyakula vya mifugo/vifaranga"};
        builder.setItems(products, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent dawa_intent = new Intent(getApplicationContext(), ActivityDukaMifugo.class);
                        Config.DUKAMIFUGO_IDD=1;
                        Config.DUKAMIFUGO_TITLE="Dawa";
                        startActivity(dawa_intent);

                        break;
                    case 1:
                        Intent chanjo_intent = new Intent(getApplicationContext(), ActivityDukaMifugo.class);
                        Config.DUKAMIFUGO_IDD=2;
                        Config.DUKAMIFUGO_TITLE="Chanjo";
                        startActivity(chanjo_intent);

                        break;
                    case 2:
                        Intent vifaa_intent = new Intent(getApplicationContext(), ActivityDukaMifugo.class);
                        Config.DUKAMIFUGO_IDD=3;
                        Config.DUKAMIFUGO_TITLE="Vifaa";
                        startActivity(vifaa_intent);

                        break;
                    case 3:
                        Intent virutubisho_intent = new Intent(getApplicationContext(), ActivityDukaMifugo.class);
                        Config.DUKAMIFUGO_IDD=4;
                        Config.DUKAMIFUGO_TITLE="Virutubisho";
                        startActivity(virutubisho_intent);

                        break;
                    case 4:
                        Intent vyakula_intent = new Intent(getApplicationContext(), ActivityDukaMifugo.class);
                        Config.DUKAMIFUGO_IDD=5;
                        // The stored title here is shorter than the list label: the part from the
                        // slash on is left out.
                        Config.DUKAMIFUGO_TITLE="Vyakula vya mifugo";
                        startActivity(vyakula_intent);

                        break;
                }
            }
        });




        // create and show the alert dialog
        builder.show();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // The up arrow just closes this screen, returning to whichever activity opened it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated leaves the toolbar with no extra items beyond the
        // up arrow.
        return true;
    }




}
