// Stand-in for Facebook's audience network SDK (not served here; ad services are not rebuilt): an
// ad, as its listeners are given it.
package com.facebook.ads;

/**
 * Declares nothing here; Facebook's Ad declares loadAd and destroy.
 */
public interface Ad {
}
