/*
 * Runs a fullscreen splash screen that fetches two remote JSON payloads, may show a
 * cross-promotion card, then loads interstitial ads and shows one before opening MainActivity.
 * onCreate starts MoviesDownloader and JsonCrossDownloader in the background. Each downloader
 * takes the page text, cuts out the part after a #JSON# marker and parses it with Gson into a
 * shared static field. When the settings arrive, onPostExecute either waits for the user to close
 * the promotion or calls onBlogEntityDownloaded at once; that method orders the interstitials and
 * has a generator per network load each one. Generator callbacks update each interstitial's state,
 * and the first LOADED callback starts a 2 second wait, after which the first LOADED interstitial
 * in priority order is shown. Closing that ad, finding none loaded, or every load failing ends in
 * startMainActivity.
 */
package com.vr360.mcpe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.vr360.mcpe.ads.AdAdmobGenerator;
import com.vr360.mcpe.ads.AdAppnextGenerator;
import com.vr360.mcpe.ads.AdFacebookGenerator;
import com.vr360.mcpe.ads.AdStartappGenerator;
import com.vr360.mcpe.ads.AdsActionsCallback;
import com.vr360.mcpe.ads.MonetizationGenerator;
import com.vr360.mcpe.ads.NetworkType;
import com.vr360.mcpe.panel.BlogDownloadCallback;
import com.vr360.mcpe.panel.BlogEntity;
import com.vr360.mcpe.panel.Interstitial;
import com.vr360.mcpe.panel.InterstitialState;
import com.vr360.mcpe.panel.Movies;
import com.vr360.mcpe.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Serves as its own ad and blog callback: generators report state changes here, and the
 * cross-promotion download calls back into onBlogEntityDownloaded.
 */
public class SplashActivity extends Activity implements AdsActionsCallback, BlogDownloadCallback {


    /**
     * Rebuilt by fillListInterstitial from the downloaded interstitials and keyed by id; it is
     * used only to look entries up while the ordered list is built.
     */
    private Map<Integer, Interstitial> interstitialsMap;
    /**
     * Interstitials in display priority. showInterstitial scans it front to back, and every
     * callback writes the updated interstitial back into it.
     */
    private List<Interstitial> interstitialsSorted;

    // Interstitial instances
    private MonetizationGenerator monetizationGeneratorStartapp;
    /**
     * Each network field is replaced whenever loadInterstitial meets an interstitial of that
     * network, so showInterstitial calls the generator created for the last one loaded.
     */
    private MonetizationGenerator monetizationGeneratorAppnext;
    private MonetizationGenerator monetizationGeneratorAdmob;
    private MonetizationGenerator monetizationGeneratorFacebook;


    public BlogDownloadCallback delegateBlog = null;
    public AdsActionsCallback delegate = null;

    /**
     * Static and package-visible, so the parsed data stays reachable after this activity finishes;
     * both fields are written on the downloaders' background threads.
     */
    static BlogEntity blogEntity;
    static Movies movies;
    private RelativeLayout frameLoading;
    /**
     * Cleared by the first LOADED callback, so at most one wait-then-show sequence is started.
     */
    private boolean showInterstitial = true;

    //change this integer if you want show a different interstitial order
    private static final Integer INTERSTITIAL_ARRAY_POSITION = 0;

    /**
     * Delay in milliseconds between the first finished load and showInterstitial picking one, so
     * any interstitial that loads during the wait can still be chosen.
     */
    private static final Integer MILISECONDS = 2000;

    @Override
    /**
     * Se ejecuta cuando la activity se crea.
     * Establece el layout y lanza las descargas.
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState) {

        // This code will disable the SDK default start-up ad
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();


        // Window features must be requested before setContentView adds content, which is why these
        // calls come before the layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        delegate = this;
        delegateBlog = this;
        frameLoading = findViewById(R.id.relativeLayoutLoading);


        // CARGA DE VIDEOS CON JSOUP
        try {
            // Runs alongside the settings download. Nothing here waits for it; it only fills
            // movies and stores the image URL.
            MoviesDownloader moviesDownloader = new MoviesDownloader();
            moviesDownloader.execute(getString(R.string.pelis_url));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // CARGA DE CROSS PROMOTION CON JSOUP
        try {
            JsonCrossDownloader jsonCrossDownloader = new JsonCrossDownloader();
            jsonCrossDownloader.delegateBlog = this;
            // The result reaches onPostExecute on the UI thread, which chooses between the
            // promotion card, loading ads, or going straight to MainActivity.
            jsonCrossDownloader.execute(getString(R.string.server_url));

        } catch (Exception e) {
            e.printStackTrace();
            // If the settings download cannot even be started, the splash is skipped.
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);

            // close this activity
            finish();
        }


    }

    /**
     * Se ejecuta cuando termina la descarga del blog config
     */
    @Override
    public void onBlogEntityDownloaded() {

        // The constant is 0; fillListInterstitial also falls back to row 0 for any index past the
        // end.
        fillListInterstitial(INTERSTITIAL_ARRAY_POSITION);

        // If fillListInterstitial has already started MainActivity, the list is empty and nothing
        // loads. Loads start in priority order, but their callbacks can arrive in any order.
        for (Interstitial interstitial : interstitialsSorted) {
            loadInterstitial(interstitial);
        }
    }

