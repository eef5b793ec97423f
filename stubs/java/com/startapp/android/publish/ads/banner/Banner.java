// Stand-in for StartApp's SDK (not served here; ad services are not rebuilt): a banner is a plain
// View that loads when it is made, when StartAppSDK.init was last given an app id. The result is
// posted to the main looper.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import standin.BannerStandIn;

public class Banner extends BannerStandIn {

    private BannerListener bannerListener;

    public Banner(Context context) {
        super(context);
        final boolean hasAppId = StartAppSDK.hasAppId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (hasAppId) {
                    bannerListener.onReceiveAd(Banner.this);
                } else {
                    bannerListener.onFailedToReceiveAd(Banner.this);
                }
            }
        });
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
