// Stand-in for the AdMob SDK (not served here; ad services are not rebuilt): an ad request.
package com.google.android.gms.ads;

public class AdRequest {

    /** Given to AdListener.onAdFailedToLoad when the ad has no unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {

        /**
         * Ignored here; AdMob's builder records the test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
