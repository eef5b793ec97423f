/*
 * Checks the movie list that openMovieList reaches after the splash: the banner frame, the grid of
 * category movies, the rate prompt, and a tap that waits for a loaded interstitial before starting
 * VideoPlayActivity. With the shipped pages the list holds two movies, Beach and then Mountain.
 */
package com.vr360.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr360.mcpe.panel.Movie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void failedSecondBannerIsNotRetried() throws Exception {
        // Empties both the AdMob and the Facebook banner ids, so neither banner can load.
        MainActivity main = openMovieList("\"admob-banner\"", "\"\"", "\"facebook-banner\"", "\"\"");
        ViewGroup banner = main.findViewById(R.id.frameLayoutAd);
        waitFor(() -> logged("ERROR FACEBOOK BANNER", "Error"));
        // idle runs every queued main-looper task, so a retry posted after the error would already
        // have added a view by the time the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, banner.getChildCount());
    }

    @Test
    public void listShowsTheCategoryMoviesWithFontAndThumbnail() throws Exception {
        MainActivity main = openMovieList();
        RecyclerView list = rows(main);
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // There are two items although the movies page holds three videos, because the list keeps
        // only the app's category.
        assertEquals(2, list.getAdapter().getItemCount());

        TextView title = (TextView) list.getChildAt(1).findViewById(R.id.textViewTitle);
        assertEquals("Mountain", title.getText().toString());
        assertEquals(Typeface.createFromAsset(main.getAssets(), "fonts/technoma.otf"), title.getTypeface());
        ImageView thumbnail = (ImageView) list.getChildAt(1).findViewById(R.id.thumbnail);
        // mountain.png of the blog server is 96 by 64 pixels; ic_launcher is 48 by 48.
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 96);
    }

    @Test
    @Config(qualifiers = "land")
    public void listHasTwoColumnsInLandscape() throws Exception {
        // This is asserted without waiting for rows, so the column count must already be set when
        // setup returns.
        RecyclerView list = (RecyclerView) openMovieList().findViewById(R.id.recyclerViewMoviesAdded);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void withoutMovieListRestartToastShows() throws Exception {
        // Without the #JSON# marker the movies page yields no list, so the app shows the restart
        // toast and never sets an adapter.
        serve("movies.html", "#JSON#", "");
        MainActivity main = openMovieList();
        assertEquals(main.getString(R.string.restart), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerViewMoviesAdded)).getAdapter());
    }

    @Test
    public void ratePromptReturnsUntilYes() throws Exception {
        MainActivity main = openMovieList();
        Intent visit = main.getIntent();
        final AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // No closes the prompt and starts nothing, and the prompt then returns on the next visit.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !prompt.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        start(visit);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.vr360.mcpe", nextStarted().getDataString());

        // reset clears the record of the latest dialog, so null after the third visit means no
        // prompt was built.
        ShadowAlertDialog.reset();
        start(visit);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tapShowsLoadedInterstitialThenOpensTheMovie() throws Exception {
        RecyclerView list = rows(openMovieList());
        // The shipped list row starts with 4, Appnext, which is the interstitial the tap is
        // expected to show.
        waitFor(() -> logged("On Interstitial Loaded", "INTERSTITIAL LOADED APPNEXT"));

        list.getChildAt(1).performClick();
        // Nothing starts on the click itself; the movie opens only after the interstitial's close
        // event.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Intent play = nextStarted();
        assertTrue(logged("On Interstitial Closed", "INTERSTITIAL CLOSED APPNEXT"));
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Mountain", ((Movie) play.getSerializableExtra("clase")).getTitle());
    }

    @Test
    public void orderIdWithoutInterstitialIsSkipped() throws Exception {
        // Row 1 (the list) names no interstitial 9.
        rows(openMovieList("[4, 3, 2, 1]]", "[9, 4]]"));
        // The list row becomes [9, 4]; no network has id 9, so the app moves on to 4 and Appnext
        // still loads.
        waitFor(() -> logged("On Interstitial Loaded", "INTERSTITIAL LOADED APPNEXT"));
    }

    @Test
    public void tapWithoutLoadedInterstitialOpensTheMovieAtOnce() throws Exception {
        // Row 0 (the splash) is AdMob's, row 1 (the list) Facebook's, which fails without a placement id.
        RecyclerView list = rows(openMovieList("[[1, 2, 3, 4], [4, 3, 2, 1]]", "[[1], [2]]",
                "\"facebook-interstitial\"", "\"\""));
        // Waiting for the failure ensures that no interstitial is loaded when the row is tapped.
        waitFor(() -> logged("On Interstitial Failed", "INTERSTITIAL FAILED FACEBOOK"));

        list.getChildAt(0).performClick();
        // Read at once, without nextStarted's waiting, because the movie must start during the
        // click.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Beach", ((Movie) play.getSerializableExtra("clase")).getTitle());
    }

    @Test
    public void tappedMovieVideoLoadsInVrView() throws Exception {
        rows(openMovieList()).getChildAt(1).performClick();
        start(nextStarted());
        // The tapped row is Mountain; its full video address from the blog server must appear in
        // the VrVideoView log.
        assertTrue(logged("VrVideoView", "http://localhost:8765/mountain.mp4"));
    }

    @Test
    public void backClosesTheList() throws Exception {
        MainActivity main = openMovieList();
        // Called on the activity directly, which bypasses the rate prompt shown on a first visit,
        // so only the activity's own back handling is checked.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
