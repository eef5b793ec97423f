/*
 * Base type for per-network ad generators. Each subclass turns a placement id into a banner view
 * and loads then shows interstitials, reporting through the shared delegate.
 */
package com.vr360.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.vr360.mcpe.panel.Interstitial;

public abstract class MonetizationGenerator {

    /**
     * Starts as null. Subclass listeners call it without a check, so assign it before loading any
     * ad.
     */
    public AdsActionsCallback delegate = null;

    //Banner generator receive parameters <<Banner placement id>>
    public abstract View inflateAndReturnBaner(Activity context, String placementId);

    public abstract void loadInterstitial(Activity context, Interstitial interstitial);

    public abstract void showInterstitial(Interstitial interstitial);
}
