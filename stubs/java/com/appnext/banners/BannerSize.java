// Stand-in for Appnext's SDK (not served here; ad services are not rebuilt): a banner size.
package com.appnext.banners;

public enum BannerSize {
    /**
     * Appnext also offers sizes larger than BANNER.
     */
    BANNER
}
