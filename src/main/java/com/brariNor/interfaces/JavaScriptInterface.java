/*
 * Exposes methods that JavaScript in a web page can call to leave the page and act on the device:
 * open local or remote webviews, hand a URL to another app, copy text to the clipboard, share
 * text, play a sound from the assets, and save a canvas drawing and share it. Every launch goes
 * through startActivityAsNewTask, which starts the activity from the MyApplication context. Each
 * instance keeps its own MediaPlayer in mp. The static sPendingPicture holds a drawing across a
 * storage permission request. onStoragePermissionResult must be called with the answer for that
 * drawing to be shared.
 */
package com.brariNor.interfaces;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.brariNor.activities.MyApplication;
import com.brariNor.activities.RemoteWebviewActivity;
import com.brariNor.activities.WebviewActivity;
import com.brariNor.activities.WebviewWithAudioActivity;
import com.brariNor.data.Constants;
import com.brariNor.nepaliCopy.ApplicationController;
import com.brariNor.utils.NavigationIntentProvider;
import com.brariNor.utils.ShareUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class JavaScriptInterface {

    /**
     * Opens RemoteWebviewActivity with only the URL extra and no title extra.
     */
    @JavascriptInterface
    public void LaunchRemoteWebView(String url) {
        Intent intent = new Intent(MyApplication.getContext(), RemoteWebviewActivity.class);
        intent.putExtra(Constants.URL, url);
        startActivityAsNewTask(intent);
    }

    /**
     * The title extra is added only when the title is non-empty, so LaunchWebView, which passes
     * "", starts the activity without one.
     */
    @JavascriptInterface
    public void LaunchWebViewSetTitle(String url, String title) {
        Intent intent = new Intent(MyApplication.getContext(), WebviewActivity.class);
        intent.putExtra(Constants.URL, url);
        if (title != null && !title.isEmpty()) {
            intent.putExtra(Constants.TITLE, title);
        }
        startActivityAsNewTask(intent);
    }

    /**
     * Works like LaunchWebViewSetTitle but opens WebviewWithAudioActivity.
     */
    @JavascriptInterface
    public void LaunchWebViewAudioSetTitle(String url, String title) {
        Intent intent = new Intent(MyApplication.getContext(), WebviewWithAudioActivity.class);
        intent.putExtra(Constants.URL, url);
        if (title != null && !title.isEmpty()) {
            intent.putExtra(Constants.TITLE, title);
        }
        startActivityAsNewTask(intent);
    }

    @JavascriptInterface
    public void LaunchWebView(String url) {
        LaunchWebViewSetTitle(url, "");
    }

    /**
     * When isRemote is true the remote activity opens; otherwise the local webview opens with no
     * title.
     */
    @JavascriptInterface
    public void LaunchWebView(String url, Boolean isRemote) {
        if (isRemote) {
            LaunchRemoteWebView(url);
        } else {
            LaunchWebView(url);
        }
    }

    @JavascriptInterface
    public void LaunchDefaultIntent(String url) {
        // The intent gets data but no action, so the system picks whatever activity matches that
        // URI.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        startActivityAsNewTask(intent);
    }

    @JavascriptInterface
    public void LaunchBrowserIntent(String url) {
        // ACTION_VIEW lets the system pick an app that can view the URL.
        startActivityAsNewTask(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @JavascriptInterface
    public void CopyMessage(String msg) {
        // Stores the data on clipboard
        String toastMsg;
        Context context = MyApplication.getContext();
        // Text made only of whitespace counts as empty. For example "   " shows the warning toast
        // and leaves the clipboard unchanged.
        if (msg.trim().length() == 0) {
            toastMsg = "Textarea is empty. Type something first.";
        } else {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            // Below HONEYCOMB the older android.text.ClipboardManager is the only one available.
            // Newer versions store a ClipData labelled "Your Msg".
            if (currentapiVersion < android.os.Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) MyApplication.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(msg);
            } else {

                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) MyApplication.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("Your Msg", msg);
                clipboard.setPrimaryClip(clip);

            }
            toastMsg = "Copied to Clipboard";
        }
        Toast toast = Toast.makeText(context, toastMsg, Toast.LENGTH_LONG);
        toast.show();
    }

    @JavascriptInterface
    @SuppressLint("NewApi")
    public void ShareMessage(String message) {
        ShareUtil shareObj = new ShareUtil();
        shareObj.ShareMessage(message);
    }

    @JavascriptInterface
    public void LaunchGooglePlay(String app_package) {
        // The argument is parsed as a URI unchanged, so it must already be a full link and not a
        // bare package name.
        LaunchDefaultIntent(app_package);
    }

    /**
     * Activities are started from the MyApplication context and not from an Activity. Android
     * requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an Activity.
     */
    private void startActivityAsNewTask(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    @JavascriptInterface
    public void LaunchVideos() {
            startActivityAsNewTask(NavigationIntentProvider.getVideosIntent());
    }

    @JavascriptInterface
    public void LaunchLearn() {
        startActivityAsNewTask(NavigationIntentProvider.getLettersIntent());
    }


    /**
     * Player for PlaySound. It is null when no sound is loaded or after a sound ends or fails.
     */
    MediaPlayer mp;

    @JavascriptInterface
    private void StopPlaying() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    @JavascriptInterface
    public void PlaySound(String soundAssetfile) {
        // A sound that is still playing is stopped and released before a new player replaces it.
        if (mp != null && mp.isPlaying()) {
            StopPlaying();
        }
        try {
            mp = new MediaPlayer();
            mp.reset();
            // soundAssetfile is a path inside the assets. The descriptor's offset and length
            // locate that asset's bytes inside the package file.
            AssetFileDescriptor descriptor = MyApplication.getContext()
                    .getAssets().openFd(soundAssetfile);
            mp.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(), descriptor.getLength());
            // When the sound finishes the player is released at once, so mp is null again after
            // each completed sound.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    StopPlaying();

                }
            });

            // prepare runs synchronously and must finish before start. An error at either step
            // goes to the catch block.
            mp.prepare();

            mp.start();
        } catch (IllegalStateException | IOException e) {
            // On failure the stack trace is logged and the half-built player is released and
            // cleared.
            e.printStackTrace();
            mp.release();
            mp = null;
        }

    }

    /**
     * Request code passed to requestPermissions, so the answer can be matched to this request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write access are requested together, although only write access is checked.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** The canvas picture that waits for the storage permission. */
    private static String sPendingPicture;

    /**
     * Asks for storage access only when write access is missing. The answer arrives later through
     * the activity's permission callback, not through this call.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * Called with the answer to the storage permission request: the waiting picture is shared
     * once the permission is granted.
     */
    public static void onStoragePermissionResult() {
        // The pending picture is cleared before anything else, so each picture is shared at most
        // once. If access was denied, the picture is dropped.
        String picture = sPendingPicture;
        sPendingPicture = null;
        if (picture != null && canWriteStorage()) {
            new JavaScriptInterface().SharePicActivity(picture);
        }
    }

    /**
     * Checks write access against the application context, so no Activity is needed.
     */
    private static boolean canWriteStorage() {
        return ActivityCompat.checkSelfPermission(MyApplication.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Expects a data URL of the form "data:image/png;base64,<payload>". It decodes the payload to
     * a bitmap and writes it as a PNG to the external storage root. It then adds the bitmap to the
     * MediaStore and shares the returned content URI.
     */
    @JavascriptInterface
    public void SharePicActivity(String imgdata) {
        // The request is answered later, so the picture waits for it instead of failing to save.
        if (!canWriteStorage()) {
            // Only the most recent picture is kept, so a second call before the answer replaces
            // the first picture.
            sPendingPicture = imgdata;
            // The permission request needs the current Activity, which comes from
            // ApplicationController.
            verifyStoragePermissions(((ApplicationController) ApplicationController.getContext()).getCurrentActivity());
            return;
        }
        // The pattern is anchored at the start, so the split gives an empty first element and the
        // payload second. For example "data:image/png;base64,ABC" gives ["", "ABC"]. Only PNG data
        // URLs match.
        String splitDataArray[] = imgdata.split("^data:image/(png);base64,");
        byte[] decodedString = Base64.decode(splitDataArray[1], Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                decodedString.length);
        String path = Environment.getExternalStorageDirectory().toString();
        OutputStream fOut = null;
        // The file name is fixed, so each share overwrites the previous drawing on disk.
        String fileName = "NepaliCanvas.png";
        File file = new File(path, fileName); // the File to save to
        try {
            fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            decodedByte.compress(Bitmap.CompressFormat.PNG, 100, fOut); // saving the Bitmap to a file as a PNG

            fOut.flush();

            // insert into the media store to get a content uri for sharing
            String imgurl = MediaStore.Images.Media.insertImage(MyApplication.getContext().getContentResolver(), decodedByte, fileName, null);
            // insertImage returns the URI string of the new MediaStore entry. That entry is built
            // from the bitmap, not from the file written above.
            Uri uri = Uri.parse(imgurl);
            ShareUtil shareObj = new ShareUtil();
            shareObj.SharePic(uri);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is closed whether the save and share
            // succeeded or threw.
            try {
                if (fOut != null)
                    fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
