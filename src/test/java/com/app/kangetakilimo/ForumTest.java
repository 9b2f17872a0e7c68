/*
 * Robolectric tests of the forum list and its reply, edit and delete screens. posts() registers
 * two posts in forum 3: post 1 is the first user's and has no quote, and post 2 is another user's,
 * with an HTML body that quotes post 1. The tests sign in through the preferences, open the list,
 * and bind rows to check which action buttons show. They then check what each follow-up screen
 * sends, where the server's "yes" is the answer that closes a screen.
 */
package com.app.kangetakilimo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.kangetakilimo.activities.ActivityDeletePost;
import com.app.kangetakilimo.activities.ActivityEditPost;
import com.app.kangetakilimo.activities.ActivityMajadiliano;
import com.app.kangetakilimo.activities.ActivityQuoteReply;
import com.app.kangetakilimo.adapter.AdapterNewsDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForumTest extends AppTest {

    /**
     * Builds one post as JSON text. The id also picks the subject number, the picture name and the
     * last date digit, so it stays a single digit.
     */
    static String post(int id, String name, String email, String body, String quote) {
        return "{\"id\":\"" + id + "\",\"forum_id\":\"3\",\"subject\":\"Swali " + id + "\",\"body\":\"" + body
                + "\",\"post_image\":\"p" + id + ".png\",\"date_posted\":\"2026-12-0" + id + "\",\"name\":\"" + name
                + "\",\"quote\":\"" + quote + "\",\"email\":\"" + email + "\",\"views\":\"4\","
                + "\"forum_name\":\"Kilimo\",\"forum_image\":\"kilimo.png\"}";
    }

    @Before
    public void posts() {
        // Registered before each test, so every list load returns the same two posts.
        server.answer("/app/api_forum.php", "{\"WakiliApp\":[" + post(1, "Amina", "amina@example.com", "Ni mbolea gani bora?", "")
                + "," + post(2, "Baraka", "baraka@example.com", "<b>Tumia</b> samadi", "Ni mbolea gani bora?") + "]}");
    }

    static RecyclerView forum() throws Exception {
        ActivityMajadiliano forum = Robolectric.setupActivity(ActivityMajadiliano.class);
        // settle lets the list's load finish before the list is returned.
        settle();
        assertEquals("Majadiliano", forum.getSupportActionBar().getTitle());
        return (RecyclerView) forum.findViewById(R.id.recycler_view);
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loggedOutSeesThePostsWithoutTheActionBarUntilSignedIn() throws Exception {
        RecyclerView list = forum();
        assertEquals(2, list.getAdapter().getItemCount());
        AdapterNewsDetails adapter = (AdapterNewsDetails) list.getAdapter();
        // One holder is created and bound to position 1 here, so the rebinding after login checks
        // the same views.
        AdapterNewsDetails.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        View second = holder.itemView;
        assertEquals("Swali 2", text(second, R.id.news_title));
        assertEquals("Baraka", text(second, R.id.txt_allnews_author));
        // The body is shown with its tags removed, and the quote as it came.
        assertEquals("Tumia samadi", text(second, R.id.text_body));
        assertEquals("Ni mbolea gani bora?", text(second, R.id.text_quote));
        // Signed out, the row's action bar stays hidden.
        assertFalse(shown(second, R.id.logged_layout));
        // Binding the row loads the post's picture from the uploads path.
        waitUntil(() -> server.requests("/app/uploads/p2.png").size() == 1);

        // signed in, the same holder bound again shows the bar
        login("amina@example.com", "User");
        // Bound again after login, the same views must now show the bar, so binding has to set the
        // visibility both ways.
        adapter.onBindViewHolder(holder, 1);
        assertTrue(shown(second, R.id.logged_layout) && shown(second, R.id.bt_reply));
    }

    @Test
    public void editAndDeleteShowOnOwnPostsOrForAnAdmin() throws Exception {
        login("amina@example.com", "User");
        RecyclerView list = forum();
        View own = row(list, 0);
        View other = row(list, 1);
        // On the user's own post, reply, edit and delete all show.
        assertTrue(shown(own, R.id.bt_reply) && shown(own, R.id.bt_edit) && shown(own, R.id.txt_delete));
        assertTrue(shown(other, R.id.bt_reply) && shown(other, R.id.txt_reply));
        // On another user's post, reply shows but edit and delete do not.
        assertFalse(shown(other, R.id.bt_edit) || shown(other, R.id.txt_edit) || shown(other, R.id.bt_delete));

        // An admin sees edit and delete on any post, not only on their own.
        login("mkuu@example.com", "Admin");
        View anyPost = row(forum(), 1);
        assertTrue(shown(anyPost, R.id.bt_edit) && shown(anyPost, R.id.bt_delete));
    }

    @Test
    public void replyQuotesThePostAndSendsItsFields() throws Exception {
        login("amina@example.com", "User");
        row(forum(), 1).findViewById(R.id.bt_reply).performClick();
        ActivityQuoteReply reply = next(ActivityQuoteReply.class);
        // The reply screen shows the quoted post's body without its tags.
        assertEquals("Tumia samadi", text(reply, R.id.post_text));

        ((EditText) reply.findViewById(R.id.post_input)).setText("Asante sana");
        reply.findViewById(R.id.post_send).performClick();
        settle();
        // the server has no answer for it yet: anything but "yes" keeps the screen
        assertEquals("Jaribu tena baadae.", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());

        server.answer("/app/api_forum_reply.php", "yes");
        reply.findViewById(R.id.post_send).performClick();
        settle();
        assertTrue(reply.isFinishing());
        // get(1) is the second send, after the failed one.
        String sent = server.requests("api_forum_reply.php").get(1);
        assertTrue(sent, sent.startsWith("POST http://portal.example/app/api_forum_reply.php"));
        // The quote is sent as the raw HTML body, together with the post's forum id and the
        // signed-in address.
        for (String field : new String[]{"forum_id=3", "quote=<b>Tumia</b> samadi", "body=Asante sana", "email=amina@example.com"}) {
            assertTrue(sent, sent.contains(field));
        }
    }

    @Test
    public void editSendsTheNewBodyAndTheListReloadsOnReturn() throws Exception {
        login("amina@example.com", "User");
        ActivityController<ActivityMajadiliano> controller = Robolectric.buildActivity(ActivityMajadiliano.class).setup();
        settle();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.txt_edit).performClick();
        // The list is paused as it would be on a device, so the resume below runs its reload.
        controller.pause();
        ActivityEditPost edit = next(ActivityEditPost.class);
        EditText body = (EditText) edit.findViewById(R.id.post_input);
        // The edit screen starts with the post's current body.
        assertEquals("Ni mbolea gani bora?", body.getText().toString());

        server.answer("/app/api_forum_edit.php", "yes");
        body.setText("Ni mbolea gani bora kwa mahindi?");
        edit.findViewById(R.id.post_send).performClick();
        settle();
        assertTrue(edit.isFinishing());
        String sent = server.requests("api_forum_edit.php").get(0);
        // The edit sends the post id along with the new body.
        assertTrue(sent, sent.contains("id=1") && sent.contains("body=Ni mbolea gani bora kwa mahindi?"));

        controller.resume();
        settle();
        // Coming back to the list fetches the forum a second time.
        assertEquals(2, server.requests("api_forum.php").size());
    }

    @Test
    public void deleteShowsThePostAndSendsItsId() throws Exception {
        login("baraka@example.com", "User");
        row(forum(), 1).findViewById(R.id.bt_delete).performClick();
        ActivityDeletePost delete = next(ActivityDeletePost.class);
        // The delete screen shows the post's body without its tags.
        assertEquals("Tumia samadi", text(delete, R.id.post_text));

        server.answer("/app/api_forum_delete.php", "no");
        delete.findViewById(R.id.post_send).performClick();
        settle();
        assertEquals("Jaribu tena baadae.", ShadowToast.getTextOfLatestToast());
        assertFalse(delete.isFinishing());

        server.answer("/app/api_forum_delete.php", "yes");
        delete.findViewById(R.id.post_send).performClick();
        settle();
        // Only after "yes" does a confirmation toast show and the screen close.
        assertEquals("Tayari tumefuta ujumbe wako.", ShadowToast.getTextOfLatestToast());
        assertTrue(delete.isFinishing());
        // The post id is the last field of the second delete request.
        assertTrue(server.requests("api_forum_delete.php").get(1).endsWith(" id=2"));
    }
}
