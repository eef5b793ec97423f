/*
 * Carries out the MonetizationGenerator contract with Facebook Audience Network. It creates a
 * 50dp-high banner that loads at once, and it loads and shows interstitials, forwarding events to
 * the delegate. Unlike the other generators, it reports the shown event from the SDK's displayed
 * callback rather than right after calling show. loadInterstitial replaces the held InterstitialAd
 * each time.
 */
package com.vr360.mcpe.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.vr360.mcpe.panel.Interstitial;

public class AdFacebookGenerator extends MonetizationGenerator {
    private InterstitialAd interstitialAd;

    @Override
    public View inflateAndReturnBaner(final Activity context, String placementId) {
        AdView adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        adView.loadAd();

        // Only onError reaches the delegate. The loaded, clicked and impression callbacks are
        // empty.
        adView.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {
                // Logs the SDK message under a fixed tag before telling the delegate, so the
                // reason for the failure can be seen in logcat.
                Log.d("ERROR FACEBOOK BANNER", "Error " + adError.getErrorMessage());
                delegate.onBannerLoadFailed();
            }

            public void onAdLoaded(Ad ad) {
                // Code to be executed when an ad finishes loading.
            }

            public void onAdClicked(Ad ad) {
                // Code to be executed when the user clicks on an ad.
            }

            public void onLoggingImpression(Ad ad) {
                // Code to be executed when the impression of an ad is logged.
            }
        });
        return adView;
    }

    @Override
    public void loadInterstitial(final Activity context, final Interstitial interstitial) {
        interstitialAd = new InterstitialAd(context, interstitial.getPlacementId());
        // The listener is attached before loadAd on the last line, so even an immediate load
        // result reaches the delegate.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                delegate.onInterstitialShowed(interstitial);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                delegate.onInterstitialClosed(interstitial);
            }

            // Covers failures at any stage the SDK reports, and all of them are passed on as load
            // failures.
            @Override
            public void onError(Ad ad, AdError adError) {
                delegate.onInterstitialLoadFailed(interstitial);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                delegate.onInterstitialLoaded(interstitial);
            }

            @Override
            public void onAdClicked(Ad ad) {
                delegate.onInterstitialAdClicked(interstitial);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Code to be executed when the impression of an ad is logged.
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        // No shown event is sent here. onInterstitialDisplayed above sends it once the SDK
        // actually displays the ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else
            delegate.onInterstitialNotLoadedInTime(interstitial);
    }
}
