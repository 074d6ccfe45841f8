package com.brariNor.WebviewClients;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brariNor.activities.MyApplication;
import com.brariNor.activities.WebviewActivity;
import com.brariNor.data.Constants;

public class AppWebviewClient extends WebViewClient {
    private boolean mLoaded = false;
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Favicon misses are ignored so a page without one still shows; any other failure swaps
        // the page for the bundled error page.
        if (!failingUrl.endsWith("favicon.ico")) {
            view.loadUrl("file:///android_asset/www/error.html");
        }
        Log.d("webviewclient", "error received desc:" + description + " failing url: " + failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Before the first page finishes every navigation stays in this view, so redirects during
        // the initial load are not split off.
        if (mLoaded) {
            try {
                // Later links open in a new WebviewActivity built from the application context,
                // which is why FLAG_ACTIVITY_NEW_TASK is required.
                Intent intent = new Intent(MyApplication.getContext().getApplicationContext(),
                        WebviewActivity.class);
                intent.putExtra(Constants.URL, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().getApplicationContext().startActivity(intent);
                return true;
            } catch (Exception e) {
                Log.e("WebViewClient", e.getMessage());
                return false;
            }
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mLoaded = true;
    }

    /**
     * On API 23 and up this overload is called instead, for sub-resources too; a failed page is
     * forwarded to the older handler so both paths share the favicon rule and the error page.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        //Pass the error messages of the page itself to the original target method.
        if (request.isForMainFrame()) {
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }
}