    /**
     * Almacena en una lista todos los interstitials que vamos a querer tener en esta activity
     *
     * @param indexInterstitialOrderForTheActivity el indice que hace referencia al orden del interstitial
     */
    private void fillListInterstitial(int indexInterstitialOrderForTheActivity) {

        // Both collections are replaced rather than cleared, so a second call starts from an empty
        // list.
        interstitialsMap = new HashMap<>();
        interstitialsSorted = new ArrayList<>();

        try {
            //hashmap for orders
            for (Interstitial interstitial : blogEntity.getInterstitials()) {
                interstitialsMap.put(interstitial.getId(), interstitial);
            }

            //fall back to the first order when the index is out of range
            if (indexInterstitialOrderForTheActivity >= blogEntity.getInterstitialOrder().length) {
                indexInterstitialOrderForTheActivity = 0;
            }

            // Example: with orders [[2, 5], [4]], index 1 selects [4], while index 3 falls back to
            // [2, 5].
            int[] interstitialOrderForThisActivity = blogEntity.getInterstitialOrder()[indexInterstitialOrderForTheActivity];

            //sort list
            for (Integer idInterstitial : interstitialOrderForThisActivity) {
                // The list follows the order array, not the download order. An id repeated in the
                // order adds the same interstitial twice; an id with no interstitial is skipped.
                if (interstitialsMap.containsKey(idInterstitial))
                    interstitialsSorted.add(interstitialsMap.get(idInterstitial));
            }


        } catch (IndexOutOfBoundsException e) {

            // Reached when the order array is empty: the index is reset to 0, and reading row 0
            // throws ArrayIndexOutOfBoundsException.
            Log.e("SPLASH_ACTIVITY", "Add at least one interstitialOrder");

            startMainActivity();

        } catch (Exception ex) {

            ex.printStackTrace();

            // Without settings (a failed download leaves blogEntity null) no interstitial loads.
            startMainActivity();

        }
    }

    /**
     * Genera el objeto de la clase monetizationGenerator y realiza la carga de todos los interstitials
     * En cada caso tiene en cuenta las caracteristicas del insterstitial
     */
    protected void loadInterstitial(Interstitial interstitial) {

        // Unknown network names map to DUMMY. No generator is made and the interstitial fails at
        // once, so it is never LOADED.
        NetworkType networkType;
        try {
            // valueOf needs the exact constant name, so a name in a different case counts as
            // unknown.
            networkType = NetworkType.valueOf(interstitial.getNetworkType());
        } catch (IllegalArgumentException e) {
            networkType = NetworkType.DUMMY;
        }

        Log.d("SPLASH_ACTIVITY", "Loading " + interstitial.getNetworkType() + " - " + interstitial.getState().getInsterstitialState());

        switch (networkType) {
            case ADMOB:
                // A fresh generator is made for each interstitial; setting delegate before
                // loadInterstitial lets the load callbacks reach this activity.
                monetizationGeneratorAdmob = new AdAdmobGenerator();
                // Establecer el delegado que tratara los cambios de estado del interstitialState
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

            default:
                // Runs synchronously, so this interstitial is already FAILED before the loop in
                // onBlogEntityDownloaded moves on.
                onInterstitialLoadFailed(interstitial);

        }
    }

