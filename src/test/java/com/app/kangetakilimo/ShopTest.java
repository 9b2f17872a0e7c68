/*
 * Robolectric tests of the shop screens. Each test makes the test server answer a shop API path
 * with a JSON product list and opens a category or the seedling screen as a user would. It then
 * checks the grid rows, the detail screen and which requests reached the server. product and
 * products build that JSON, deriving fields from cid and name so that asserted texts trace back to
 * one product. choose drives the shop's category dialog, and helpers inherited from AppTest, such
 * as next, settle and pull, carry each test from one step to the next.
 */
package com.app.kangetakilimo;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;

import com.app.kangetakilimo.activities.ActivityDukaKilimo;
import com.app.kangetakilimo.activities.ActivityDukaMifugo;
import com.app.kangetakilimo.activities.ActivityKilimoShop;
import com.app.kangetakilimo.activities.ActivityKilimoshopDetail;
import com.app.kangetakilimo.activities.ActivityMiche;
import com.app.kangetakilimo.activities.ActivityMicheDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {

    /**
     * Builds one product: category_image is p plus the cid plus .png, time is the cid plus kg, and
     * audiolink is empty. For example, cid 8 and name Urea give image p8.png, size 8 kg and
     * description Maelezo ya Urea.
     */
    static String product(int cid, String name, String price) {
        return "{\"cid\":" + cid + ",\"category_name\":\"" + name + "\",\"category_image\":\"p" + cid
                + ".png\",\"price\":\"" + price + "\",\"time\":\"" + cid + " kg\",\"audiolink\":\"\","
                + "\"category_description\":\"Maelezo ya " + name + "\"}";
    }

    /**
     * Puts the products in one array under the kangetakilimo key, the shape these tests serve to
     * the shop screens.
     */
    static String products(String... items) {
        return "{\"kangetakilimo\":[" + String.join(",", items) + "]}";
    }

    /** Opens the shop, taps one of its two sections and picks an entry of the dialog. */
    static void choose(int section, int entry) throws Exception {
        // A new shop activity is set up on every call, so each choice starts from a fresh screen.
        ActivityKilimoShop shop = Robolectric.setupActivity(ActivityKilimoShop.class);
        shop.findViewById(section).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog entry is zero-based, while the request sent for it carries a productcat one
        // higher. Entry 0 sends productcat=1, entry 1 sends productcat=2 and entry 4 sends
        // productcat=5.
        shadowOf(((AlertDialog) dialog).getListView()).performItemClick(entry);
        settle();
    }

    static GridView grid(android.app.Activity activity) {
        return (GridView) activity.findViewById(R.id.book_grid);
    }

    static View row(GridView grid, int position) {
        // Builds a row through the grid's adapter with the grid as parent, without waiting for a
        // layout pass.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void dukaKilimoShowsTheChosenCategoryAndOpensAProduct() throws Exception {
        // TestServer matches answers on the path alone, so this answer also serves the request
        // that carries a productcat query.
        server.answer("/api/dukakilimo_api.php", products(product(7, "Mbolea ya Samadi", "FREE"), product(8, "Urea", "800")));
        choose(R.id.dukakilimo_grid, 1);
        ActivityDukaKilimo duka = next(ActivityDukaKilimo.class);
        // Entry 1 titles the screen with its category name and asks for productcat=2.
        assertEquals("Mbolea", duka.getSupportActionBar().getTitle());
        assertTrue(server.requests("/api/dukakilimo_api.php?productcat=2").size() == 1);

        GridView grid = grid(duka);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Mbolea ya Samadi", text(row(grid, 0), R.id.book_txt_allnews_categty));
        assertEquals("FREE", text(row(grid, 0), R.id.book_txt_price));
        // A numeric price gets the TSH prefix, while FREE is shown as is.
        assertEquals("TSH 800", text(row(grid, 1), R.id.book_txt_price));

        // Clicking row 1 opens the detail screen for Urea. Its size line is the product's time
        // field, 8 kg for cid 8.
        shadowOf(grid).performItemClick(1);
        ActivityKilimoshopDetail detail = next(ActivityKilimoshopDetail.class);
        assertEquals("Urea", detail.getSupportActionBar().getTitle());
        assertEquals("Urea", text(detail, R.id.detail_title));
        assertEquals("TSH 800", text(detail, R.id.detail_price));
        assertEquals("8 kg", text(detail, R.id.detail_size));
        assertEquals("Maelezo ya Urea", text(detail, R.id.detail_description));
        // The detail picture is requested by the name from category_image, p8.png.
        waitUntil(() -> server.requests("/dukakilimothumb/p8.png").size() == 1);

        // The up (home) menu item finishes the category screen.
        shadowOf(duka).clickMenuItem(android.R.id.home);
        assertTrue(duka.isFinishing());
    }

    @Test
    public void noNetworkOrAFailedAnswerLeavesTheGridEmptyWithAToast() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored once the offline half is done.
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, the screen shows the error toast, gives the grid no adapter and
        // sends no request at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        choose(R.id.dukakilimo_grid, 0);
        ActivityDukaKilimo offline = next(ActivityDukaKilimo.class);
        assertEquals("Tatizo la mtandao", ShadowToast.getTextOfLatestToast());
        assertEquals(null, grid(offline).getAdapter());
        assertTrue(server.requests("dukakilimo_api").isEmpty());

        shadowOf(manager).setActiveNetworkInfo(network);
        // Clears earlier toasts so the next assertion sees only the toast from the failed request.
        ShadowToast.reset();
        // no answer set: the server says 404
        choose(R.id.dukakilimo_grid, 0);
        ActivityDukaKilimo failed = next(ActivityDukaKilimo.class);
        // The request reaches the server exactly once, and the failure gives the same toast as
        // having no network.
        assertEquals(1, server.requests("dukakilimo_api.php?productcat=1").size());
        assertEquals("Tatizo la mtandao", ShadowToast.getTextOfLatestToast());
        assertEquals(null, grid(failed).getAdapter());

        // a failed load or reload whose answer comes once the screen is left shows nothing
        ActivityController<ActivityDukaKilimo> reloaded = Robolectric.buildActivity(ActivityDukaKilimo.class).setup();
        settle();
        ShadowToast.reset();
        pull((SwipeRefreshLayout) reloaded.get().findViewById(R.id.swipeRefreshLayout));
        // only up to the start of the reload, whose answer is then left unshown
        while (reloaded.get().findViewById(R.id.progressBar).getVisibility() != View.VISIBLE) {
            // Runs one main-looper task at a time and stops as soon as the progress bar turns
            // visible. At that point the reload has started but its answer has not yet been
            // handled.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Three screens are left with requests in flight: the reloading one, a category screen
        // only created and started, and a seedling screen. None of these has a server answer set.
        List<ActivityController<?>> left = Arrays.asList(reloaded, Robolectric.buildActivity(ActivityDukaKilimo.class).create().start(),
                Robolectric.buildActivity(ActivityMiche.class).create().start());
        fetched();
        // Even after their answers arrive, none of these screens may have shown a toast yet.
        assertEquals(0, ShadowToast.shownToastCount());
        for (ActivityController<?> screen : left) {
            // Each screen is paused, stopped and destroyed, and once pending work has run the
            // toast count must still be zero.
            screen.pause().stop().destroy();
        }
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void pullToRefreshReloadsTheGrid() throws Exception {
        // The first answer holds one product; the answer is then changed to two before the pull.
        server.answer("/api/dukakilimo_api.php", products(product(1, "Mahindi", "500")));
        choose(R.id.dukakilimo_grid, 0);
        ActivityDukaKilimo duka = next(ActivityDukaKilimo.class);
        assertEquals(1, grid(duka).getAdapter().getCount());

        server.answer("/api/dukakilimo_api.php", products(product(1, "Mahindi", "500"), product(2, "Maharage", "700")));
        pull((SwipeRefreshLayout) duka.findViewById(R.id.swipeRefreshLayout));
        // Advances the main looper clock by three seconds, which runs any tasks posted with a
        // delay up to then.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        settle();

        // The productcat=1 request is sent twice, once for the first load and once for the reload,
        // and the grid then holds the second answer.
        assertEquals(2, server.requests("dukakilimo_api.php?productcat=1").size());
        GridView grid = grid(duka);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Maharage", text(row(grid, 1), R.id.book_txt_allnews_categty));
    }

    @Test
    public void dukaMifugoListsTheChosenCategory() throws Exception {
        server.answer("/api/dukamifugo_api.php", products(product(3, "Chanjo ya Kuku", "1500"), product(4, "Chanjo ya Ng'ombe", "FREE")));
        // Entry 4 of the livestock dialog titles the screen with its category and asks for
        // productcat=5.
        choose(R.id.dukamifugo_grid, 4);
        ActivityDukaMifugo duka = next(ActivityDukaMifugo.class);
        assertEquals("Vyakula vya mifugo", duka.getSupportActionBar().getTitle());
        assertEquals(1, server.requests("/api/dukamifugo_api.php?productcat=5").size());
        GridView grid = grid(duka);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("TSH 1500", text(row(grid, 0), R.id.book_txt_price));
        assertEquals("Chanjo ya Ng'ombe", text(row(grid, 1), R.id.book_txt_allnews_categty));
    }

    @Test
    public void micheOpensASeedlingWithItsOwnPicture() throws Exception {
        server.answer("/api/miche_api.php", products(product(5, "Mwembe", "2000"), product(6, "Mpapai", "FREE")));
        ActivityKilimoShop shop = Robolectric.setupActivity(ActivityKilimoShop.class);
        // The seedling button opens no dialog: it finishes the shop and starts ActivityMiche
        // directly.
        shop.findViewById(R.id.miche_btn).performClick();
        assertTrue(shop.isFinishing());
        ActivityMiche miche = next(ActivityMiche.class);
        assertEquals("Miche", miche.getSupportActionBar().getTitle());

        GridView grid = grid(miche);
        assertEquals(2, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(1);
        ActivityMicheDetails detail = next(ActivityMicheDetails.class);
        assertEquals("Mpapai", text(detail, R.id.detail_title));
        assertEquals("FREE", text(detail, R.id.detail_price));
        // The seedling detail takes its picture from the michethumb folder, so the request for
        // p6.png is checked there.
        waitUntil(() -> server.requests("/app/upload/michethumb/p6.png").size() == 1);
    }
}
