// Stand-in for Facebook's audience network SDK (not served here; ad services are not rebuilt): a
// banner that loads when its placement id is not empty.
package com.facebook.ads;

import android.content.Context;

import standin.AdStandIn;
import standin.BannerStandIn;

public class AdView extends BannerStandIn implements Ad {

    private final String placementId;
    private AdListener adListener;

    /**
     * adSize is ignored here, whereas Facebook's AdView sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new AdStandIn().load(placementId, () -> adListener.onAdLoaded(this),
                () -> adListener.onError(this, new AdError("No placement id")));
    }
}
