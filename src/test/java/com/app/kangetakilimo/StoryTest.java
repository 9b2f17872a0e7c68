/*
 * Robolectric tests of the story detail screen, its download list, the favorites database and the
 * app bar's scroll behavior. The detail screen is set up with no intent extras and reads the
 * static JsonConstant fields, so pick must fill them before each setupActivity. A second pick
 * before a second screen shows that the download list grows across screens. The database tests
 * call DatabaseHandler and its DatabaseManager singleton directly. The last test calls
 * AppBarLayoutBehavior.onNestedPreScroll by hand with a NestedScrollView that records its
 * stopNestedScroll calls.
 */
package com.app.kangetakilimo;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.kangetakilimo.activities.ActivityDetailStory;
import com.app.kangetakilimo.activities.DownloadActivity;
import com.app.kangetakilimo.utils.AppBarLayoutBehavior;
import com.app.kangetakilimo.utils.DatabaseHandler;
import com.app.kangetakilimo.utils.JsonConstant;
import com.app.kangetakilimo.utils.Pojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoryTest extends AppTest {

    /** What the story list puts in JsonConstant before it opens ActivityDetailStory. */
    static void pick(String title, String author) {
        JsonConstant.CATEGORY_TITLE = title;
        JsonConstant.STORY_AUTHOR = author;
        // Only title, author, time and description are checked on screen; the image name is
        // checked through the picture request.
        JsonConstant.STORY_IMAGE = "shamba.png";
        JsonConstant.STORY_PRICE = "FREE";
        JsonConstant.STORY_CATEGORY = "Hadithi";
        JsonConstant.STORY_TIME = "05:30";
        JsonConstant.STORY_DESCRIPTION = "Hadithi ya " + title;
        JsonConstant.STORY_LINK = "story.mp3";
    }

    static List<String> rows(DownloadActivity downloads) {
        // Reads each download row's two standard text views and joins them as title / author, so
        // the whole list compares as one string.
        ListView list = (ListView) downloads.findViewById(R.id.download_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, android.R.id.text1) + " / " + text(row, android.R.id.text2));
        }
        return rows;
    }

    @Test
    public void storyShowsItselfSharesAndDownloads() throws Exception {
        pick("Mkulima Hodari", "Juma");
        ActivityDetailStory story = Robolectric.setupActivity(ActivityDetailStory.class);
        assertEquals("Mkulima Hodari", story.getSupportActionBar().getTitle());
        assertEquals("Mkulima Hodari", text(story, R.id.story_title));
        // Author and time are shown after fixed prefixes, while the title and description are
        // shown as given.
        assertEquals("Msanii: Juma", text(story, R.id.story_author));
        assertEquals("Muda: 05:30", text(story, R.id.story_time));
        assertEquals("Hadithi ya Mkulima Hodari", text(story, R.id.story_description));
        waitUntil(() -> server.requests("/media/upload/music/shamba.png").size() == 1);

        // The share menu item starts an ACTION_SEND intent whose text ends with id= and the app's
        // package name.
        shadowOf(story).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + story.getPackageName()));

        // Download opens DownloadActivity, which then lists this story alone.
        story.findViewById(R.id.buttonDownload).performClick();
        DownloadActivity first = next(DownloadActivity.class);
        assertEquals("[Mkulima Hodari / Juma]", rows(first).toString());

        // A second story downloaded from a new detail screen is listed after the first.
        pick("Ng'ombe wa Maziwa", "Neema");
        Robolectric.setupActivity(ActivityDetailStory.class).findViewById(R.id.buttonDownload).performClick();
        assertEquals("[Mkulima Hodari / Juma, Ng'ombe wa Maziwa / Neema]", rows(next(DownloadActivity.class)).toString());
    }

    @Test
    public void databaseAddsListsAndRemovesById() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"Mtama", "Mpunga"}) {
            Pojo story = new Pojo();
            story.setCategoryName(name);
            story.setStoryLink(name + ".mp3");
            // Each story is stored with only a name and a link set.
            db.AddtoFavorite(story);
        }
        List<Pojo> saved = db.getAllData();
        // getAllData returns rows in insertion order, so index 1 is the second story, Mpunga.
        assertEquals(2, saved.size());
        assertEquals("Mpunga.mp3", saved.get(1).getStoryLink());

        Pojo unknown = new Pojo();
        unknown.setId(99);
        // Removal goes by id: an id that is not stored leaves both rows in place.
        db.RemoveSong(unknown);
        assertEquals(2, db.getAllData().size());

        // Removing the first row read back leaves only Mpunga.
        db.RemoveSong(saved.get(0));
        saved = db.getAllData();
        assertEquals(1, saved.size());
        assertEquals("Mpunga", saved.get(0).getCategoryName());
    }

    @Test
    public void databaseManagerOpensOnceAndClosesOnce() {
        DatabaseHandler.DatabaseManager manager = DatabaseHandler.DatabaseManager.INSTANCE;
        // INSTANCE is shared across tests, so it is closed first to start from a known closed
        // state.
        manager.closeDatabase();
        assertTrue(manager.isDatabaseClosed());
        manager.init(RuntimeEnvironment.getApplication());
        // A second init while the database is open keeps it open, and a second close in a row
        // leaves it closed without failing.
        manager.init(RuntimeEnvironment.getApplication());
        assertFalse(manager.isDatabaseClosed());
        manager.closeDatabase();
        manager.closeDatabase();
        assertTrue(manager.isDatabaseClosed());
    }

    @Test
    public void appBarStopsAFlingOnlyAtTheEndItMovesToward() throws Exception {
        pick("Mkulima Hodari", "Juma");
        ActivityDetailStory story = Robolectric.setupActivity(ActivityDetailStory.class);
        settle();
        AppBarLayout appBar = (AppBarLayout) story.findViewById(R.id.appbar);
        CoordinatorLayout coordinator = (CoordinatorLayout) appBar.getParent();
        // The behavior is taken from the app bar's CoordinatorLayout params, so the one under test
        // is the one the layout installs.
        AppBarLayoutBehavior behavior = (AppBarLayoutBehavior)
                ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        final List<Integer> stops = new ArrayList<>();
        // Overrides stopNestedScroll to record each stop's type instead of stopping a real scroll.
        NestedScrollView target = new NestedScrollView(story) {
            @Override
            public void stopNestedScroll(int type) {
                stops.add(type);
            }
        };
        int range = appBar.getTotalScrollRange();
        // A positive range is required because the collapse step below scrolls by exactly this
        // amount.
        assertTrue(range > 0);

        // expanded: a fling down (toward expanded) stops, one up goes on, and so do touches
        behavior.onNestedPreScroll(coordinator, appBar, target, 0, -10, new int[2], ViewCompat.TYPE_NON_TOUCH);
        assertEquals(1, stops.size());
        // A touch scroll the same way and an upward fling of 10 add no stop, and the fling moves
        // the bar to offset -10.
        behavior.onNestedPreScroll(coordinator, appBar, target, 0, -10, new int[2], ViewCompat.TYPE_TOUCH);
        behavior.onNestedPreScroll(coordinator, appBar, target, 0, 10, new int[2], ViewCompat.TYPE_NON_TOUCH);
        assertEquals(1, stops.size());
        assertEquals(-10, behavior.getTopAndBottomOffset());

        // collapsed by the fling: it stops there (the support library's own check stops it too)
        behavior.onNestedPreScroll(coordinator, appBar, target, 0, range, new int[2], ViewCompat.TYPE_NON_TOUCH);
        assertEquals(-range, behavior.getTopAndBottomOffset());
        assertEquals(3, stops.size());
        // A touch scroll at the collapsed end adds no stop, and the third recorded stop must be of
        // the non-touch type.
        behavior.onNestedPreScroll(coordinator, appBar, target, 0, 10, new int[2], ViewCompat.TYPE_TOUCH);
        assertEquals(3, stops.size());
        assertEquals((Integer) ViewCompat.TYPE_NON_TOUCH, stops.get(2));
    }
}
