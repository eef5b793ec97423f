// Stand-in for StartApp's SDK (not served here; ad services are not rebuilt): keeps the app id that
// init was last given, by which its ads load.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    private static String appId;

    /**
     * returnAds is ignored; StartApp's turns return ads on or off with it.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
