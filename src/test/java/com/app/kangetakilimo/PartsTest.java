/*
 * Robolectric tests that build the app's list adapters and model classes directly and check what
 * each row view shows. Most tests use a started main activity as the host Context. The two static
 * builders make News and ItemBooks fixtures whose fields embed the given name, so each assertion
 * can tell rows apart. Pictures named in those fixtures are checked through the request log of the
 * server field inherited from AppTest, which waitUntil polls. The last two tests need no activity:
 * they check date formatting in ItemSupport and the field copy in CategoryRealm.getOriginal.
 */
package com.app.kangetakilimo;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;

import com.app.kangetakilimo.activities.ActivityMain;
import com.app.kangetakilimo.adapter.AdapterBooks;
import com.app.kangetakilimo.adapter.AdapterBuySell;
import com.app.kangetakilimo.adapter.AdapterHuduma;
import com.app.kangetakilimo.adapter.AdapterListening;
import com.app.kangetakilimo.adapter.AdapterNews;
import com.app.kangetakilimo.models.Category;
import com.app.kangetakilimo.models.ItemBooks;
import com.app.kangetakilimo.models.ItemHuduma;
import com.app.kangetakilimo.models.ItemListening;
import com.app.kangetakilimo.models.ItemSupport;
import com.app.kangetakilimo.models.News;
import com.app.kangetakilimo.realm.table.CategoryRealm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PartsTest extends AppTest {

    /**
     * Wraps the title in bold and the title inside the description in italics, so the row
     * assertions prove the adapter renders the HTML to plain text: a title of Mvua must come back
     * as just Mvua. The image name holds a space, which the first test expects percent-encoded in
     * the requested path. A comments_count of 3 is expected shown as the text 3.
     */
    static News news(String title, String type) {
        News news = new News();
        news.news_title = "<b>" + title + "</b>";
        news.news_description = "Habari za <i>" + title + "</i>";
        // The row is expected to show this timestamp as day, short month name and year, with the
        // time of day dropped.
        news.news_date = "2026-12-01 08:00:00";
        news.news_image = title + " picha.png";
        news.content_type = type;
        news.comments_count = 3;
        return news;
    }

    /**
     * A RecyclerView with no layout manager lays out no children, so without this no row could be
     * fetched from the list.
     */
    static RecyclerView list(Activity host) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        return list;
    }

    @Test
    public void newsRowsShowEachItemAndPassTheClickedOne() throws Exception {
        // setupActivity takes the activity through create, start and resume, so it can serve as
        // the themed Context that inflates rows.
        Activity host = Robolectric.setupActivity(ActivityMain.class);
        RecyclerView list = list(host);
        // A mutable list is passed because the adapter is handed the list itself. The first item
        // is a Post and the second a video, so the two rows differ in the video badge.
        List<News> items = new ArrayList<>(Arrays.asList(news("Mvua", "Post"), news("Kupanda", "video")));
        AdapterNews adapter = new AdapterNews(host, list, items);
        list.setAdapter(adapter);
        // Collects the item and then the position the listener receives, so one assertEquals
        // checks both.
        final List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new AdapterNews.OnItemClickListener() {
            @Override
            public void onItemClick(View view, News obj, int pos) {
                clicked.add(obj);
                clicked.add(pos);
            }
        });

        View post = row(list, 0);
        assertEquals("Mvua", text(post, R.id.title));
        assertEquals("Habari za Mvua", text(post, R.id.category_name));
        assertEquals("01 Dec 2026", text(post, R.id.date));
        assertEquals("3", text(post, R.id.comment));
        // Only the item whose content_type is video shows the thumbnail_video badge; the Post row
        // keeps it GONE.
        assertEquals(View.GONE, post.findViewById(R.id.thumbnail_video).getVisibility());
        View video = row(list, 1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.thumbnail_video).getVisibility());
        // Waits until the server has logged exactly one request for the second row's picture, with
        // the space in its name sent as %20.
        waitUntil(() -> server.requests("/app/upload/Kupanda%20picha.png").size() == 1);

        // A click on the row's lyt_parent must hand the listener the item object itself and its
        // adapter position 1.
        video.findViewById(R.id.lyt_parent).performClick();
        assertEquals(Arrays.asList(items.get(1), 1), clicked);
    }

    @Test
    public void newsFooterComesOnlyAfterRowsAndGoesBeforeNewOnes() throws Exception {
        Activity host = Robolectric.setupActivity(ActivityMain.class);
        RecyclerView list = list(host);
        List<News> items = new ArrayList<>();
        AdapterNews adapter = new AdapterNews(host, list, items);
        list.setAdapter(adapter);
        // setLoading on an empty adapter adds no footer, so the count stays 0.
        adapter.setLoading();
        assertEquals(0, adapter.getItemCount());

        // insertData appends two rows, and the following setLoading adds one progress footer: 2
        // rows plus 1 footer gives 3.
        adapter.insertData(Arrays.asList(news("Mvua", "Post"), news("Jua", "Post")));
        adapter.setLoading();
        assertEquals(3, adapter.getItemCount());
        // Position 2 is the footer: it has no title view but does hold progressBar1.
        assertNull(row(list, 2).findViewById(R.id.title));
        assertTrue(row(list, 2).findViewById(R.id.progressBar1) != null);

        // Inserting one more item replaces the footer instead of adding after it. The count stays
        // 3, and position 2 now holds the new row, Upepo.
        adapter.insertData(Arrays.asList(news("Upepo", "Post")));
        assertEquals(3, adapter.getItemCount());
        assertEquals("Upepo", text(row(list, 2), R.id.title));

        // resetListData empties the adapter, footer included.
        adapter.resetListData();
        assertEquals(0, adapter.getItemCount());
    }

    /**
     * Derives link, description and image name from the name, so every row field can be traced to
     * one book. The price is passed in so that FREE and a number can be compared.
     */
    static ItemBooks book(String name, String price) {
        ItemBooks book = new ItemBooks();
        book.setBookCategoryName(name);
        book.setBookPrice(price);
        book.setBookStoryTime("10 min");
        book.setBookStoryLink(name + ".pdf");
        book.setBookStoryDescription("Kuhusu " + name);
        book.setBookCategoryImageurl(name + ".png");
        return book;
    }

    /**
     * Builds each row with no convertView and no parent, so every call inflates a fresh view.
     */
    static View row(ArrayAdapter<?> adapter, int position) {
        return adapter.getView(position, null, null);
    }

    @Test
    public void bookRowsShowTheirFieldsAndPrices() throws Exception {
        Activity host = Robolectric.setupActivity(ActivityMain.class);
        List<ItemBooks> books = Arrays.asList(book("Mipango", "FREE"), book("Soko", "1200"));
        // AdapterBooks and AdapterBuySell get the same layout and the same books, and must render
        // identically. They differ only in the picture folder each one requests.
        AdapterBooks plans = new AdapterBooks(host, R.layout.lsv_item_books, books);
        AdapterBuySell market = new AdapterBuySell(host, R.layout.lsv_item_books, books);
        for (ArrayAdapter<ItemBooks> adapter : Arrays.<ArrayAdapter<ItemBooks>>asList(plans, market)) {
            // FREE is shown as is, while a numeric price gets the TSH prefix: 1200 shows as TSH
            // 1200.
            assertEquals("FREE", text(row(adapter, 0), R.id.book_txt_price));
            View second = row(adapter, 1);
            assertEquals("Soko", text(second, R.id.book_txt_allnews_categty));
            assertEquals("TSH 1200", text(second, R.id.book_txt_price));
            assertEquals("10 min", text(second, R.id.book_txt_time));
            assertEquals("Soko.pdf", text(second, R.id.book_txt_link));
            assertEquals("Kuhusu Soko", text(second, R.id.book_txt_desc));
        }
        // Each adapter requests the second book's picture once, each from its own thumbnail
        // folder.
        waitUntil(() -> server.requests("/upload/mipangothumb/Soko.png").size() == 1
                && server.requests("/upload/taarifasokonithumb/Soko.png").size() == 1);
    }

    @Test
    public void servicesAndListeningRowsShowTheirFields() throws Exception {
        Activity host = Robolectric.setupActivity(ActivityMain.class);
        // ItemHuduma rows reuse the books layout. Only name, link, description and image are set,
        // and only the first three are checked on the row.
        List<ItemHuduma> services = new ArrayList<>();
        for (String name : new String[]{"Trekta", "Jembe"}) {
            ItemHuduma service = new ItemHuduma();
            service.setBookCategoryName(name);
            service.setBookStoryLink(name + ".html");
            service.setBookStoryDescription("Kukodi " + name);
            service.setBookCategoryImageurl(name + ".png");
            services.add(service);
        }
        // Row 1 is taken so the check shows the row binds its own position's item, not the first
        // one.
        View tool = row(new AdapterHuduma(host, R.layout.lsv_item_books, services), 1);
        assertEquals("Jembe", text(tool, R.id.book_txt_allnews_categty));
        assertEquals("Jembe.html", text(tool, R.id.book_txt_link));
        assertEquals("Kukodi Jembe", text(tool, R.id.book_txt_desc));

        List<ItemListening> stories = new ArrayList<>();
        for (String name : new String[]{"Shamba", "Mavuno"}) {
            ItemListening story = new ItemListening();
            story.setCategoryName(name);
            story.setCategoryAuthorName("Juma");
            story.setPrice("500");
            story.setStoryCategory("Hadithi");
            story.setStoryTime("04:00");
            story.setStoryLink(name + ".mp3");
            story.setStoryDescription("Hadithi ya " + name);
            story.setCategoryImageurl(name + ".png");
            stories.add(story);
        }
        // Every listening field is shown exactly as given, including the price, which gets no TSH
        // prefix here.
        View listening = row(new AdapterListening(host, R.layout.lsv_item_listening, stories), 1);
        assertEquals("Mavuno", text(listening, R.id.txt_allnews_categty));
        assertEquals("Juma", text(listening, R.id.txt_allnews_author));
        assertEquals("500", text(listening, R.id.txt_price));
        assertEquals("Hadithi", text(listening, R.id.txt_category));
        assertEquals("04:00", text(listening, R.id.txt_time));
        assertEquals("Mavuno.mp3", text(listening, R.id.txt_link));
        assertEquals("Hadithi ya Mavuno", text(listening, R.id.txt_desc));
        // Service pictures come from one thumbnail folder and listening pictures from a music
        // folder; each must be requested once.
        waitUntil(() -> server.requests("/upload/vitendeakazithumb/Jembe.png").size() == 1
                && server.requests("/upload/music/Mavuno.png").size() == 1);
    }

    @Test
    public void supportDatesReadOnATwelveHourClock() {
        // A full date-time is returned as day, short month, year and a twelve-hour time with
        // AM/PM: 14:30:05 becomes 02:30:05 PM.
        ItemSupport message = new ItemSupport();
        message.setSupportDateCreated("2026-12-01 14:30:05");
        assertEquals("01 Dec 2026 02:30:05 PM", message.getSupportDateCreated());
        // A value with no time part does not fit that pattern and is returned unchanged.
        message.setSupportDateCreated("2026-12-01");
        assertEquals("2026-12-01", message.getSupportDateCreated());
        // The five-argument constructor stores the date as given; only the setter reformats it.
        assertEquals("2026-12-01 14:30:05",
                new ItemSupport("1", "Habari", "2026-12-01 14:30:05", "admin", "TEXT").getSupportDateCreated());
    }

    @Test
    public void categoryRealmCopiesItsFieldsToACategory() {
        // On a fresh CategoryRealm, getOriginal yields -1 for both cid and post_count.
        CategoryRealm realm = new CategoryRealm();
        Category unset = realm.getOriginal();
        assertEquals(-1, unset.cid);
        assertEquals(-1, unset.post_count);
        // Once set, each of the four fields must be copied into the Category that getOriginal
        // returns.
        realm.cid = 4;
        realm.category_name = "Ufugaji";
        realm.category_image = "ufugaji.png";
        realm.post_count = 12;
        Category category = realm.getOriginal();
        assertEquals(4, category.cid);
        assertEquals("Ufugaji", category.category_name);
        assertEquals("ufugaji.png", category.category_image);
        assertEquals(12, category.post_count);
    }
}
