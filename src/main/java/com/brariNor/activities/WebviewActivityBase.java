/*
 * Base for web-view screens. It places an ImprovedWebViewFragment into the webview container,
 * reads the URL and TITLE extras, and passes the URL and an AppWebviewClient to the fragment. Back
 * first walks the web view's own history. Subclasses load another URL or reload through the same
 * fragment.
 */
package com.brariNor.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import com.brariNor.WebviewClients.AppWebviewClient;
import com.brariNor.data.Constants;
import com.brariNor.fragments.ImprovedWebViewFragment;
import com.brariNor.nepaliCopy.ApplicationController;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class WebviewActivityBase extends BaseActivity {

    String url = null;
    /**
     * Created with the field, so each activity instance owns one fragment, and every helper here
     * talks to it.
     */
    ImprovedWebViewFragment fragment = new ImprovedWebViewFragment();
    WebView mWebView;
    protected ApplicationController mMyApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_webview);
        mMyApp = (ApplicationController) getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        replaceFragment(R.id.webview, fragment, fragment.getTag());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString(Constants.URL) != null)
                url = extras.getString(Constants.URL);
            if (extras.getString(Constants.TITLE) != null)
                getSupportActionBar().setTitle(extras.getString(Constants.TITLE));
        }
        // url stays null if the extra is missing, and is passed on to the fragment as null.
        fragment.loadUrl(url);
        fragment.setCustomWebViewClient(new AppWebviewClient());
    }

    protected void loadUrl(String url) {
        fragment.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up always closes the screen here; subclasses that override this method change that.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            mWebView = fragment.getWebView();
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        // If it wasn't the Back key or there's no web page history, bubble up
        // to the default system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    protected ImprovedWebViewFragment getWebViewFragment() {
        return fragment;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so that its font injection applies to views inflated
        // by this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Reloads the fragment's current page; RemoteWebviewActivity's refresh item calls this.
     */
    protected void reload(){
        fragment.getWebView().reload();
    }


}
