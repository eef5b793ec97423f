// Stand-in for Facebook's audience network SDK (not served here; ad services are not rebuilt): a
// banner size.
package com.facebook.ads;

public class AdSize {

    /**
     * Facebook also defines other sizes, such as BANNER_HEIGHT_90.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
