/*
 * Carries out the MonetizationGenerator contract with Google Mobile Ads. It returns a smart-size
 * banner view and loads an interstitial for a placement, then shows it on request. SDK events go
 * to the inherited delegate. Each loadInterstitial call replaces the held InterstitialAd, so
 * showInterstitial acts on the most recent load. The delegate must be set first because the
 * listeners call it directly.
 */
package com.vr360.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vr360.mcpe.panel.Interstitial;

public class AdAdmobGenerator extends MonetizationGenerator {
    private InterstitialAd interstitialAd;

    @Override
    public View inflateAndReturnBaner(final Activity activity, String placementId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(placementId);
        // Only load failures reach the delegate. Other banner events use AdListener's default
        // behaviour.
        adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                delegate.onBannerLoadFailed();
            }
        });
        return adView;
    }

    @Override
    public void loadInterstitial(final Activity activity, final Interstitial interstitial) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(interstitial.getPlacementId());
        // The request is built with no options, so no extra targeting goes with it.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                delegate.onInterstitialLoadFailed(interstitial);
            }

            public void onAdClosed() {
                delegate.onInterstitialClosed(interstitial);
            }

            public void onAdClicked() {
                delegate.onInterstitialAdClicked(interstitial);
            }

            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                delegate.onInterstitialLoaded(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        // The null check covers showInterstitial being called before any loadInterstitial.
        // isLoaded is false while a load is still pending or after it failed. Both cases report
        // onInterstitialNotLoadedInTime.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Shown is reported right after show() returns, not from an SDK callback.
            delegate.onInterstitialShowed(interstitial);
        } else
            delegate.onInterstitialNotLoadedInTime(interstitial);
    }
}
