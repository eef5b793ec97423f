// Stand-in for the AdMob SDK (not served here; ad services are not rebuilt): the ad events, each
// doing nothing unless overridden.
package com.google.android.gms.ads;

/**
 * AdMob's listener also has onAdOpened and onAdLeftApplication.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
