/*
 * Runs one flow per network, each paired with its interstitial id. The served settings are
 * rewritten so that both interstitial order rows hold only that id, that network is named as the
 * first banner network, and the AdMob banner id is emptied. The test then follows the app from the
 * splash to a tapped movie. Every expected log line names the network, which ties each event to
 * the network under test.
 */
package com.vr360.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

/**
 * The ad flow through each network's generator: interstitials on the splash screen and the movie
 * list, and a banner without a placement id that gives way to the second banner.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdNetworksTest extends AppTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        // Each id is the number the order rows use for that network; for example, 2 is FACEBOOK,
        // so a row of [2] can load only Facebook's interstitial.
        return Arrays.asList(new Object[][]{{"ADMOB", 1}, {"FACEBOOK", 2}, {"STARTAPP", 3}, {"APPNEXT", 4}});
    }

    private final String network;
    private final int interstitialId;

    public AdNetworksTest(String network, int interstitialId) {
        this.network = network;
        this.interstitialId = interstitialId;
    }

    @Test
    public void interstitialsAndBannerRunThroughTheNetwork() throws Exception {
        MainActivity main = openMovieList(
                "[[1, 2, 3, 4], [4, 3, 2, 1]]", "[[" + interstitialId + "], [" + interstitialId + "]]",
                "\"firstBannerNetwork\": \"ADMOB\"", "\"firstBannerNetwork\": \"" + network + "\"",
                "\"admob-banner\"", "\"\"");
        assertTrue(logged("SPLASH_ACTIVITY", "INTERSTITIAL SHOWED " + network));
        assertTrue(logged("SPLASH_ACTIVITY", "INTERSTITIAL CLOSED " + network));

        ViewGroup banner = main.findViewById(R.id.frameLayoutAd);
        waitFor(() -> banner.getChildCount() == 2);
        assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.AdView);

        RecyclerView list = rows(main);
        waitFor(() -> logged("On Interstitial Loaded", "INTERSTITIAL LOADED " + network));
        list.getChildAt(0).performClick();
        // Null right after the click means the movie does not open on the tap itself; nextStarted
        // then idles the looper until the movie opens, after the interstitial's close event.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Intent play = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(logged("On Interstitial Closed", "INTERSTITIAL CLOSED " + network));
    }
}
