// Stand-in for Appnext's SDK (not served here; ad services are not rebuilt): an interstitial that
// loads when its placement id is not empty, and once shown closes at once.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import standin.AdStandIn;

public class Interstitial {

    private final AdStandIn ad = new AdStandIn();
    private final String placementId;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    private OnAdLoaded onAdLoaded;

    /**
     * The context is ignored here, whereas Appnext's interstitial uses it to show the ad.
     */
    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    /**
     * The click callback is dropped here, unlike Appnext's interstitial, which calls it when the
     * ad is clicked.
     */
    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void loadAd() {
        ad.load(placementId, () -> onAdLoaded.adLoaded(placementId), () -> onAdError.adError("No placement id"));
    }

    public boolean isAdLoaded() {
        return ad.isLoaded();
    }

    public void showAd() {
        ad.show(() -> onAdClosed.onAdClosed());
    }
}
