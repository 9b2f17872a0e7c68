/*
 * Robolectric tests of the entry screens: the main screen's buttons each start their section, and
 * the forum shows a terms screen until the terms are accepted. After that the forum opens straight
 * away. The info screen shows six texts, each starting with its own heading.
 */
package com.app.kangetakilimo;

import com.app.kangetakilimo.activities.ActivityKantangaze;
import com.app.kangetakilimo.activities.ActivityKilimoJamii;
import com.app.kangetakilimo.activities.ActivityKilimoShop;
import com.app.kangetakilimo.activities.ActivityMain;
import com.app.kangetakilimo.activities.ActivityMajadiliano;
import com.app.kangetakilimo.activities.ActivityMajadilianoTerms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void mainButtonsOpenEachPart() throws Exception {
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        // Each press is followed by next for the expected activity class, which checks that press
        // before the next button is pressed.
        main.findViewById(R.id.btn_kilimoshop).performClick();
        next(ActivityKilimoShop.class);
        main.findViewById(R.id.btn_kantangaze).performClick();
        next(ActivityKantangaze.class);
        main.findViewById(R.id.btn_kilimojamii).performClick();
        next(ActivityKilimoJamii.class);
    }

    @Test
    public void forumAsksForTheTermsOnceThenOpensStraightAway() throws Exception {
        // An empty forum list is served so that the forum screen opened later gets an answer.
        server.answer("/app/api_forum.php", "{\"WakiliApp\":[]}");
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        main.findViewById(R.id.btn_majadiliano).performClick();
        ActivityMajadilianoTerms terms = next(ActivityMajadilianoTerms.class);
        assertTrue(text(terms, R.id.termss).startsWith("Masharti ya Majadiliano"));

        // Accepting the terms finishes the terms screen and starts the forum.
        terms.findViewById(R.id.btnTerms).performClick();
        assertTrue(terms.isFinishing());
        next(ActivityMajadiliano.class);

        // The second press skips the terms, so the acceptance must be remembered between presses.
        main.findViewById(R.id.btn_majadiliano).performClick();
        next(ActivityMajadiliano.class);
    }

    @Test
    public void kantangazeShowsTheSixTexts() {
        ActivityKantangaze info = Robolectric.setupActivity(ActivityKantangaze.class);
        int[] ids = {R.id.descriptioxn1, R.id.descriptioxn2, R.id.descriptioxn3,
                R.id.descriptioxn4, R.id.descriptioxn5, R.id.descriptioxn6};
        String[] headings = {"Karibu Kangeta Kilimo", "Kilimo Shop", "Duka Mifugo", "Miche", "Majadiliano", "Kilimo Jamii"};
        for (int i = 0; i < ids.length; i++) {
            // the HTML tags are rendered, not shown
            assertTrue(text(info, ids[i]), text(info, ids[i]).startsWith(headings[i] + "\n"));
        }
        assertEquals("Kantangaze", info.getSupportActionBar().getTitle());
    }
}
