/*
 * Wraps one lazily created interstitial ad for a single activity, and both outcomes of showing end
 * by finishing that activity. loadInterstitial requests an ad on roughly half of its calls.
 * showInterstitialAd later either shows a loaded ad, whose close callback finishes the activity,
 * or finishes the activity at once when no ad is ready.
 */
package com.brariNor.utils;

import android.app.Activity;
import android.util.Log;

import com.brariNor.activities.MyApplication;
import com.brariNor.activities.R;
import com.brariNor.interfaces.IInterstitialAdInterface;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdUtil implements IInterstitialAdInterface {

    InterstitialAd mInterstitialAd;
    Activity mActivity;

    public InterstitialAdUtil(Activity activity)
    {
        mActivity = activity;
    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(MyApplication.getContext());
        interstitialAd.setAdUnitId(MyApplication.getContext()
                .getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            // Closing the ad is what ends the activity when an ad was actually shown.
            @Override
            public void onAdClosed() {
                mActivity.finish();
            }
        });
        return interstitialAd;
    }


    @Override
    public void loadInterstitial() {
        double probability = Math.random();
        Log.d("Ad Probability", String.valueOf(probability));
        // Math.random returns a value in [0, 1), so about half of the calls load an ad. A value of
        // 0.73 requests an ad; 0.31 skips loading, and the later show call just finishes the
        // activity.
        if (probability > 0.50) {
            if (mInterstitialAd == null) {
                mInterstitialAd = newInterstitialAd();
            }
            AdRequest request = new AdRequest.Builder().setRequestAgent("android_studio:ad_template")
                    .addTestDevice("3974CA87D53240B9DC3B57700EC4F9DB")
                    .addTestDevice("F34E94A9FCA947EB48DEB9BF8CAA77B7")
                    .build();
            mInterstitialAd.loadAd(request);


        }
    }

    @Override
    public void showInterstitialAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mActivity.finish();
        }

    }
}
