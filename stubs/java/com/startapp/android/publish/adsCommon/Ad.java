// Stand-in for StartApp's SDK (not served here; ad services are not rebuilt): an ad, as its
// listeners are given it.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
