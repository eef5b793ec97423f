// Stand-in for StartApp's SDK (not served here; ad services are not rebuilt): a banner that loads
// when it is made, when StartAppSDK.init was last given an app id.
package com.startapp.android.publish.ads.banner;

import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import standin.AdStandIn;
import standin.BannerStandIn;

public class Banner extends BannerStandIn {

    private BannerListener bannerListener;

    /**
     * onClick is never called here, unlike StartApp, which reports taps on the banner.
     */
    public Banner(Context context) {
        super(context);
        new AdStandIn().load(StartAppSDK.getAppId(), () -> bannerListener.onReceiveAd(this),
                () -> bannerListener.onFailedToReceiveAd(this));
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
