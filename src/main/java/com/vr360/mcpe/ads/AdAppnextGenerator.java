/*
 * Carries out the MonetizationGenerator contract with Appnext. It builds a standard banner that
 * starts loading at once, and it loads and shows interstitials, sending each event to the
 * delegate. Appnext's own Interstitial class is imported, so the app's Interstitial descriptor is
 * written with its full name throughout. loadInterstitial replaces the held Appnext interstitial,
 * and showInterstitial shows that one only once Appnext reports it loaded.
 */
package com.vr360.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class AdAppnextGenerator extends MonetizationGenerator {
    private Interstitial interstitialAppnext;

    @Override
    public View inflateAndReturnBaner(final Activity context, String placementId) {
        final BannerView bv = new BannerView(context);
        bv.setPlacementId(placementId);
        bv.setBannerSize(BannerSize.BANNER);
        // Loading starts with a default BannerAdRequest before the listener is attached.
        bv.loadAd(new BannerAdRequest());
        bv.setBannerListener(new BannerListener() {
            public void onError(AppnextError error) {
                super.onError(error);
                delegate.onBannerLoadFailed();
            }
        });
        return bv;
    }

    @Override
    public void loadInterstitial(final Activity context, final com.vr360.mcpe.panel.Interstitial interstitial) {
        // The placement id comes from the app's descriptor. The descriptor itself is captured by
        // each callback below, so the delegate learns which placement the event belongs to.
        interstitialAppnext = new Interstitial(context, interstitial.getPlacementId());
        interstitialAppnext.loadAd();
        interstitialAppnext.setOnAdErrorCallback(new OnAdError() {
            public void adError(String error) {
                delegate.onInterstitialLoadFailed(interstitial);
            }
        });
        interstitialAppnext.setOnAdClosedCallback(new OnAdClosed() {
            public void onAdClosed() {
                delegate.onInterstitialClosed(interstitial);
            }
        });
        interstitialAppnext.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                delegate.onInterstitialAdClicked(interstitial);
            }
        });
        interstitialAppnext.setOnAdLoadedCallback(new OnAdLoaded() {
            // The bannerID Appnext passes in is ignored. Only the app's descriptor is forwarded.
            public void adLoaded(String bannerID) {
                delegate.onInterstitialLoaded(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(com.vr360.mcpe.panel.Interstitial interstitial) {
        // Falls back to onInterstitialNotLoadedInTime when nothing was loaded or the load has not
        // finished.
        if (interstitialAppnext != null && interstitialAppnext.isAdLoaded()) {
            interstitialAppnext.showAd();
            delegate.onInterstitialShowed(interstitial);
        } else
            delegate.onInterstitialNotLoadedInTime(interstitial);
    }
}
