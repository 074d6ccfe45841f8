/*
 * Each public method wraps its payload in an ACTION_SEND intent of the matching MIME type and
 * hands it to startChooser.
 */
package com.brariNor.utils;

import android.content.Intent;
import android.net.Uri;

import com.brariNor.activities.MyApplication;

/**
 * Shares text or a PNG through the system chooser, started from the application context.
 */
public class ShareUtil {

    public void ShareMessage(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startChooser(intent);
    }

    public void SharePic(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startChooser(intent);
    }

    private void startChooser(Intent intent) {
        Intent chooser = Intent.createChooser(intent, "Share");
        // Starting an activity from a non-activity context requires a new task; without this flag
        // the call throws.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(chooser);
    }
}
