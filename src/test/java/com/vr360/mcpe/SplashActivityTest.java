/*
 * Checks the launcher screen from fetch to hand-off. The splash saves the served settings as JSON
 * under the preference key "preferences" and keeps the movies page in SplashActivity.movies. It
 * may show a cross-promotion that links to a store, then tries the splash row of the interstitial
 * order, starts MainActivity and finishes. Tests steer it by replacing text in the served
 * settings: NO_PROMOTION hides the promotion, an emptied id makes that network's load fail, and an
 * unknown id or network name is passed over.
 */
package com.vr360.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.vr360.mcpe.panel.BlogEntity;
import com.vr360.mcpe.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @Test
    public void launcherFetchesSettingsAndMovies() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);

        // The key and the store are both named "preferences"; both values are awaited, in either
        // order.
        waitFor(() -> Util.readPreferences(splash, "preferences") != null && SplashActivity.movies != null);
        BlogEntity saved = new Gson().fromJson(Util.readPreferences(splash, "preferences"), BlogEntity.class);
        assertEquals("com.example.vrgallery", saved.getAppPackage());
        assertEquals(4, saved.getInterstitials().size());
        // All three served videos are kept here, though the list shows only the two of the app's
        // category.
        assertEquals(3, SplashActivity.movies.getVideos().size());
    }

    @Test
    public void promotionOpensStoreAndItsCloseStartsInterstitials() throws Exception {
        Activity splash = launch();
        View promotion = splash.findViewById(R.id.frameCrossPromotion);
        ImageView logo = splash.findViewById(R.id.imageCross);
        waitFor(() -> promotion.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.relativeLayoutLoading).getVisibility());
        // logo.png of the blog server is 128 pixels wide; bg_cross is 64.
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 128);

        splash.findViewById(R.id.buttonCross).performClick();
        // The market link names the promoted package from the settings, not this app.
        assertEquals("market://details?id=com.example.vrgallery", nextStarted().getDataString());

        // Closing the promotion is what starts the splash interstitials: the loading view shows
        // again, and MainActivity opens once AdMob's interstitial, first in the shipped row [1, 2,
        // 3, 4], has closed.
        splash.findViewById(R.id.closeCrossPromotion).performClick();
        assertEquals(View.GONE, promotion.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.frameClose).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.relativeLayoutLoading).getVisibility());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(logged("SPLASH_ACTIVITY", "INTERSTITIAL CLOSED ADMOB"));
    }

    @Test
    public void promotionFallsBackToWebStoreWithoutMarketApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // for an intent that no activity resolves.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        // The only browser handles https VIEW intents, so the market: link resolves nowhere and
        // the app must fall back to the web store address.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        Activity splash = launch();
        waitFor(() -> splash.findViewById(R.id.frameCrossPromotion).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.buttonCross).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.vrgallery",
                nextStarted().getDataString());
    }

    @Test
    public void firstLoadedInterstitialInOrderShowsThenMovieListOpens() throws Exception {
        // Row 0 is [1, 2, 3, 4]; interstitial 1 (AdMob) fails without a placement id.
        serve("settings.html", NO_PROMOTION[0], NO_PROMOTION[1], "\"admob-interstitial\"", "\"\"");
        Activity splash = launch();
        // The loading view is visible from launch because NO_PROMOTION leaves no promotion to
        // close first.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.relativeLayoutLoading).getVisibility());

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logged("SPLASH_ACTIVITY", "INTERSTITIAL FAILED ADMOB"));
        // Appnext, last in the row, loads too; yet Facebook, the first id after the failed AdMob,
        // is the one shown, and StartApp, which comes after it, never shows.
        assertTrue(logged("SPLASH_ACTIVITY", "INTERSTITIAL LOADED APPNEXT"));
        assertTrue(logged("SPLASH_ACTIVITY", "INTERSTITIAL SHOWED FACEBOOK"));
        assertTrue(logged("SPLASH_ACTIVITY", "INTERSTITIAL CLOSED FACEBOOK"));
        assertFalse(logged("SPLASH_ACTIVITY", "INTERSTITIAL SHOWED STARTAPP"));
        // The splash finishes itself once MainActivity starts.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeavesWhenNoInterstitialCanLoad() throws Exception {
        // Row 0 names no interstitial 9; AdMob fails without a placement id; no network is OTHER.
        serve("settings.html", NO_PROMOTION[0], NO_PROMOTION[1], "\"admob-interstitial\"", "\"\"",
                "\"STARTAPP\"", "\"OTHER\"", "[[1, 2, 3, 4]", "[[9, 1, 3]");
        Activity splash = launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(logged("SPLASH_ACTIVITY", "INTERSTITIAL FAILED ADMOB"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void settingsWithoutTheirMarkerOnlineStillOpenMovieList() throws Exception {
        // Without its #JSON# marker the settings page yields no settings, yet the splash still
        // moves on and the list still lays out both rows.
        serve("settings.html", "#JSON#", "");
        Activity splash = launch();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        rows(start(next));
    }

    @Test
    public void offlineWithoutPromotionOpensMovieListAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes Util.isOnline return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        serve("settings.html", NO_PROMOTION);

        Activity splash = launch();
        Intent next = nextStarted();
        assertNotNull(next.getComponent());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(logged("SPLASH_ACTIVITY", "Loading"));
        assertTrue(splash.isFinishing());

        // Offline the list loads no interstitial, so a tap opens the movie at once.
        rows(start(next)).getChildAt(0).performClick();
        // Read without waiting, because the movie must start during the tap.
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
