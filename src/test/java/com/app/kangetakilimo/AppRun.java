/*
 * Drives the app step by step from system properties. run() can write the sign-in preferences,
 * then starts ActivityMain, and for each step calls play() to act on the top screen and show() to
 * print it. screens works as a stack: play() pushes each activity the app started, pauses the one
 * beneath it, drops finished ones, and resumes whichever screen comes back on top. roots holds the
 * decor view that show() last printed, and find() searches only there, so a step can only aim at
 * what the previous printout showed.
 */
package com.app.kangetakilimo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.app.kangetakilimo.activities.ActivityDetailStory;
import com.app.kangetakilimo.activities.ActivityMain;
import com.app.kangetakilimo.utils.JsonConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: ActivityMain in Robolectric, the app's host here, against the
 * backend stand-in that http.proxyHost/http.proxyPort point at. It plays the steps given in
 * -Dsteps (separated by ';') and prints each screen after each step:
 * tap TEXT [N] | long TEXT [N] | item N | pick N | type TEXT | menu ID-NAME | refresh | back |
 * story TITLE / AUTHOR / TIME / DESCRIPTION / PICTURE. TEXT may be [picture]; N picks among several.
 * -Duser=EMAIL [-Dtype=Admin] stands for the sign-in, which is not part of this code.
 * Not a test: README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /**
     * Controllers of the open screens; the last one is on top.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Filled by show(). find() looks only here.
     */
    private final List<View> roots = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without -Duser the app starts signed out.
        if (System.getProperty("user") != null) {
            app.getSharedPreferences("kangetaapp", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                    .putString("userEmail", System.getProperty("user"))
                    .putString("userType", System.getProperty("type", "User")).commit();
        }
        screens.add(Robolectric.buildActivity(ActivityMain.class).setup());
        show("start");
        // An empty steps property splits into one empty string, which is skipped below.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                play(step.trim());
                show(step.trim());
            }
        }
    }

    private void play(String step) throws Exception {
        // Splits only at the first space, so the argument may itself contain spaces.
        String[] words = step.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        Activity screen = screens.get(screens.size() - 1).get();
        switch (words[0]) {
            case "tap":
                clickable(find(rest), false).performClick();
                break;
            case "long":
                clickable(find(rest), true).performLongClick();
                break;
            case "item":
                // item, type and refresh act on the first view of the wanted class, found
                // depth-first in the top screen.
                AbsListView list = (AbsListView) first(screen.getWindow().getDecorView(), AbsListView.class);
                shadowOf(list).performItemClick(Integer.parseInt(rest));
                break;
            case "pick":
                // Clicks the given position in the list of the dialog shown last.
                shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(Integer.parseInt(rest));
                break;
            case "type":
                ((EditText) first(screen.getWindow().getDecorView(), EditText.class)).setText(rest);
                break;
            case "menu":
                // "home" maps to the framework's up button. Other names are looked up as id
                // resources in the app's package.
                int id = rest.equals("home") ? android.R.id.home : screen.getResources().getIdentifier(rest, "id", screen.getPackageName());
                shadowOf(screen).clickMenuItem(id);
                break;
            case "refresh":
                AppTest.pull((SwipeRefreshLayout) first(screen.getWindow().getDecorView(), SwipeRefreshLayout.class));
                break;
            case "story":
                // what the story list would put in JsonConstant before opening the story screen
                String[] story = rest.split(" / ");
                // A story step needs five parts separated by " / ", or indexing fails.
                JsonConstant.CATEGORY_TITLE = story[0];
                JsonConstant.STORY_AUTHOR = story[1];
                JsonConstant.STORY_TIME = story[2];
                JsonConstant.STORY_DESCRIPTION = story[3];
                JsonConstant.STORY_IMAGE = story[4];
                screen.startActivity(new Intent(screen, ActivityDetailStory.class));
                break;
            case "back":
                screen.finish();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // Settles, then moves the main looper clock three seconds for delayed posts such as the
        // refresh reload, then settles again for the tasks those posts started.
        AppTest.settle();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppTest.settle();
        // Drains every start the app recorded. An intent without a component, such as a share, is
        // only printed with its text.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("  sent " + next.getAction() + ": " + next.getStringExtra(Intent.EXTRA_TEXT));
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The screen below is paused before the new one is set up, so its onResume runs again
            // when it comes back.
            screens.get(screens.size() - 1).pause();
            screens.add(Robolectric.buildActivity(type, next).setup());
            AppTest.settle();
        }
        // Kept so that after the removals it is clear whether the top screen changed.
        ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
        // Walks downwards, so removing an entry does not shift the indexes still to be visited.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                screens.remove(i);
            }
        }
        if (screens.get(screens.size() - 1) != top) {
            // the screen shown again, as onResume sees it
            screens.get(screens.size() - 1).resume();
        }
        // A fixed pause lets picture loads on other threads finish before the last settle.
        Thread.sleep(600);
        AppTest.settle();
    }

    private View find(String text) {
        // The lookahead splits off only a trailing number, so "Save 2" gives the text "Save" and
        // index 2, while digits inside the text stay part of it.
        String[] parts = text.split(" (?=\\d+$)");
        int wanted = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        List<View> found = new ArrayList<>();
        for (View root : roots) {
            collect(root, parts[0], found);
        }
        // The index counts from 0 among the matches, in tree order.
        if (found.size() <= wanted) {
            throw new IllegalArgumentException("nothing shows \"" + text + "\"");
        }
        return found.get(wanted);
    }

    private static void collect(View view, String text, List<View> found) {
        // Hidden views and everything under them are skipped, the same as in print().
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // "[picture]" matches every visible ImageView.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || view instanceof ImageView && text.equals("[picture]")) {
            found.add(view);
        }
        // Children of adapter views are not searched, because the item step reaches their rows.
        if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static View clickable(View view, boolean longPress) {
        View at = view;
        // Climbs to the nearest ancestor that takes the kind of click wanted. If there is none,
        // the matched view itself is clicked.
        while (at != null && !(longPress ? at.isLongClickable() : at.isClickable())) {
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        return at == null ? view : at;
    }

    /**
     * Depth-first, parent before children. Returns null when no view has the class.
     */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String step) {
        Activity screen = screens.get(screens.size() - 1).get();
        roots.clear();
        roots.add(screen.getWindow().getDecorView());
        // The heading is the step, the screen's class and its action bar title.
        StringBuilder out = new StringBuilder("\n> " + step + "\n[" + screen.getClass().getSimpleName() + "] "
                + ((AppCompatActivity) screen).getSupportActionBar().getTitle() + "\n");
        print(screen.getWindow().getDecorView(), out, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Entries are printed only for a list dialog that is still showing.
        if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getListView() != null) {
            ListAdapter items = ((AlertDialog) dialog).getListView().getAdapter();
            for (int i = 0; i < items.getCount(); i++) {
                out.append("  dialog ").append(i).append(": ").append(items.getItem(i)).append('\n');
            }
        }
        // The toast is printed once and then reset, so the next printout shows only new toasts.
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            ShadowToast.reset();
        }
        System.out.println(out);
    }

    private void print(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The toolbar and its children are left out, because the title is already in the heading.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getId() != R.id.toolbar && !(view.getParent() instanceof android.support.v7.widget.Toolbar)) {
            out.append(indent).append(((TextView) view).getText().toString().replace("\n", " / ")).append('\n');
        } else if (view instanceof ImageView && view.getClass().getSimpleName().endsWith("ImageView")) {
            String drawable = ((ImageView) view).getDrawable() == null ? "" : ((ImageView) view).getDrawable().getClass().getSimpleName();
            if (drawable.equals("PicassoDrawable")) {
                out.append(indent).append("[picture]\n");
            }
        }
        if (view instanceof android.widget.AdapterView) {
            android.widget.Adapter adapter = ((android.widget.AdapterView<?>) view).getAdapter();
            // Each item's row is built fresh through getView, not only the rows on screen.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                out.append(indent).append("item ").append(i).append(":\n");
                print(adapter.getView(i, null, (ViewGroup) view), out, indent + "  ");
            }
        } else if (view instanceof android.support.v7.widget.RecyclerView) {
            // the rows laid out on the screen, as a user sees them
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                // The number is the adapter position, so scrolled lists start at the first row
                // that is laid out.
                out.append(indent).append("row ").append(list.getChildAdapterPosition(list.getChildAt(i))).append(":\n");
                print(list.getChildAt(i), out, indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out, indent);
            }
        }
    }
}
