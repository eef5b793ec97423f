/*
 * Carries out the MonetizationGenerator contract with StartApp. Each entry point initialises the
 * SDK with the given placement id and turns off its splash before creating an ad. The banner
 * reports only load failures. The interstitial path reports loaded and failed from loadAd.
 * Display, click and close events come from a listener attached only when showInterstitial runs.
 */
package com.vr360.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.vr360.mcpe.panel.Interstitial;

public class AdStartappGenerator extends MonetizationGenerator {
    private StartAppAd startAppAd;

    @Override
    public View inflateAndReturnBaner(final Activity context, String placementId) {
        // Initialisation runs on every banner request, with a third argument of true. The
        // interstitial path passes false.
        StartAppSDK.init(context, placementId, true);
        StartAppAd.disableSplash();
        Banner startAppBanner = new Banner(context);
        startAppBanner.setBannerListener(new BannerListener() {
            public void onReceiveAd(View view) {

            }

            // The receive and click callbacks below are empty, so only failures reach the
            // delegate.
            public void onFailedToReceiveAd(View view) {
                delegate.onBannerLoadFailed();
            }

            public void onClick(View view) {

            }
        });
        return startAppBanner;
    }

    @Override
    public void loadInterstitial(Activity context, final Interstitial interstitial) {
        StartAppSDK.init(context, interstitial.getPlacementId(), false);
        StartAppAd.disableSplash();
        // Each call replaces any earlier StartAppAd, so showInterstitial acts on the newest one.
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                delegate.onInterstitialLoaded(interstitial);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                delegate.onInterstitialLoadFailed(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(final Interstitial interstitial) {
        // isReady is false before a load finishes, which leads to onInterstitialNotLoadedInTime.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    delegate.onInterstitialClosed(interstitial);
                }

                @Override
                public void adDisplayed(Ad ad) {
                    delegate.onInterstitialShowed(interstitial);
                }

                @Override
                public void adClicked(Ad ad) {
                    delegate.onInterstitialAdClicked(interstitial);
                }

                // A failure to display at show time is reported as onInterstitialLoadFailed, the
                // same event as a failed load.
                @Override
                public void adNotDisplayed(Ad ad) {
                    delegate.onInterstitialLoadFailed(interstitial);
                }
            });
        } else
            delegate.onInterstitialNotLoadedInTime(interstitial);
    }
}