    /**
     * Requerimos la monetizationGenerator segun el tipo de interstitial y realizamos algunas comprobaciones
     */
    protected void showInterstitial() {
        Log.d("SPLASH_ACTIVITY", "Showing Interstitial! :)");

        // The first LOADED entry in priority order wins, whichever finished first. Example: with
        // order [3, 1], if 1 loads and starts the wait and 3 loads within the 2 seconds, 3 is
        // shown.
        for (Interstitial interstitial : interstitialsSorted) {

            if (!interstitial.getState().equals(InterstitialState.LOADED)) {
                continue;
            }

            NetworkType networkType = NetworkType.valueOf(interstitial.getNetworkType());
            switch (networkType) {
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

            return; // Si se ha mostrado el primero no se muestra el siguiente

        }

        //si llegas aqui es que no hay ningun inter cargado
        Log.d("SPLASH_ACTIVITY", "There are not insterstitial loaded to show. Starting MainActivity... ");
        // Also reached when the loaded entries failed, were clicked or were reset to INIT during
        // the wait.
        startMainActivity();

        //salimos y vamos a la activity principal...
    }


    /*********************************LOGIC FOR THE MONETIZATIONGENERATOR**************************************/

    @Override
    public void onInterstitialShowed(Interstitial interstitial) {

        // The callback gets the list's own object, so the state change is already visible;
        // updateInterstitial writes it back in place.
        interstitial.setState(InterstitialState.SHOWED);
        updateInterstitial(interstitial);

        Log.d("SPLASH_ACTIVITY", "On Interstitial Showed - INTERSTITIAL SHOWED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInsterstitialState());

    }

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {

        interstitial.setState(InterstitialState.LOADED);
        updateInterstitial(interstitial);

        Log.d("SPLASH_ACTIVITY", "On Interstitial Loaded - INTERSTITIAL LOADED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInsterstitialState());


        // Only the first successful load starts the timer. Later loads just mark themselves LOADED
        // and wait to be picked.
        if (showInterstitial) {
            showInterstitial = false;
            MyTaskWaiting myTaskWaiting = new MyTaskWaiting();
            myTaskWaiting.execute(MILISECONDS);
        }

    }

    @Override
    public void onBannerLoadFailed() {

    }

    @Override
    public void onInterstitialLoadFailed(Interstitial interstitial) {

        interstitial.setState(InterstitialState.FAILED);
        updateInterstitial(interstitial);

        Log.d("SPLASH_ACTIVITY", "On Interstitial Failed - INTERSTITIAL FAILED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInsterstitialState());

        // No load is left to start the wait when every interstitial has failed.
        for (Interstitial other : interstitialsSorted) {
            if (!other.getState().equals(InterstitialState.FAILED)) {
                return;
            }
        }
        startMainActivity();
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {

        interstitial.setState(InterstitialState.CLOSED);
        updateInterstitial(interstitial);

        Log.d("SPLASH_ACTIVITY", "On Interstitial Closed - INTERSTITIAL CLOSED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInsterstitialState());

        // Closing the shown ad is the usual way out of the splash.
        startMainActivity();
    }

    /**
     * TODO: Probably when one interstitial is not loaded in time have another interstitial to show...
     *
     * @param interstitial
     */

    @Override
    public void onInterstitialNotLoadedInTime(Interstitial interstitial) {
        // Moving back to INIT means showInterstitial no longer treats this entry as loaded.
        interstitial.setState(InterstitialState.INIT);
        updateInterstitial(interstitial);

        Log.d("SPLASH_ACTIVITY", "On Interstitial OutTime - INTERSTITIAL NOT LOADED IN TIME " + interstitial.getNetworkType() + " - " + interstitial.getState().getInsterstitialState());
    }

    /**
     * When user Clicks, the activity will be paused and may be stopped, so this is not the right place
     * for events that depend on the activity lifecycle.
     *
     * @param interstitial
     */
    @Override
    public void onInterstitialAdClicked(Interstitial interstitial) {

        // OPENED is not LOADED, so showInterstitial never picks a clicked interstitial again.
        interstitial.setState(InterstitialState.OPENED);
        updateInterstitial(interstitial);

        Log.d("SPLASH_ACTIVITY", "On Interstitial Clicked - INTERSTITIAL CLICKED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInsterstitialState());

    }

    //actualiza la lista de interstitials
    private void updateInterstitial(Interstitial interstitial) {

        // indexOf relies on equals. The interstitial must be in the list, because -1 would make
        // set throw; when the order array repeats an id, only the first match is written.
        int indexOf = interstitialsSorted.indexOf(interstitial);
        interstitialsSorted.set(indexOf, interstitial);

    }


    /*******************************************LIFECYCLE ACTIVITY*****************************/

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /********************************************************************************************/
    private void startMainActivity() {
        // starting new activity
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // finish removes the splash from the back stack, so Back in MainActivity does not return
        // here.
        startActivity(intent);

        // close this activity
        finish();
    }



    class MoviesDownloader extends AsyncTask<String, String, Movies> {

        @Override
        protected Movies doInBackground(String... strings) {

            try {
                // Sends query=JavaScript with a Chrome user agent and accepts any content type, so
                // a JSON or plain-text response still parses; the request gives up after 10
                // seconds.
                Document doc = Jsoup.connect(strings[0])
                        .data("query", "JavaScript")
                        .userAgent("Chrome")
                        .ignoreContentType(true)
                        .timeout(10000)
                        .get();
                String text = doc.text();
                // doc.text() flattens the page to its visible text, and the payload is the piece
                // between the first and second #JSON# markers: "x #JSON# {..} #JSON# y" gives "
                // {..} ". With no marker, index 1 is out of range and the catch returns null.
                String json = text.split("#JSON#")[1];

                Type collectionType = new TypeToken<Movies>(){}.getType();

                Gson gson = new Gson();

                movies = gson.fromJson(json, collectionType);

                // The image URL is saved under key URL in the private preferences file named
                // preferences.
                SharedPreferences sharedPref = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("URL", movies.getImageUrl());
                editor.apply();


            } catch (Exception e) {
                // Any network, marker or parse failure returns null, and the URL is not saved.
                Log.e("Configuration", e.getMessage());
                return null;
            }

            return movies;
        }

        @Override
        protected void onPostExecute(Movies result) {
            // The result is not used on the UI thread.
            super.onPostExecute(result);

        }
    }

    class MyTaskWaiting extends AsyncTask<Integer, String, String> {

        /**
         * Stored as a field so the inner Runnable can read it.
         */
        int miliseconds;

        @Override

        protected String doInBackground(final Integer... integers) {

            miliseconds = integers[0];
            Log.d("SPLASH_ACTIVITY", "Waiting for " + miliseconds + " miliseconds");

            // doInBackground returns at once, and the real wait happens on this extra thread. The
            // thread then switches to the UI thread, because showInterstitial shows ads and starts
            // activities.
            Thread thread = new Thread(new Runnable() {
                public void run() {

                    try {
                        // An interrupted sleep only prints the trace; the show still runs.
                        Thread.sleep(miliseconds);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {
                        public void run() {

                            SplashActivity.this.showInterstitial();
                        }

                    });

                }
            });

            thread.start();
            return null;
        }
    }


    class JsonCrossDownloader extends AsyncTask<String, String, BlogEntity> {

        /**
         * Set by onCreate to the activity; it shadows the activity's own delegateBlog field.
         */
        private BlogDownloadCallback delegateBlog;

        @Override
        protected BlogEntity doInBackground(String... strings) {

            try {

                Document doc = Jsoup.connect(strings[0])
                        .data("query", "JavaScript")
                        .userAgent("Chrome")
                        .ignoreContentType(true)
                        .timeout(10000)
                        .get();

                String text = doc.text();

                String json = text.split("#JSON#")[1];

                Type collectionType = new TypeToken<BlogEntity>(){}.getType();

                Gson gson = new Gson();

                // Uses the same extraction as MoviesDownloader; the result also lands in the
                // static blogEntity that fillListInterstitial reads.
                blogEntity = gson.fromJson(json, collectionType);


            } catch (Exception e) {
                Log.e("Configuration", e.getMessage());
                return null;
            }

            return blogEntity;
        }

        @Override
        protected void onPostExecute(final BlogEntity result) {
            super.onPostExecute(result);

            try {
                Gson gson = new Gson();
                // Saved even when the download failed, since Gson turns a null result into the
                // text null.
                Util.savePreferences(SplashActivity.this, "preferences", gson.toJson(result));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The loading frame is shown by default and hidden only while the promotion card is
            // up.
            frameLoading.setVisibility(View.VISIBLE);

            // A promotion needs a non-empty package name; otherwise ads start directly, but only
            // when the device is online.
            if (result != null && result.getAppPackage().length() > 0) {
                frameLoading.setVisibility(View.GONE);
                final LinearLayout frameClose = findViewById(R.id.frameClose);
                final RelativeLayout frameCrossPromotion = findViewById(R.id.frameCrossPromotion);

                ImageView closeCross = findViewById(R.id.closeCrossPromotion);
                Button buttonCross = findViewById(R.id.buttonCross);
                final ImageView imageCross = findViewById(R.id.imageCross);

                Picasso.with(getApplicationContext()).load(result.getAppLogoUrl()).into(imageCross);


                buttonCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Tries the Play Store app first. If no activity handles market links,
                            // startActivity throws and the web page opens instead.
                            Uri uri = Uri.parse("market://details?id=" + result.getAppPackage());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e1) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + result.getAppPackage());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });

                closeCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In the promotion path, closing the card is what starts ad loading; it
                        // also puts the placeholder image back and shows the loading frame.
                        frameClose.setVisibility(View.GONE);
                        frameCrossPromotion.setVisibility(View.GONE);
                        Picasso.with(getApplicationContext()).load(R.drawable.bg_cross).into(imageCross);
                        frameLoading.setVisibility(View.VISIBLE);
                        delegateBlog.onBlogEntityDownloaded();

                    }
                });

                frameClose.setVisibility(View.VISIBLE);
                frameCrossPromotion.setVisibility(View.VISIBLE);

            } else {
                // Offline without settings there is nothing to load, so the splash ends. Online
                // with null settings, fillListInterstitial fails and also opens MainActivity.
                if (Util.isOnline(SplashActivity.this)) {
                    delegateBlog.onBlogEntityDownloaded();
                } else {
                    startMainActivity();
                }
            }


        }
    }
}
