/*
 * Robolectric tests of the home screen: its rows, the screen each row starts, the application's
 * current-activity tracking and the options menu. JUnit makes a new instance per test, so each
 * test gets a freshly set-up activity in the field. The static helpers nextStarted and tap are
 * shared with the other activity tests.
 */
package com.brariNor.activities;

import android.content.Intent;
import android.widget.ListView;

import com.brariNor.data.Constants;
import com.brariNor.data.FeedItem;
import com.brariNor.data.LinksRepo;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    private final NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
    private final ListView list = (ListView) activity.findViewById(R.id.list);

    public static Intent nextStarted() {
        // Removes and returns the oldest intent started through the application and not yet read,
        // or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent tap(ListView list, int position) {
        // A real row view is passed so the item-click listener runs as it would on a tap; the
        // position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return nextStarted();
    }

    private Intent tap(int position) {
        return tap(list, position);
    }

    @Test
    public void listsTheSevenEntriesUnderABannerAd() {
        // Order matters: it must match the positions in NavigationActivity.getEntryIntent.
        String[] names = {"Type Marathi", "News", "Calendar", "Status", "Mhani", "Videos", "Learn"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((FeedItem) list.getAdapter().getItem(i)).getName());
        }
        // The ad view must have an ad unit id set.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getAdUnitId());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Intent calendar = tap(2);
        assertEquals(WebviewActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals(new LinksRepo().getCalendarWebpageUrl(), calendar.getStringExtra(Constants.URL));
        // The title comes from the row name, since the web intent carries none.
        assertEquals("Calendar", calendar.getStringExtra(Constants.TITLE));

        Intent type = tap(0);
        assertEquals(TypeWebviewActivity.class.getName(), type.getComponent().getClassName());
        // Position 0, Type Marathi, is served by TypeWebviewActivity.
        assertEquals(new LinksRepo().getTypeWebpageUrl(), type.getStringExtra(Constants.URL));

        Intent news = tap(1);
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("News", news.getStringExtra(Constants.TITLE));

        // Position 6 falls to the default branch and opens the letters tabs.
        Intent learn = tap(6);
        assertEquals(ActionBarTabsActivity.class.getName(), learn.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<Map.Entry<String, String>> tabs =
                (List<Map.Entry<String, String>>) learn.getSerializableExtra(Constants.URLS_MAP_LIST);
        assertEquals("Consonants", tabs.get(0).getKey());
        assertEquals("Vowels", tabs.get(1).getKey());
        assertEquals("Numbers", tabs.get(2).getKey());
        // The letters intent's own title wins over the row name Learn.
        assertEquals("Letters", learn.getStringExtra(Constants.TITLE));

        // Row 5, Videos, carries the videos menu page URL.
        assertEquals(new LinksRepo().getVideosMenuPageUrl(), tap(5).getStringExtra(Constants.URL));
    }

    @Test
    public void theScreenOnTopIsTheCurrentActivityUntilItPausesOrEnds() {
        MyApplication application = (MyApplication) activity.getApplication();
        // The activity set up for this test is current after setup.
        assertEquals(activity, application.getCurrentActivity());

        ActivityController<BrightScreenActivity> top = Robolectric.buildActivity(BrightScreenActivity.class).setup();
        assertEquals(top.get(), application.getCurrentActivity());
        // The screen below pausing late leaves the one on top current.
        activity.onPause();
        assertEquals(top.get(), application.getCurrentActivity());
        // Ending the top screen clears the current activity rather than restoring the one below.
        top.pause().stop().destroy();
        assertNull(application.getCurrentActivity());
    }

    @Test
    public void optionsMenuRatesOpensPrivacyPolicyAndFacebook() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate_app));
        Intent rate = nextStarted();
        // The rate action's intent data is the market link string itself.
        assertEquals(activity.getString(R.string.market_app_package), rate.getDataString());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_privacy_policy));
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.link_privacy_policy), privacy.getDataString());

        // Without the Facebook app the page opens on the web.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_facebook));
        assertEquals(activity.getString(R.string.package_facebook_page), nextStarted().getDataString());

        // Registering the Facebook package makes it count as installed, which switches the data to
        // the package_facebook_page_id string.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addPackage(activity.getString(R.string.package_facebook));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_facebook));
        assertEquals(activity.getString(R.string.package_facebook_page_id), nextStarted().getDataString());
    }
}
