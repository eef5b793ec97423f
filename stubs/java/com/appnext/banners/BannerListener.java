// Stand-in for Appnext's SDK (not served here; ad services are not rebuilt): the events of a
// banner, each doing nothing unless overridden.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {

    /**
     * Only onError exists here; Appnext's listener also has onAdLoaded.
     */
    public void onError(AppnextError error) {
    }
}
