// Stand-in for the AdMob SDK (not served here; ad services are not rebuilt): an interstitial that
// loads when its unit id is not empty, and once shown closes at once.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdStandIn;

public class InterstitialAd {

    private final AdStandIn ad = new AdStandIn();
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The request is unused, and every failure reports ERROR_CODE_INVALID_REQUEST, unlike the
        // real SDK, which sends the request.
        ad.load(adUnitId, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show(() -> adListener.onAdClosed());
    }
}
