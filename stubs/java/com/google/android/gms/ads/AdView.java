// Stand-in for the AdMob SDK (not served here; ad services are not rebuilt): a banner that loads
// when its unit id is not empty.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdStandIn;
import standin.BannerStandIn;

public class AdView extends BannerStandIn {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; AdMob's AdView needs a size set before loadAd is called.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new AdStandIn().load(adUnitId, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
    }
}
