// Stand-in for Appnext's SDK (not served here; ad services are not rebuilt): a banner request.
package com.appnext.banners;

public class BannerAdRequest {
}
