/*
 * Tests the JavaScript bridge of a WebviewActivity showing canvas.html, calling it through the
 * very object registered on the screen's WebView as "JSInterface", the object the page itself
 * would reach. Each test calls bridge methods and checks what follows: the screen started, and its
 * extras and flags, the clipboard and toasts, the sharing flow with its permission step, or the
 * media player's state.
 */
package com.brariNor.interfaces;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.brariNor.activities.ActionBarTabsActivity;
import com.brariNor.activities.R;
import com.brariNor.activities.RemoteWebviewActivity;
import com.brariNor.activities.WebviewActivity;
import com.brariNor.activities.WebviewWithAudioActivity;
import com.brariNor.data.Constants;
import com.brariNor.fragments.ImprovedWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static com.brariNor.activities.NavigationActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfaceTest {

    /**
     * Built anew for each test, with canvas.html as the page to load.
     */
    private final WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class,
            new Intent().putExtra(Constants.URL, "file:///android_asset/www/canvas.html")).setup().get();
    /** The bridge as the screen's page sees it. */
    private final JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(((ImprovedWebViewFragment)
            screen.getSupportFragmentManager().findFragmentById(R.id.webview)).getWebView())
            .getJavascriptInterface("JSInterface");

    /**
     * Masking the flags checks only that NEW_TASK is set, so other flags can be set as well.
     */
    private static void assertStarts(Class<?> screen, String url, String title, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(Constants.URL));
        assertEquals(title, intent.getStringExtra(Constants.TITLE));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void opensWebViewsAndOtherScreens() {
        bridge.LaunchWebViewSetTitle("file:///android_asset/www/lists/days.html", "Days");
        assertStarts(WebviewActivity.class, "file:///android_asset/www/lists/days.html", "Days", nextStarted());
        bridge.LaunchWebView("file:///android_asset/www/lists/days.html");
        // Without a title the TITLE extra is null.
        assertStarts(WebviewActivity.class, "file:///android_asset/www/lists/days.html", null, nextStarted());
        bridge.LaunchRemoteWebView("https://news.example/a.html");
        assertStarts(RemoteWebviewActivity.class, "https://news.example/a.html", null, nextStarted());

        bridge.LaunchWebViewAudioSetTitle("file:///android_asset/www/learn/vowels.html", "Vowels");
        Intent audio = nextStarted();
        assertStarts(WebviewWithAudioActivity.class, "file:///android_asset/www/learn/vowels.html", "Vowels", audio);
        // The audio screen is set up from the intent just started, and its volume keys act on the
        // music stream.
        assertEquals(AudioManager.STREAM_MUSIC, Robolectric.buildActivity(WebviewWithAudioActivity.class, audio)
                .setup().get().getVolumeControlStream());

        bridge.LaunchLearn();
        assertEquals(ActionBarTabsActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge.LaunchGooglePlay("market://details?id=com.brariNor.activities");
        Intent play = nextStarted();
        // The Play link is passed on as the intent's data with no action, while the browser link
        // below gets ACTION_VIEW.
        assertEquals("market://details?id=com.brariNor.activities", play.getDataString());
        assertEquals(null, play.getAction());
        bridge.LaunchBrowserIntent("https://pages.example/");
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    @Test
    public void copiesTextToTheClipboardButNotEmptyText() {
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of spaces only counts as empty: a toast asks for text and the clipboard stays
        // unset.
        bridge.CopyMessage("  ");
        assertEquals("Textarea is empty. Type something first.", ShadowToast.getTextOfLatestToast());
        assertFalse(clipboard.hasPrimaryClip());

        bridge.CopyMessage("namaste");
        // Non-empty text becomes the first item of the primary clip.
        assertEquals("namaste", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTextAndTheCanvasPicture() {
        bridge.ShareMessage("hello");
        Intent text = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello", text.getStringExtra(Intent.EXTRA_TEXT));

        // A 1x1 PNG, as canvas.toDataURL gives it; it waits for the storage permission.
        bridge.SharePicActivity("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
        // Without storage permission the first step only starts the permission request, and the
        // null that follows shows nothing else was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        assertNull(nextStarted());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, delivering result code 1 to the screen, even with empty
        // arrays, lets the share go on.
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);
        Intent chooser = nextStarted();
        Intent picture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, picture.getAction());
        assertEquals("image/png", picture.getType());
        // The chooser holds an ACTION_SEND of image/png with a stream extra.
        assertNotNull(picture.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void playsAnAssetSound() {
        // Gives every data source 1000 ms of media and no preparation delay, so ShadowMediaPlayer
        // has media info for the asset path.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        bridge.PlaySound("www/audio/nna.mp3");
        // Reads the bridge's mp field directly to check that playback has started.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(bridge.mp).getState());
    }
}
