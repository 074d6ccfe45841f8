/*
 * Robolectric tests of the plain, remote and typing web view screens. Each test opens a screen
 * with open and reaches its WebView through the fragment. It then drives the shadow's chrome
 * client, web client, history and counters directly instead of loading real pages, and reads
 * started intents with nextStarted.
 */
package com.brariNor.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.brariNor.WebviewClients.AppWebviewClient;
import com.brariNor.data.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Proxy;

import static com.brariNor.activities.NavigationActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    /**
     * Builds a VIEW intent carrying the URL and title extras and takes the screen through create,
     * start and resume, so its page has loaded before the test looks at it.
     */
    static <T extends WebviewActivityBase> T open(Class<T> screen, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra(Constants.URL, url).putExtra(Constants.TITLE, title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void pressBack(WebviewActivityBase activity) {
        // A back press is sent as a down event followed by an up event, as the hardware key would
        // send it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsTheUrlShowsTitleAndProgressAndGoesBackThroughHistory() {
        WebviewActivity activity = open(WebviewActivity.class, "https://pages.example/a.html", "Page A");
        WebView webView = activity.getWebViewFragment().getWebView();
        assertEquals("https://pages.example/a.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Page A", activity.getSupportActionBar().getTitle());

        ProgressBar progress = (ProgressBar) activity.getWebViewFragment().getView().findViewById(R.id.progressBar);
        // Mid-load progress of 40 shows the bar at 40; reaching 100 hides it with GONE.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // With two history entries the shadow web view can go back, so the first press calls
        // goBack once and keeps the screen. With no earlier entry left, the second press finishes
        // it.
        shadowOf(webView).pushEntryToHistory("https://pages.example/a.html");
        shadowOf(webView).pushEntryToHistory("https://pages.example/b.html");
        pressBack(activity);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upFinishes() {
        WebviewActivity activity = open(WebviewActivity.class, "https://pages.example/a.html", "Page A");
        // android.R.id.home is the action bar's up button.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clientKeepsTheFirstLoadAndOpensLaterLinksInANewScreen() {
        WebviewActivity activity = open(WebviewActivity.class, "https://pages.example/a.html", "Page A");
        WebView webView = activity.getWebViewFragment().getWebView();
        AppWebviewClient client = (AppWebviewClient) shadowOf(webView).getWebViewClient();

        // Before the first page finishes, loads are not overridden and nothing is started, so
        // redirects during the first load stay in this view.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://pages.example/redirect.html"));
        assertNull(nextStarted());

        // Once a page has finished, a further link is handed to a new WebviewActivity with the
        // link as its URL.
        client.onPageFinished(webView, "https://pages.example/a.html");
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://pages.example/link.html"));
        Intent link = nextStarted();
        assertEquals(WebviewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://pages.example/link.html", link.getStringExtra(Constants.URL));
    }

    @Test
    public void aFailedPageShowsTheErrorPageButAMissingFaviconDoesNot() {
        WebviewActivity activity = open(WebviewActivity.class, "https://pages.example/a.html", "Page A");
        WebView webView = activity.getWebViewFragment().getWebView();
        AppWebviewClient client = (AppWebviewClient) shadowOf(webView).getWebViewClient();

        // An error for the favicon leaves the loaded page in place.
        client.onReceivedError(webView, -2, "not found", "https://pages.example/favicon.ico");
        assertEquals("https://pages.example/a.html", shadowOf(webView).getLastLoadedUrl());

        // A failed image of a page that loaded keeps the page.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse("https://pages.example/a.png") : false);
        // The proxy request answers getUrl with the image URL and every other call with false, so
        // it is not for the main frame. This error comes through the newer request-based callback.
        client.onReceivedError(webView, image, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "not found"; }
        });
        assertEquals("https://pages.example/a.html", shadowOf(webView).getLastLoadedUrl());

        // A failure of the page's own URL replaces it with the bundled error page.
        client.onReceivedError(webView, -2, "not found", "https://pages.example/a.html");
        assertEquals("file:///android_asset/www/error.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void remoteWebviewShowsHostSharesRefreshesAndFinishesOnBack() {
        RemoteWebviewActivity activity = open(RemoteWebviewActivity.class, "https://news.example/story.html", "Story");
        // The subtitle is the host of the page URL.
        assertEquals("news.example", activity.getSupportActionBar().getSubtitle());
        assertEquals("Story", activity.getSupportActionBar().getTitle().toString());
        // A page from outside gets neither the bridge nor the files.
        WebView webView = activity.getWebViewFragment().getWebView();
        assertNull(shadowOf(webView).getJavascriptInterface("JSInterface"));
        assertFalse(webView.getSettings().getAllowFileAccess());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent share = nextStarted();
        // Share goes through a system chooser whose wrapped intent carries the page URL as text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://news.example/story.html", sent.getStringExtra(Intent.EXTRA_TEXT));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        // Refresh reloads the current page exactly once.
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // Offline no interstitial loads, so back just finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typingScreenHostsThePageInItsLayoutAndLeavesOnBackOrUp() {
        TypeWebviewActivity activity = open(TypeWebviewActivity.class, "https://pages.example/type.html", "Type");
        assertEquals("https://pages.example/type.html",
                shadowOf(activity.getWebViewFragment().getWebView()).getLastLoadedUrl());
        // Unlike the remote screen, the typing screen exposes the JSInterface bridge to its page.
        assertNotNull(shadowOf(activity.getWebViewFragment().getWebView()).getJavascriptInterface("JSInterface"));
        // In this screen's layout, R.id.webview is a FrameLayout container that hosts the
        // fragment.
        assertTrue(activity.findViewById(R.id.webview) instanceof android.widget.FrameLayout);
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The typing screen's options menu includes the rate action.
        assertNotNull(menu.findItem(R.id.action_rate_app));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
