// Stand-in for Facebook's audience network SDK (not served here; ad services are not rebuilt): the
// events of an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
