/*
 * Declares two calls on an interstitial ad: one loads it and one shows it.
 */
package com.brariNor.interfaces;

public interface IInterstitialAdInterface {

    void loadInterstitial();
    void showInterstitialAd();
}
