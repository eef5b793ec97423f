// Stand-in for Appnext's SDK (not served here; ad services are not rebuilt): an interstitial event.
package com.appnext.core.callbacks;

public interface OnAdError {

    void adError(String error);
}
