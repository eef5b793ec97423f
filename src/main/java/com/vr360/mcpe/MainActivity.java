/*
 * Main screen: shows the first banner, then lists SplashActivity.movies, filtered to this app's
 * category, in a grid with one column in portrait and two otherwise. A click stores the position;
 * if an interstitial is loaded it is shown and playback waits until it closes, otherwise
 * VideoPlayActivity opens at once. On each create while movies exist, a rating prompt appears
 * until the user agrees to rate.
 */
package com.vr360.mcpe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.vr360.mcpe.adapter.RecyclerViewAdapter;
import com.vr360.mcpe.panel.Interstitial;
import com.vr360.mcpe.panel.Movie;

import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Preference key, true by default, and set to false only by the rating dialog's positive
     * button.
     */
    public static final String SHOW_ALERT = "showAlert";

    private RecyclerView recyclerViewMovies;
    /**
     * Kept from the last click so onInterstitialClosed can open the movie the user chose.
     */
    private int clickedPosition;


    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // Row index for the interstitial order table; 1 picks the second row, or row 0 if there
        // are fewer rows.
        final int INTERSTITIAL_NUMBER = 1;

        super.onCreate(savedInstanceState,
                R.layout.activity_main,
                INTERSTITIAL_NUMBER);

        setContentView(R.layout.activity_main);

        // Must be set before createAndShowBanner, because the banner view is added into it.
        layoutBanner = findViewById(R.id.frameLayoutAd);

        if (layoutBanner != null) {
            try {
                // Exceptions from banner setup, such as one thrown when blogEntity is null, are
                // caught so the list still appears.
                createAndShowBanner(blogEntity.getFirstBannerNetwork(), blogEntity.getFirstBannerPlacementId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        recyclerViewMovies = findViewById(R.id.recyclerViewMoviesAdded);
        recyclerViewMovies.setHasFixedSize(true);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            recyclerViewMovies.setLayoutManager(new GridLayoutManager(this, 1));
        else
            recyclerViewMovies.setLayoutManager(new GridLayoutManager(this, 2));


        // Null means the splash screen did not provide the movie list, so only a restart message
        // is shown.
        if (SplashActivity.movies != null) {

            rateApp();

            List<Movie> movies = SplashActivity.movies.getVideos();

            // Keeps only the movies of this app's category
            try {
                // After a removal x is stepped back, so the element that shifted into x is also
                // checked. With categories [c, d, c] and c kept, x=1 removes d, x goes back to 0,
                // and the loop then checks the former third item at index 1.
                for (int x = 0; x < movies.size(); x++) {
                    if (!getResources().getString(R.string.category).equals(movies.get(x).getCategory())) {
                        movies.remove(x);
                        x--;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RecyclerViewAdapter recyclerViewMoviesAdapter = new RecyclerViewAdapter(movies, this);
            recyclerViewMoviesAdapter.notifyDataSetChanged();
            recyclerViewMoviesAdapter.setOnItemClickListener(new RecyclerViewAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {

                    clickedPosition = position;
                    // If an ad is ready, playback is left to onInterstitialClosed; otherwise the
                    // movie opens at once.
                    if (thereAreAdsLoaded()) {
                        showInterstitial();
                    } else {
                        executeActionVideo(position);
                    }

                }
            });
            recyclerViewMovies.setAdapter(recyclerViewMoviesAdapter);


        } else {
            Toast.makeText(this, getResources().getString(R.string.restart), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * position indexes SplashActivity.movies.getVideos(), and the Movie is passed to
     * VideoPlayActivity under the extra key "clase".
     */
    private void executeActionVideo(int position) {
        Intent i = new Intent(MainActivity.this, VideoPlayActivity.class);
        i.putExtra("clase", SplashActivity.movies.getVideos().get(position));
        startActivity(i);
    }

    /**
     * After the base class marks the entry CLOSED, a new load of the same interstitial starts,
     * then the movie stored at clickedPosition opens.
     */
    @Override
    public void onInterstitialClosed(Interstitial value) {
        super.onInterstitialClosed(value);
        loadInterstitial(value);
        executeActionVideo(clickedPosition);

    }


    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }


    /**
     * Only the positive button clears the flag, so cancelling lets the prompt appear again on the
     * next create.
     */
    public void rateApp() {

        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();

        boolean showAlert = prefs.getBoolean(SHOW_ALERT, true);

        if (showAlert) {
            new AlertDialog.Builder(this)
                    .setTitle("Please, vote app.")
                    .setMessage(getResources().getString(R.string.sucessfull))
                    .setPositiveButton(getResources().getString(R.string.yes_rate), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            editor.putBoolean(SHOW_ALERT, false);
                            // commit writes the flag right away, before the store opens.
                            editor.commit();
                            try {
                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e1) {
                                // Used when starting the market URI throws, such as when no app
                                // handles it.
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }

                    })
                    .setNegativeButton(getResources().getString(R.string.no_rate), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })

                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }
    }


}
