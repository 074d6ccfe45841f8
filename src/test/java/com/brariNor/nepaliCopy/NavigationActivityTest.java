package com.brariNor.nepaliCopy;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.ListView;

import com.brariNor.activities.AudioPlayerActivity;
import com.brariNor.activities.WebviewActivity;
import com.brariNor.data.Constants;
import com.brariNor.data.FeedItem;
import com.brariNor.utils.ActionBarTabsExtrasUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static com.brariNor.activities.NavigationActivityTest.nextStarted;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    /**
     * Set up anew for each test; list is its main ListView.
     */
    private final NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
    private final ListView list = (ListView) activity.findViewById(R.id.list);

    private Intent tap(int position) {
        return com.brariNor.activities.NavigationActivityTest.tap(list, position);
    }

    private static void assertOpens(Class<?> screen, String url, String title, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(Constants.URL));
        assertEquals(title, intent.getStringExtra(Constants.TITLE));
    }

    @Test
    public void listsTheTenEntriesAndOpensTheirScreens() {
        // Ten entries, the last of them, at position 9, is Draw.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Draw", ((FeedItem) list.getAdapter().getItem(9)).getName());

        assertOpens(WebviewActivity.class, "file:///android_asset/www/learn/kakaakikee.html", "Barhakhari", tap(1));
        assertOpens(WebviewActivity.class, activity.getString(R.string.file_game_menu), "Game", tap(3));
        // The audio player is opened with a title and no URL.
        assertOpens(AudioPlayerActivity.class, null, "National Anthem", tap(5));
    }

    @Test
    public void drawerItemsOpenTheirScreensFacebookAndPlayStore() {
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Twelve drawer items; onNavigationItemSelected is called directly instead of tapping the
        // drawer.
        assertEquals(12, drawer.size());
        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_days));
        assertOpens(WebviewActivity.class, activity.getString(R.string.file_days_list), "Names of days", nextStarted());

        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_facebook));
        // Facebook and Play Store items pass their links as the intent data, each taken from a
        // string resource.
        assertEquals(activity.getString(R.string.package_facebook_page), nextStarted().getDataString());
        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_play_store));
        assertEquals(activity.getString(R.string.market_app_package), nextStarted().getDataString());
    }

    @Test
    public void everyAssetPageThatTheAppNamesIsBundled() throws Exception {
        List<String> urls = new ArrayList<>();
        // Each public static int field of com.brariNor.activities.R.string is a resource id, so
        // getInt(null) reads it and every string resource of the app is collected.
        for (Field field : com.brariNor.activities.R.string.class.getFields()) {
            urls.add(activity.getString(field.getInt(null)));
        }
        // Then come the URLs of the learn tabs, the Bahrakhari page, the error page and the
        // default list's thumbnails.
        for (Map.Entry<String, String> tab : new ActionBarTabsExtrasUtil().GetLearnActivityExtras()) {
            urls.add(tab.getValue());
        }
        urls.add(NavigationIntentProvider.getBahrakhariIntent().getStringExtra(Constants.URL));
        urls.add("file:///android_asset/www/error.html");
        for (FeedItem item : new DefaultNavigationFeedProvider().getDefaultNavList()) {
            urls.add(item.getThumbnail());
        }
        int bundled = 0;
        for (String url : urls) {
            // Only asset URLs are checked. AssetManager.open throws for a missing file, which
            // fails the test, and the path is the URL without its prefix.
            if (url.startsWith("file:///android_asset/")) {
                activity.getAssets().open(url.substring("file:///android_asset/".length())).close();
                bundled++;
            }
        }
        // Adding or removing an asset URL anywhere above changes this count.
        assertEquals(24, bundled);
    }
}
