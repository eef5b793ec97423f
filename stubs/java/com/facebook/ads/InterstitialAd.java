// Stand-in for Facebook's audience network SDK (not served here; ad services are not rebuilt): an
// interstitial that loads when its placement id is not empty, and once shown is displayed and
// dismissed at once.
package com.facebook.ads;

import android.content.Context;

import standin.AdStandIn;

public class InterstitialAd implements Ad {

    private final AdStandIn ad = new AdStandIn();
    private final String placementId;
    private InterstitialAdListener adListener;

    /**
     * The context is ignored here, whereas Facebook's interstitial uses it to show the ad.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        ad.load(placementId, () -> adListener.onAdLoaded(this),
                () -> adListener.onError(this, new AdError("No placement id")));
    }

    public boolean isAdLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show(() -> adListener.onInterstitialDisplayed(this), () -> adListener.onInterstitialDismissed(this));
    }
}
