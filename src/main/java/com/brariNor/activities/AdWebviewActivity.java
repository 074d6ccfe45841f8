/*
 * Web-view screen that loads an interstitial ad while it is created and asks for it to be shown on
 * the up arrow or on back. Up is consumed here, so the parent's finish() for it is skipped; back
 * still closes the screen afterwards.
 */
package com.brariNor.activities;

import android.os.Bundle;
import android.view.MenuItem;

public class AdWebviewActivity extends WebviewActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadInterstitialAd();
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
        showInterstitialAd();
        super.onBackPressed();
    }
}
