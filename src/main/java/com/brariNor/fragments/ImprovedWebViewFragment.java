/*
 * Hosts a WebView inside a fragment. onCreateView builds, configures and loads it. loadUrl stores
 * a URL and loads it at once while the view exists, and the lifecycle callbacks pause, resume and
 * destroy the WebView. mIsWebViewAvailable is true from view creation until onDestroyView, and
 * both getWebView and loadUrl check it. A client given to setCustomWebViewClient is attached only
 * in onActivityCreated.
 */
package com.brariNor.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brariNor.activities.MyApplication;
import com.brariNor.activities.R;
import com.brariNor.data.LinksRepo;
import com.brariNor.interfaces.JavaScriptInterface;

public class ImprovedWebViewFragment extends Fragment {

    private WebView mWebView;
    private WebViewClient mWebViewClient;
    private ProgressBar mProgressBar;
    private String mUrl = null;
    private boolean mIsWebViewAvailable;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);
        // If the view is recreated for the same fragment instance, the previous WebView is still
        // held here, so it is destroyed before a new one replaces it.
        if (mWebView != null) {
            mWebView.destroy();
        }

        View view = inflater.inflate(R.layout.activity_webview, container, false);
        mWebView = (WebView) view.findViewById(R.id.webview);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mIsWebViewAvailable = true;

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setScrollbarFadingEnabled(true);
        final JavaScriptInterface jsi = new JavaScriptInterface();
        // Only the pages the app ships or serves from its own site get the bridge; a link taken
        // from an outside feed runs without it.
        Uri page = Uri.parse(String.valueOf(mUrl)), site = Uri.parse(new LinksRepo().getVideosMenuPageUrl());
        // When mUrl is null, String.valueOf gives the text "null". That parses to a URI with no
        // scheme or host, so neither check matches and no bridge is added.
        if (page.toString().startsWith("file:///android_asset/")
                || site.getScheme().equals(page.getScheme()) && site.getHost().equals(page.getHost())) {
            mWebView.addJavascriptInterface(jsi, "JSInterface");
        }
        // 5 * 1024 * 1024 = 5,242,880 bytes of application cache, stored under the app's cache
        // directory.
        mWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
        final String path = MyApplication.getContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(path);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebChromeClient(new WebChromeClient(){
            // The bar reappears whenever a load reports under 100 while it is hidden, and it hides
            // again at 100. For example, 30 then 70 keep it visible and advancing, and 100 hides
            // it.
            public void onProgressChanged(WebView view, int progress) {
                if (progress < 100 && mProgressBar.getVisibility() == ProgressBar.GONE){
                    mProgressBar.setVisibility(ProgressBar.VISIBLE);
                }
                mProgressBar.setProgress(progress);
                if (progress == 100) {
                    mProgressBar.setVisibility(ProgressBar.GONE);
                }
            }
        });
        mWebView.loadUrl(mUrl);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The client is attached only here, so setCustomWebViewClient must be called before the
        // activity is created. A later call is stored but takes effect only at the next
        // onActivityCreated.
        if (mWebViewClient != null){
            mWebView.setWebViewClient(mWebViewClient);
        }
    }

    public void setCustomWebViewClient(WebViewClient client){
        mWebViewClient = client;
    }

    public void loadUrl(String url){
        // The URL is kept even when no view exists, so the next onCreateView loads it.
        mUrl = url;
        if (mIsWebViewAvailable){
            getWebView().loadUrl(url);
        }else{
            Log.w("ImprovedWebViewFragment", "WebView cannot be found. Check the view and fragment have been loaded.");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // From here on, getWebView returns null and loadUrl only logs, until onCreateView sets the
        // flag again.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if(mWebView!=null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public WebView getWebView(){
        return mIsWebViewAvailable ? mWebView : null;
    }

}
