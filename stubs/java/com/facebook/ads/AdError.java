// Stand-in for Facebook's audience network SDK (not served here; ad services are not rebuilt): why
// an ad failed.
package com.facebook.ads;

/**
 * Holds no error code here; Facebook's AdError also has getErrorCode.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
