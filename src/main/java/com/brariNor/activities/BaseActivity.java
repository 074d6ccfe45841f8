/*
 * Common base for the app's screens. It inflates a shell layout holding a banner ad and a content
 * frame, and routes each setContentView overload it overrides into that frame, so subclasses keep
 * the banner. It registers itself with ApplicationController as the current activity on resume,
 * and clears that on pause or destroy only while it is still the registered one. The options menu
 * covers rating, a social page and the privacy policy. Helpers load and show an interstitial ad,
 * swap fragments, look up package versions and relaunch the screen.
 */
package com.brariNor.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brariNor.data.Constants;
import com.brariNor.interfaces.JavaScriptInterface;
import com.brariNor.nepaliCopy.ApplicationController;
import com.brariNor.utils.InterstitialAdUtil;
import com.brariNor.utils.NavigationIntentProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("deprecation")
public abstract class BaseActivity extends AppCompatActivity {

    protected ApplicationController mMyApp;
    private FrameLayout mContentFrame;
    private InterstitialAdUtil adUtil;

    @SuppressWarnings("unused")
    private boolean hasFlash;

    @SuppressWarnings("unused")
    private Camera mCamera;
    @SuppressWarnings("unused")
    Camera.Parameters params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super because this class's own setContentView writes into mContentFrame, which is
        // not found until the shell exists.
        super.setContentView(R.layout.activity_base);
        mMyApp = (ApplicationController) getApplicationContext();
        setTitle(R.string.app_name);
        // Must be set before any subclass calls setContentView, so subclasses call it only after
        // super.onCreate.
        mContentFrame = (FrameLayout) findViewById(R.id.base_frame);
        loadBannerAd();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString(Constants.TITLE) != null) {
                // A TITLE extra replaces the app-name title set above.
                super.setTitle(extras.getString(Constants.TITLE));
            }
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so that the app-wide current-activity slot stops pointing
        // at this screen once it pauses.
        clearReferences();
        super.onPause();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume registers the screen again, so it becomes current again after another
        // screen has cleared itself.
        mMyApp.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        clearReferences();
        super.onDestroy();
    }

    private void clearReferences() {
        // The equals guard keeps a screen that pauses after a newer one has resumed from wiping
        // out the newer registration.
        if (this.equals(mMyApp.getCurrentActivity())) {
            mMyApp.setCurrentActivity(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The bridge's canvas share waits for the storage permission's answer.
        JavaScriptInterface.onStoragePermissionResult();
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflated against mContentFrame with attachToRoot false, so the frame's layout params
        // apply. It is then passed to the View overload, which clears the frame first.
        setContentView(getLayoutInflater().inflate(layoutResId, mContentFrame, false));
    }

    @Override
    public void setContentView(View v) {
        mContentFrame.removeAllViews();
        mContentFrame.addView(v);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        mContentFrame.removeAllViews();
        addContentView(v, params);
    }

    @Override
    public void addContentView(View v, ViewGroup.LayoutParams params) {
        // Adds without clearing, so repeated calls stack views in the frame.
        mContentFrame.addView(v, params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.base, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate_app) {
            // The market string is parsed as a URI and sent with no action, so the system resolves
            // it from its data alone.
            LaunchDefaultIntent(getString(R.string.market_app_package));
            return true;
        } else if (id == R.id.action_facebook) {
            NavigationIntentProvider.launchFacebookPageIntent();
            return true;
        } else if (id == R.id.action_privacy_policy) {
            LaunchDefaultViewIntent(getString(R.string.link_privacy_policy));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * loadInterstitialAd must have run first, because adUtil is only created there.
     */
    protected void showInterstitialAd() {
        adUtil.showInterstitialAd();
    }

    /* replace a fragment with other fragment
     * pass the layout on which you want to replace. recommended layout id */
    protected void replaceFragment(@IdRes int layoutId, @NonNull Fragment fragment, @NonNull String Tag) {
        // Not added to the back stack, so back does not undo the swap.
        getSupportFragmentManager().beginTransaction()
                .replace(layoutId, fragment, Tag)
                .disallowAddToBackStack()
                .commit();
    }

    /**
     * Scans installed apps for an exact package-name match and returns its versionCode. It returns
     * -1 if the package is absent or the lookup fails.
     */
    protected int getPackageVersionCode(String packageName) {
        int versionCode = -1;
        for (ApplicationInfo mApplication : getPackageManager().getInstalledApplications(0)) {
            if (mApplication.packageName.equals(packageName)) {
                try {
                    versionCode = getPackageManager().getPackageInfo(mApplication.packageName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }
                return versionCode;
            }
        }
        return versionCode;
    }

    public void LaunchDefaultIntent(String packageName) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(packageName));
        startActivity(intent);
    }

    public void LaunchDefaultViewIntent(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Finishes and restarts with the same intent, so extras such as TITLE and URL carry over to
     * the new instance.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    protected void loadInterstitialAd(){
        // Each call creates a new InterstitialAdUtil, which replaces any earlier one.
        adUtil = new InterstitialAdUtil(BaseActivity.this);
        adUtil.loadInterstitial();
    }

    protected void loadBannerAd(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The listed test device IDs receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .addTestDevice("3974CA87D53240B9DC3B57700EC4F9DB")
                .addTestDevice("A00D8EBCDF7DB4503DF2FD2DCF748246")
                .addTestDevice("F34E94A9FCA947EB48DEB9BF8CAA77B7")
                .build();
        mAdView.loadAd(adRequest);
    }
}
