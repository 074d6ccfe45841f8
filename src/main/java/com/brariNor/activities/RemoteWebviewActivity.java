/*
 * Shows a given URL in the ad-backed web view. It uses a close icon, a title rendered from HTML
 * and the URL's host as subtitle. The menu shares the URL or reloads the page. Up simply finishes,
 * replacing the interstitial step inherited from AdWebviewActivity.
 */
package com.brariNor.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import com.brariNor.data.Constants;
import com.brariNor.utils.ShareUtil;

import java.net.URL;

/*Provides web view functionality for any given url
    Tried to make is generic.
    expected parameters:
    Constants.URL
    Constants.TITLE*/
public class RemoteWebviewActivity extends AdWebviewActivity {

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_24dp);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString(Constants.URL) != null)
                url = extras.getString(Constants.URL);
            if (extras.getString(Constants.TITLE) != null)
                getSupportActionBar().setTitle(Html.fromHtml(extras.getString(Constants.TITLE)));
            try {
                // A null or malformed URL throws here and is swallowed, so the subtitle is just
                // left out.
                URL urlObj = new URL(url);
                String baseUrl = urlObj.getHost().toString();
                getSupportActionBar().setSubtitle(baseUrl);
            } catch (Exception e) {
            }
        }
        // Loads this class's own url field, which is read from the same URL extra the base class
        // reads.
        super.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remote_webview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_share) {
            ShareUtil util = new ShareUtil();
            // Shares the URL string itself, not the page title.
            util.ShareMessage(url);
            return true;
        } else if (id == R.id.action_refresh) {
            reload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
