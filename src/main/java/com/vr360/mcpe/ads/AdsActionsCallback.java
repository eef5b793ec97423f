/*
 * Events that ad generators send back to the app. Every interstitial event carries the
 * Interstitial it concerns, so one receiver can tell placements apart. Banner failures carry no
 * argument.
 */
package com.vr360.mcpe.ads;

import com.vr360.mcpe.panel.Interstitial;

public interface AdsActionsCallback {

    void onInterstitialLoaded(Interstitial interstitial);

    void onInterstitialLoadFailed(Interstitial interstitial);

    void onInterstitialShowed(Interstitial interstitial);

    void onInterstitialAdClicked(Interstitial interstitial);

    void onInterstitialClosed(Interstitial interstitial);

    /**
     * Sent by showInterstitial when no ad is ready at the moment of showing.
     */
    void onInterstitialNotLoadedInTime(Interstitial interstitial);

    void onBannerLoadFailed();
}
