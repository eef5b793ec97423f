// Stand-in for StartApp's SDK (not served here; ad services are not rebuilt): an interstitial that
// loads when StartAppSDK.init was last given an app id, and once shown is displayed and hidden at
// once.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import standin.AdStandIn;

public class StartAppAd extends Ad {

    private final AdStandIn ad = new AdStandIn();

    public StartAppAd(Context context) {
    }

    /**
     * Empty here; StartApp's turns off its splash ad.
     */
    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        ad.load(StartAppSDK.getAppId(), () -> listener.onReceiveAd(this), () -> listener.onFailedToReceiveAd(this));
    }

    public boolean isReady() {
        return ad.isLoaded();
    }

    /**
     * When no ad is ready, nothing is reported here, where StartApp calls adNotDisplayed.
     */
    public void showAd(final AdDisplayListener listener) {
        ad.show(() -> listener.adDisplayed(this), () -> listener.adHidden(this));
    }
}
