/*
 * Loads the stored settings JSON into a BlogEntity, builds an ordered list of interstitials from
 * one row of its order table, and starts loading each one through a generator for its network. The
 * generators report back through the AdsActionsCallback methods, which set each interstitial's
 * state in the shared list, and a shown interstitial is loaded again at once. Subclasses call the
 * three-argument onCreate first, assign layoutBanner before createAndShowBanner, and use
 * thereAreAdsLoaded and showInterstitial to show the first ready ad. Banners try the first
 * network, and on the first failure the second network once.
 */
package com.vr360.mcpe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vr360.mcpe.ads.AdAdmobGenerator;
import com.vr360.mcpe.ads.AdAppnextGenerator;
import com.vr360.mcpe.ads.AdFacebookGenerator;
import com.vr360.mcpe.ads.AdStartappGenerator;
import com.vr360.mcpe.ads.AdsActionsCallback;
import com.vr360.mcpe.ads.MonetizationGenerator;
import com.vr360.mcpe.ads.NetworkType;
import com.vr360.mcpe.panel.BlogEntity;
import com.vr360.mcpe.panel.Interstitial;
import com.vr360.mcpe.panel.InterstitialState;
import com.vr360.mcpe.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements AdsActionsCallback {

    public AdsActionsCallback delegate = null;

    /**
     * Parsed settings: interstitial entries, order rows, and the first and second banner networks
     * and placement ids. Gson yields null when the stored text is the JSON literal null; a parse
     * exception yields an empty BlogEntity instead.
     */
    protected BlogEntity blogEntity;

    /**
     * One generator per network, replaced each time an interstitial of that network is loaded, so
     * showInterstitial always uses the latest one created for that network.
     */
    protected MonetizationGenerator monetizationGeneratorAdmob;
    protected MonetizationGenerator monetizationGeneratorAppnext;
    protected MonetizationGenerator monetizationGeneratorFacebook;
    protected MonetizationGenerator monetizationGeneratorStartapp;


    /**
     * Banner generators are kept apart from the interstitial ones, so creating a banner does not
     * replace the generator holding a loaded interstitial.
     */
    protected MonetizationGenerator monetizationBannerGeneratorAdmob;
    protected MonetizationGenerator monetizationBannerGeneratorAppnext;
    protected MonetizationGenerator monetizationBannerGeneratorFacebook;
    protected MonetizationGenerator monetizationBannerGeneratorStartapp;

    private Map<Integer, Interstitial> interstitialsMap;
    /**
     * Starts empty, so before or without online setup thereAreAdsLoaded returns false and
     * showInterstitial does nothing; the callbacks change the states of its entries.
     */
    private List<Interstitial> interstitialsSorted = new ArrayList<>();

    /**
     * Cleared after the first banner failure, so the second banner network is tried at most once.
     */
    private boolean showBanner = true;
    /**
     * Must be assigned by the subclass before createAndShowBanner, which adds the banner view into
     * it.
     */
    protected RelativeLayout layoutBanner;
    protected String actionAfterInterstitial;

    /**
     * interstitialArrayPosition selects the row of the interstitial order table used to build the
     * list.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutId, int interstitialArrayPosition) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        delegate = this;
        // The TypeToken gives Gson the target type for the stored JSON.
        Type type = new TypeToken<BlogEntity>() {
        }.getType();
        Gson gson = new Gson();
        try {
            blogEntity = gson.fromJson(Util.readPreferences(this, "preferences"), type);
        }catch (Exception e){
            blogEntity = new BlogEntity();
        }

        // The interstitial list is only built when online and settings were saved ("null" after a
        // failed download). Otherwise it stays empty, so no ad shows.
        if (blogEntity != null && Util.isOnline(getApplicationContext())) {
            fillListInterstitial(interstitialArrayPosition);
            // Each load creates a new generator for its network, so with two ADMOB entries the
            // ADMOB field ends up holding the generator of the later one.
            for (Interstitial interstitial : interstitialsSorted) {
                loadInterstitial(interstitial);
            }
        }

    }

    /**
     * Each callback sets one state and then calls updateInterstitial; only SHOWED makes that
     * method start a new load.
     */
    @Override
    public void onInterstitialShowed(Interstitial value) {
        value.setState(InterstitialState.SHOWED);

        updateInterstitial(value);

        Log.d("On Interstitial Showed", "INTERSTITIAL SHOWED " + value.getNetworkType() +
                " - " + value.getState().getInsterstitialState());

    }

    @Override
    public void onInterstitialLoaded(Interstitial value) {
        value.setState(InterstitialState.LOADED);
        updateInterstitial(value);
        Log.d("On Interstitial Loaded", "INTERSTITIAL LOADED " + value.getNetworkType() +
                " - " + value.getState().getInsterstitialState());
    }

    @Override
    public void onInterstitialLoadFailed(Interstitial value) {
        value.setState(InterstitialState.FAILED);

        updateInterstitial(value);

        Log.d("On Interstitial Failed", "INTERSTITIAL FAILED " + value.getNetworkType() +
                " - " + value.getState().getInsterstitialState());

    }

    @Override
    public void onInterstitialClosed(Interstitial value) {
        value.setState(InterstitialState.CLOSED);

        updateInterstitial(value);

        Log.d("On Interstitial Closed", "INTERSTITIAL CLOSED " + value.getNetworkType()
                + " - " + value.getState().getInsterstitialState());
    }

    /**
     * Resets to INIT rather than FAILED; either way the entry is not LOADED, so thereAreAdsLoaded
     * ignores it.
     */
    @Override
    public void onInterstitialNotLoadedInTime(Interstitial value) {
        value.setState(InterstitialState.INIT);
        updateInterstitial(value);

        Log.d("On Interstitial OutTime", "INTERSTITIAL NOT LOADED IN TIME " +
                value.getNetworkType() + " - " + value.getState().getInsterstitialState());

    }

    @Override
    public void onInterstitialAdClicked(Interstitial value) {
        value.setState(InterstitialState.OPENED);
        updateInterstitial(value);
        Log.d("On Interstitial Clicked", "INTERSTITIAL CLICKED " + value.getNetworkType() +
                " - " + value.getState().getInsterstitialState());

    }

    /**
     * Finds the entry with indexOf, which uses Interstitial.equals, and writes the callback's
     * object back at that position. After a SHOWED state it loads again, so a fresh ad can be
     * ready for the next showing.
     */
    private void updateInterstitial(Interstitial interstitial){
        int position = interstitialsSorted.indexOf(interstitial);
        interstitialsSorted.set(position, interstitial);

        if (interstitial.getState().equals(InterstitialState.SHOWED))
            loadInterstitial(interstitial);
    }


    /**
     * Unknown network names become DUMMY, which matches no case, so nothing is loaded and the
     * state stays as it was.
     */
    protected void loadInterstitial(Interstitial interstitial) {
        NetworkType network;

        try{
            network = NetworkType.valueOf(interstitial.getNetworkType());
        }catch (IllegalArgumentException e){
            network = NetworkType.DUMMY;
        }

        Log.d("LOADING INTERSTITIAL", "Loading " + interstitial.getNetworkType() +
                " - " + interstitial.getState().getInsterstitialState());
        switch (network) {
            case ADMOB:
                monetizationGeneratorAdmob = new AdAdmobGenerator();
                monetizationGeneratorAdmob.delegate = this;
                monetizationGeneratorAdmob.loadInterstitial(this, interstitial);
                break;
            case STARTAPP:
                monetizationGeneratorStartapp = new AdStartappGenerator();
                monetizationGeneratorStartapp.delegate = this;
                monetizationGeneratorStartapp.loadInterstitial(this, interstitial);
                break;
            case FACEBOOK:
                monetizationGeneratorFacebook = new AdFacebookGenerator();
                monetizationGeneratorFacebook.delegate = this;
                monetizationGeneratorFacebook.loadInterstitial(this, interstitial);
                break;
            case APPNEXT:
                monetizationGeneratorAppnext = new AdAppnextGenerator();
                monetizationGeneratorAppnext.delegate = this;
                monetizationGeneratorAppnext.loadInterstitial(this, interstitial);
                break;

        }


    }

    /**
     * Shows only the first LOADED entry in list order, so the order row sets priority: with states
     * [FAILED, LOADED, LOADED] the second entry is shown.
     */
    protected void showInterstitial() {

        for (Interstitial interstitial : interstitialsSorted) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                switch (NetworkType.valueOf(interstitial.getNetworkType())) {
                    case ADMOB:
                        monetizationGeneratorAdmob.showInterstitial(interstitial);
                        break;
                    case STARTAPP:
                        monetizationGeneratorStartapp.showInterstitial(interstitial);
                        break;
                    case FACEBOOK:
                        monetizationGeneratorFacebook.showInterstitial(interstitial);
                        break;
                    case APPNEXT:
                        monetizationGeneratorAppnext.showInterstitial(interstitial);
                        break;

                }
                // Leaves the loop after one interstitial has been shown.
                break;
            }

        }

    }

    /**
     * First failure: showBanner is still true, so the second network is tried, and then the flag
     * is cleared. If the second banner also fails, nothing more is tried.
     */
    @Override
    public void onBannerLoadFailed() {

        if (showBanner) {
            createAndShowBanner(blogEntity.getSecondBannerNetwork(), blogEntity.getSecondBannerPlacementId());
        }

        showBanner = false;


    }

    /**
     * An unknown network name maps to DUMMY and adds no view. Only the ADMOB path builds a request
     * and loads here; for the other networks the returned view is added as it is.
     */
    protected void createAndShowBanner(String networkString, String placementId) {


        NetworkType network;

        try{
            network = NetworkType.valueOf(networkString);
        }catch (IllegalArgumentException e){
            network = NetworkType.DUMMY;
        }

        switch (network) {
            case ADMOB:

                monetizationBannerGeneratorAdmob = new AdAdmobGenerator();
                monetizationBannerGeneratorAdmob.delegate = this;
                // The ADMOB generator's view is cast to AdView so the request can be loaded on it.
                AdView adView = (AdView) monetizationBannerGeneratorAdmob.inflateAndReturnBaner(BaseActivity.this, placementId);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
                adView.loadAd(adRequest);
                layoutBanner.addView(adView);

                break;
            case STARTAPP:
                monetizationBannerGeneratorStartapp = new AdStartappGenerator();
                monetizationBannerGeneratorStartapp.delegate = this;
                layoutBanner.addView(monetizationBannerGeneratorStartapp.inflateAndReturnBaner(BaseActivity.this, placementId));
                break;
            case APPNEXT:
                monetizationBannerGeneratorAppnext = new AdAppnextGenerator();
                monetizationBannerGeneratorAppnext.delegate = this;
                layoutBanner.addView(monetizationBannerGeneratorAppnext.inflateAndReturnBaner(BaseActivity.this, placementId));
                break;

            case FACEBOOK:
                monetizationBannerGeneratorFacebook = new AdFacebookGenerator();
                monetizationBannerGeneratorFacebook.delegate = this;
                layoutBanner.addView(monetizationBannerGeneratorFacebook.inflateAndReturnBaner(BaseActivity.this, placementId));
        }

    }

    /**
     * Builds interstitialsSorted in the order of one row of getInterstitialOrder(). For example,
     * with rows {{2,1},{3}}, index 1 gives [id 3], and index 5 falls back to row 0, giving [id 2,
     * id 1]. An id with no matching interstitial is skipped. Duplicate ids in
     * getInterstitials() keep the last entry.
     */
    private void fillListInterstitial(int interstitialOrderIndex) {

        // A fresh map and list are made on each call, so earlier entries are dropped.
        interstitialsMap = new HashMap<>();
        interstitialsSorted = new ArrayList<>();

        for (Interstitial interstitial : blogEntity.getInterstitials()) {
            interstitialsMap.put(interstitial.getId(),interstitial);
        }

        try {

            if (interstitialOrderIndex >= blogEntity.getInterstitialOrder().length)
                interstitialOrderIndex = 0;

            int[] order = blogEntity.getInterstitialOrder()[interstitialOrderIndex];
            for (Integer id : order){

                if (interstitialsMap.containsKey(id))
                    interstitialsSorted.add(interstitialsMap.get(id));
            }

        } catch (IndexOutOfBoundsException e) {
            // An empty order table leaves index 0 out of range; the array exception is an
            // IndexOutOfBoundsException, so it ends up here and the list stays empty.
            Log.e("ACTIVITY", "Add at least one interstitialOrder");
        }catch (Exception e){
            // Any other exception, such as a null order row, is printed, and the list keeps the
            // ids added before it.
            e.printStackTrace();
        }

    }


    /**
     * True as soon as one entry is LOADED, which means showInterstitial will show something.
     */
    protected boolean thereAreAdsLoaded() {

        for (Interstitial interstitial : interstitialsSorted) {

            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                return true;
            }
        }

        return false;
    }
}
