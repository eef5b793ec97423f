// Stand-in for Appnext's SDK (not served here; ad services are not rebuilt): a banner that loads
// when its placement id is not empty.
package com.appnext.banners;

import android.content.Context;

import com.appnext.core.AppnextError;

import standin.AdStandIn;
import standin.BannerStandIn;

public class BannerView extends BannerStandIn {

    private String placementId;
    private BannerListener bannerListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void loadAd(BannerAdRequest bannerAdRequest) {
        // A successful load here tells the listener nothing, whereas Appnext's banner calls its
        // onAdLoaded.
        new AdStandIn().load(placementId, () -> {
        }, () -> bannerListener.onError(new AppnextError()));
    }
}
