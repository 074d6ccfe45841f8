/*
 * Web-view screen that adds a type menu to the shared base menu. It loads an interstitial and
 * shows it on up or back instead of closing.
 */
package com.brariNor.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class TypeWebviewActivity extends WebviewActivityBase {

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_type_webview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_type, menu);
        // Both inflate into the same Menu, so the screen shows its own items together with rating,
        // social page and privacy policy.
        getMenuInflater().inflate(R.menu.base, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showInterstitialAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this screen here.
        showInterstitialAd();
    }


}
