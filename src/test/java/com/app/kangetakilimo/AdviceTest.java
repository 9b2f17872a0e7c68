/*
 * Robolectric tests of the advice chat and the list of advice users. Before each test, messages()
 * registers four messages for the advice endpoint. The tests sign in through the preferences, open
 * the chat from the main screen, and check each row's side, picture loading, deletion and
 * filtering against the requests the test server recorded. AppTest.row creates and binds a fresh
 * holder each time, so the checks on one holder bound several times call the adapter directly.
 */
package com.app.kangetakilimo;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kangetakilimo.activities.ActivityAdviceChat;
import com.app.kangetakilimo.activities.ActivityKilimoJamii;
import com.app.kangetakilimo.activities.ActivityMain;
import com.app.kangetakilimo.activities.ActivitySupportFullImage;
import com.app.kangetakilimo.adapter.AdapterAdviceUsers;
import com.app.kangetakilimo.adapter.AdapterSupport;
import com.app.kangetakilimo.models.ItemAdviceUsers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdviceTest extends AppTest {

    /**
     * Builds one message as JSON text. The id is also appended to the date text, so it must stay a
     * single digit for the date to keep its form.
     */
    static String message(int id, String type, String sender, String content) {
        return "{\"supportid\":\"" + id + "\",\"supporttype\":\"" + type + "\",\"supportsender\":\"" + sender
                + "\",\"supportcontent\":\"" + content + "\",\"supportdate\":\"2026-12-0" + id + " 14:30:00\"}";
    }

    @Before
    public void messages() {
        // Every chat load gets the same list: positions 0 and 1 come from the user address and 2
        // and 3 from "admin", and the IMAGE messages are at 1 and 3.
        server.answer("/portal/api_advice.php", "{\"kangetakilimo\":[" + message(1, "TEXT", "amina@example.com", "Mahindi yangu yana madoa")
                + "," + message(2, "IMAGE", "amina@example.com", "jani.png") + "," + message(3, "TEXT", "admin", "Tumia dawa ya ukungu")
                + "," + message(4, "IMAGE", "admin", "dawa.png") + "]}");
    }

    /**
     * Opens the chat as a user would: a tap on the main screen's button, then the activity whose
     * start was recorded is built.
     */
    static RecyclerView chat() throws Exception {
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        main.findViewById(R.id.btn_kilimojamii).performClick();
        ActivityKilimoJamii jamii = next(ActivityKilimoJamii.class);
        assertEquals("Kilimo Jamii", jamii.getSupportActionBar().getTitle());
        return (RecyclerView) jamii.findViewById(R.id.recycler_view);
    }

    /**
     * Masks off the vertical bits, so only LEFT or RIGHT is left for the bubble's side.
     */
    static int side(View row) {
        return ((LinearLayout) row.findViewById(R.id.lyt_parent)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void chatShowsEachSideAndOpensAPicture() throws Exception {
        // The signed-in address becomes the email query of the chat request that is counted below.
        login("amina@example.com", "User");
        RecyclerView list = chat();
        assertEquals(1, server.requests("/portal/api_advice.php?email=amina@example.com").size());
        assertEquals(4, list.getAdapter().getItemCount());

        View own = row(list, 0);
        assertEquals("Mahindi yangu yana madoa", text(own, R.id.comments));
        // Your own messages sit on the right and the admin's on the left.
        assertEquals(Gravity.RIGHT, side(own));
        View admin = row(list, 2);
        assertEquals(Gravity.LEFT, side(admin));
        View picture = row(list, 3);
        assertEquals(Gravity.LEFT, side(picture));
        // An IMAGE message shows the picture view and hides the text view.
        assertTrue(shown(picture, R.id.book_img_cat) && !shown(picture, R.id.comments));
        // Binding the picture row makes Picasso fetch the file from the advice upload path, which
        // is the first request counted.
        waitUntil(() -> server.requests("/portal/upload/advice/dawa.png").size() == 1);

        // Clearing Picasso's singleton drops its cache, so the full-image screen must request the
        // picture again, which brings the count to 2.
        resetPicasso();
        picture.findViewById(R.id.book_img_cat).performClick();
        next(ActivitySupportFullImage.class);
        waitUntil(() -> server.requests("/portal/upload/advice/dawa.png").size() == 2);
    }

    /** Long-presses the row's bubble and picks "Futa Ujumbe". */
    static void delete(View row) throws Exception {
        // The long press opens a dialog. Its first entry is checked, then picked, and settle lets
        // the delete request finish and its result show.
        row.findViewById(R.id.lyt_thread).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Futa Ujumbe", dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog.getListView()).performItemClick(0);
        settle();
    }

    @Test
    public void deletingAnOwnMessageSendsItsIdAndReopensTheChat() throws Exception {
        login("amina@example.com", "User");
        RecyclerView list = chat();
        // When the server answers "no", a toast appears and no screen is started.
        server.answer("/portal/api_deleteadvice.php", "no");
        delete(row(list, 0));
        assertEquals("Jaribu tena baadae. ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        server.answer("/portal/api_deleteadvice.php", "yes");
        // Row 1 is the user's own picture, so its id 2 is sent. get(1) is the second delete
        // request, after the failed one.
        delete(row(list, 1));
        assertEquals("POST http://farm-portal.example/portal/api_deleteadvice.php supportid=2",
                server.requests("api_deleteadvice.php").get(1));
        // After "yes" the chat starts itself again, so the advice list is fetched a second time.
        next(ActivityKilimoJamii.class);
        assertEquals(2, server.requests("/portal/api_advice.php").size());
    }

    @Test
    public void aRowBoundAgainDeletesOnlyItsOwnMessage() throws Exception {
        login("amina@example.com", "User");
        RecyclerView list = chat();
        AdapterSupport adapter = (AdapterSupport) list.getAdapter();
        // A holder of its own, bound to position 0, so the later rebinding works on the same
        // views.
        AdapterSupport.ViewHolder own = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(own, 0);
        own.lyt_thread.performLongClick();
        // the list binds another row before the choice is made
        row(list, 3);
        server.answer("/portal/api_deleteadvice.php", "no");
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        settle();
        // Only the message bound when the press happened is sent, even though another row was
        // bound before the choice.
        assertEquals(1, server.requests("supportid=1").size());

        // the holder, recycled for an admin message and then an admin picture, offers no delete
        adapter.onBindViewHolder(own, 2);
        // performLongClick returns false when no listener takes the press, so an admin row offers
        // nothing.
        assertFalse(own.lyt_thread.performLongClick());
        adapter.onBindViewHolder(own, 1);
        // Binding the user's own picture at 1 sets listeners first, and binding the admin picture
        // at 3 must clear them on both the bubble and the picture.
        adapter.onBindViewHolder(own, 3);
        assertFalse(own.lyt_thread.performLongClick() || own.book_imageView.performLongClick());
        // The only delete request is still the one from the start of this test.
        assertEquals(1, server.requests("api_deleteadvice.php").size());
    }

    /**
     * Builds one entry for the users list. The read flag and message type are strings, and the
     * picture name follows the id.
     */
    static ItemAdviceUsers user(int id, String name, String read, String type, String message) {
        ItemAdviceUsers user = new ItemAdviceUsers();
        user.setAuthorId(id);
        user.setAuthorAuthorName(name);
        user.setAuthorRecepientRead(read);
        user.setAuthorMessageType(type);
        user.setAuthorMessage(message);
        user.setAuthorImageurl("u" + id + ".png");
        return user;
    }

    @Test
    public void adviceUsersShowTheirLastMessageFilterAndOpenTheirChat() throws Exception {
        List<ItemAdviceUsers> users = new ArrayList<>();
        users.add(user(5, "Amina Juma", "0", "TEXT", "Habari"));
        users.add(user(6, "Khalid", "1", "TEXT", "<b>Asante</b>"));
        users.add(user(7, "Neema", "1", "IMAGE", "jani.png"));
        ActivityMain host = Robolectric.setupActivity(ActivityMain.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        AdapterAdviceUsers adapter = new AdapterAdviceUsers(host, users);
        list.setAdapter(adapter);

        TextView unread = (TextView) row(list, 0).findViewById(R.id.content);
        // An entry whose read flag is "0" shows a fixed unread notice in green in place of its
        // message.
        assertEquals("Message Mpya hujasoma", unread.getText().toString());
        assertEquals(host.getResources().getColor(R.color.colorGreen), unread.getCurrentTextColor());
        // HTML tags are stripped from a TEXT message.
        assertEquals("Asante", text(row(list, 1), R.id.content));
        // An IMAGE entry shows a read-more text in place of the file name.
        assertEquals("Soma zaidi...", text(row(list, 2), R.id.content));

        // The upper-case query still matches the one name that holds those letters in lower case,
        // so the match on author names ignores case.
        adapter.getFilter().filter("ALI");
        settle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Khalid", text(row(list, 0), R.id.txt_author_username));
        // An empty query brings back all three entries.
        adapter.getFilter().filter("");
        settle();
        assertEquals(3, adapter.getItemCount());

        // Tapping the third entry opens its chat, titled with its author's name and fetched by its
        // id, 7. The chat then shows the four registered messages.
        row(list, 2).findViewById(R.id.linearLayout).performClick();
        ActivityAdviceChat chat = next(ActivityAdviceChat.class);
        assertEquals("Neema", chat.getSupportActionBar().getTitle());
        assertEquals(1, server.requests("/portal/api_advice.php?id=7").size());
        assertEquals(4, ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
