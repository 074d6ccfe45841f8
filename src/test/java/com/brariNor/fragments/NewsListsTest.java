/*
 * Tests the headline and newspaper list fragments against a small HTTP server on loopback that
 * answers every request with the current body and a Date header taken from serverDate. Each test
 * points a fragment at that server through show and then polls with awaitList until the list
 * adapter changes and the request counter reaches the expected count, so an unchanged count shows
 * that a load came from a cache. The test thread changes body and serverDate while the server
 * thread reads them, which is why both are volatile. The server opens before each test and closes
 * after it, which also ends its thread.
 */
package com.brariNor.fragments;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brariNor.activities.ActionBarTabsActivity;
import com.brariNor.activities.NewsActivity;
import com.brariNor.activities.NewsSummaryActivity;
import com.brariNor.activities.R;
import com.brariNor.activities.RemoteWebviewActivity;
import com.brariNor.adapter.FeedListAdapter;
import com.brariNor.data.AllIn1FeedProcessor;
import com.brariNor.data.Constants;
import com.brariNor.data.FeedItem;
import com.brariNor.data.LinksRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static com.brariNor.activities.NavigationActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news lists against a feed served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NewsListsTest {

    /**
     * Formats pubDate values and the Date response header in GMT with English day and month names,
     * which Locale.US keeps fixed whatever the machine's locale.
     */
    private static final SimpleDateFormat RFC_1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    static {
        RFC_1123.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    /**
     * Dropping the milliseconds matters because the date format only goes to seconds:
     * 1_700_000_000_789 becomes 1_700_000_000_000, so a formatted and re-parsed pubDate equals NOW
     * exactly and the summary's Date.toString check can match.
     */
    private static final long NOW = System.currentTimeMillis() / 1000 * 1000;
    /**
     * The first item is dated two hours before NOW, has a link and HTML in its description; the
     * second is dated NOW and has no link. The headline test relies on both.
     */
    private static final String FEED = "{\"channel\":{\"item\":["
            + "{\"title\":\"Rain in Pune\",\"description\":\"<b>Heavy</b> rain\",\"pubDate\":\"" + RFC_1123.format(new Date(NOW - 2 * 3600 * 1000)) + "\",\"link\":\"https://news.example/rain.html\"},"
            + "{\"title\":\"No link\",\"description\":\"Only text\",\"pubDate\":\"" + RFC_1123.format(new Date(NOW)) + "\"}]}}";

    private ServerSocket server;
    /**
     * Counts the requests the server has read; awaitList compares it with the number of fetches a
     * step expects.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private volatile String body = FEED;
    /**
     * Sent as the Date header of every response, so a test can make a served copy look old.
     */
    private volatile long serverDate = NOW;

    /**
     * JUnit builds a new instance per test, so each test gets a fresh host; its empty
     * URLS_MAP_LIST extra is enough to set it up, and fragments are added to its base_frame.
     */
    private final ActionBarTabsActivity host = Robolectric.buildActivity(ActionBarTabsActivity.class,
            new Intent().putExtra(Constants.URLS_MAP_LIST, new ArrayList<>())).setup().get();

    @Before
    public void serve() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Handles one connection at a time, one request per connection, until the socket is
        // closed.
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads and drops the request headers up to the blank line that ends them; no
                    // request body is read.
                    while (!in.readLine().isEmpty()) { }
                    // Counted before the response is written, so the test can see a hit as soon as
                    // the headers arrive.
                    hits.incrementAndGet();
                    byte[] data = body.getBytes(StandardCharsets.UTF_8);
                    OutputStream out = socket.getOutputStream();
                    // Content-Length is the UTF-8 byte count of the body, not its character count,
                    // and Connection: close matches the socket being closed once the try block
                    // ends.
                    out.write(("HTTP/1.1 200 OK\r\nDate: " + RFC_1123.format(new Date(serverDate))
                            + "\r\nContent-Type: application/json\r\nContent-Length: " + data.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(data);
                } catch (Exception closed) {
                    // Closing the server in stop makes accept throw, and this return ends the
                    // thread.
                    return;
                }
            }
        });
        // A daemon thread cannot keep the JVM alive if a test ends without closing the server.
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /**
     * Needs serve to have run, because the feed URL uses the server's port; commitNow adds the
     * fragment at once, so its loading starts before show returns.
     */
    private <T extends MyListFragmentBase> T show(T fragment) {
        fragment.setUrlFeed("http://127.0.0.1:" + server.getLocalPort() + "/feed");
        host.getSupportFragmentManager().beginTransaction().add(R.id.base_frame, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper until the list shows a response, after the server has answered {@code count} times. */
    private static ListView awaitList(ListFragment fragment, Object oldAdapter, AtomicInteger hits, int count) throws Exception {
        // Waits up to 400 rounds of 25 ms, about 10 seconds. Sleeping gives the network thread
        // time, and idling the main looper runs the callbacks that set the adapter.
        for (int i = 0; i < 400 && (fragment.getListAdapter() == oldAdapter || hits.get() < count); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // An exact count, so a load expected to come from a cache fails if it made a request
        // instead.
        assertEquals(count, hits.get());
        assertTrue(fragment.getListAdapter() != oldAdapter);
        return fragment.getListView();
    }

    private static void awaitImage(View row) throws Exception {
        View image = row.findViewById(R.id.feed_image);
        // Picasso hands its results on in batches after a delay, so the clock moves on too.
        for (int i = 0; i < 200 && image.getVisibility() != View.VISIBLE; i++) {
            // Waits up to 200 rounds, about 5 seconds, moving the looper clock 25 ms each round.
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        assertEquals("the image shows once loaded", View.VISIBLE, image.getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void headlinesShowSourceAndTimeAndOpenTheirSummary() throws Exception {
        NewsHeadlinesListFragment headlines = show(new NewsHeadlinesListFragment());
        // A null old adapter means any adapter set counts; one request is expected for the first
        // load.
        ListView list = awaitList(headlines, null, hits, 1);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Rain in Pune", text(row, R.id.name));
        // The source is the host part of the item's link, and the timestamp is relative to now:
        // pubDate is NOW minus 7,200,000 ms, shown as "2 hours ago".
        assertEquals("news.example", text(row, R.id.source));
        assertEquals("2 hours ago", text(row, R.id.timestamp));

        list.performItemClick(row, 0, 0);
        // The summary screen is built from the intent that the tap started.
        NewsSummaryActivity summary = Robolectric.buildActivity(NewsSummaryActivity.class, nextStarted()).setup().get();
        assertEquals("Rain in Pune", text(summary.getWindow().getDecorView(), R.id.news_title));
        // The description's tags are gone from the summary: "<b>Heavy</b> rain" is shown as "Heavy
        // rain".
        assertEquals("Heavy rain", text(summary.getWindow().getDecorView(), R.id.news_summary));
        assertEquals("news.example", text(summary.getWindow().getDecorView(), R.id.news_source));
        // Compared with Date.toString of the same instant; this matches only because NOW has no
        // milliseconds.
        assertEquals(new Date(NOW - 2 * 3600 * 1000).toString(), text(summary.getWindow().getDecorView(), R.id.news_pub_date));

        summary.findViewById(R.id.news_open_link).performClick();
        Intent open = nextStarted();
        assertEquals(RemoteWebviewActivity.class.getName(), open.getComponent().getClassName());
        // Open passes the full link as URL, its host as BASE_URL and the headline as TITLE.
        assertEquals("https://news.example/rain.html", open.getStringExtra(Constants.URL));
        assertEquals("news.example", open.getStringExtra(Constants.BASE_URL));
        assertEquals("Rain in Pune", open.getStringExtra(Constants.TITLE));

        // Without a link, Open is hidden and Share sends the text.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        summary = Robolectric.buildActivity(NewsSummaryActivity.class, nextStarted()).setup().get();
        assertEquals(View.INVISIBLE, summary.findViewById(R.id.news_open_link).getVisibility());
        ((Button) summary.findViewById(R.id.news_share)).performClick();
        // Share starts a chooser, and the send intent is nested in its EXTRA_INTENT.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Only text", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newspapersListAServedArrayAndOpenTheTappedOne() throws Exception {
        // Set before show, so the very first request already gets this one-item array instead of
        // FEED.
        body = "[{\"id\":1,\"name\":\"Daily Paper\",\"url\":\"https://paper.example/\","
                + "\"image\":\"file:///android_asset/icons/paint.png\"}]";
        NewspapersListFragment newspapers = show(new NewspapersListFragment());
        ListView list = awaitList(newspapers, null, hits, 1);
        assertEquals(1, list.getAdapter().getCount());
        // The row's image comes from a bundled asset URL; awaitImage waits until it has loaded.
        awaitImage(list.getAdapter().getView(0, null, list));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = nextStarted();
        assertEquals(RemoteWebviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Daily Paper", open.getStringExtra(Constants.TITLE));
        assertEquals("https://paper.example/", open.getStringExtra(Constants.URL));
    }

    @Test
    public void aRecycledRowKeepsNothingOfTheItemBefore() throws Exception {
        // Item one has a url, a timeStamp and an image; item two has only an HTML status with an
        // img tag and a thumbnail, so reusing row one for item two shows whether any old value
        // stays.
        List<FeedItem> items = new AllIn1FeedProcessor().parseJsonFeed("[{\"name\":\"First\",\"url\":\"https://news.example/\","
                + "\"timeStamp\":\"" + RFC_1123.format(new Date(NOW)) + "\",\"image\":\"file:///android_asset/icons/paint.png\"},"
                + "{\"name\":\"Second\",\"status\":\"<img src='a.png'/><b>Big</b> news\",\"thumbnail\":\"file:///android_asset/icons/paint.png\"}]");
        FeedListAdapter adapter = new FeedListAdapter(host, items, R.layout.news_feed_item, 120);
        View row = adapter.getView(0, null, null);
        awaitImage(row);
        // Item one has no thumbnail, so its profilePic is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.profilePic).getVisibility());

        // Passes row one back as the view to reuse; the asserts below check that it now holds only
        // what item two sets.
        adapter.getView(1, row, null);
        assertEquals("", text(row, R.id.source));
        assertEquals("", text(row, R.id.timestamp));
        // Both the img tag and the b tags are stripped from the status.
        assertEquals("Big news", text(row, R.id.txtStatusMsg));
        assertEquals(View.VISIBLE, row.findViewById(R.id.profilePic).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.feed_image).getVisibility());
    }

    @Test
    public void feedIsCachedForFiveMinutesAndPullToRefreshFetchesAgain() throws Exception {
        // The first fragment's load makes one request.
        awaitList(show(new NewsHeadlinesListFragment()), null, hits, 1);
        NewsHeadlinesListFragment second = show(new NewsHeadlinesListFragment());
        // The second fragment gets both items while the count stays at 1, so its feed came from a
        // cache.
        assertEquals(2, awaitList(second, null, hits, 1).getAdapter().getCount());

        // The SwipeRefreshLayout keeps its listener in a private field, so it is read by
        // reflection; calling onRefresh stands in for a pull gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(
                host.findViewById(R.id.swipe_layout), "mListener");
        pull.onRefresh();
        // Passing the current adapter as the old one makes the wait last until the refresh has
        // replaced it, here with a second request.
        awaitList(second, second.getListAdapter(), hits, 2);

        // A copy that the server dated six minutes ago is fetched again.
        serverDate = NOW - 6 * 60 * 1000;
        pull.onRefresh();
        awaitList(second, second.getListAdapter(), hits, 3);
        // A new fragment also fetches, because the copy now held is dated six minutes before NOW,
        // older than five minutes.
        awaitList(show(new NewsHeadlinesListFragment()), null, hits, 4);
    }

    @Test
    public void malformedFeedLeavesTheListEmpty() throws Exception {
        body = "<rss>not json</rss>";
        // Even when the body is not JSON an adapter is still set, with no items, so awaitList
        // returns and the count is 0.
        assertEquals(0, awaitList(show(new NewsHeadlinesListFragment()), null, hits, 1).getAdapter().getCount());
    }

    @Test
    public void newsScreenHoldsBothListsWithTheirFeeds() {
        // Uses no server; it only checks which feed URL each pager page was given.
        ViewPager pager = (ViewPager) Robolectric.setupActivity(NewsActivity.class).findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 0 holds the headlines with the news RSS URL, and page 1 holds the newspapers with
        // the list URL.
        assertEquals(new LinksRepo().getNewsRssUrl(),
                ((NewsHeadlinesListFragment) ((com.brariNor.adapter.SectionsPagerAdapter) pager.getAdapter()).getItem(0)).URL_FEED);
        assertEquals(new LinksRepo().getNewsListUrl(),
                ((NewspapersListFragment) ((com.brariNor.adapter.SectionsPagerAdapter) pager.getAdapter()).getItem(1)).URL_FEED);
    }
}
