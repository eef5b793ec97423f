/*
 * Lifecycle states for an interstitial, each carrying a text label identical to its constant name.
 */
package com.vr360.mcpe.panel;

public enum InterstitialState {

    INIT("INIT"),
    LOADED("LOADED"),
    FAILED("FAILED"),
    OPENED("OPENED"),
    CLOSED("CLOSED"),
    SHOWED("SHOWED");

    private final String insterstitialState;

    InterstitialState(String insterstitialState) {
        this.insterstitialState = insterstitialState;
    }

    /**
     * Returns the label; for example, LOADED gives "LOADED".
     */
    public String getInsterstitialState() {
        return insterstitialState;
    }
}
