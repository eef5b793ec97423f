/*
 * Base of the app's Robolectric tests. Before each test a local blog server starts on the
 * stubs/blog folder, and the static fields that SplashActivity fills and the captured logs are
 * cleared, so no test sees another's data; after each test the server stops. Tests rewrite pages
 * with serve before launching, move through activities with launch, start and nextStarted, and
 * poll with waitFor.
 */
package com.vr360.mcpe;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import blogserver.BlogServer;

/**
 * Runs the app from its launcher against the blog server stand-in, which serves stubs/blog.
 */
public abstract class AppTest {

    /** Replacements for stubs/blog/settings.html that turn the cross-promotion off. */
    static final String[] NO_PROMOTION = {"\"appPackage\": \"com.example.vrgallery\"", "\"appPackage\": \"\""};

    private static HttpServer server;

    @Before
    public void startApp() throws IOException {
        server = BlogServer.start(Paths.get("stubs/blog"));
        // Without this reset, a test would begin with the previous test's settings and movies
        // already in place.
        SplashActivity.movies = null;
        SplashActivity.blogEntity = null;
        ShadowLog.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Serves the page of stubs/blog with each pair of texts replaced, in place of the shipped one. */
    static void serve(String page, String... replacements) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/blog", page)), UTF_8);
        // Replacements go in pairs, old text then new. Each pair is applied to the result of the
        // pair before it and replaces every occurrence, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < replacements.length; i += 2) {
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        final byte[] body = text.getBytes(UTF_8);
        // HttpServer routes a request to the context with the longest matching path, so this page
        // wins over any shorter path the server serves; serving the same page twice in one test
        // throws IllegalArgumentException.
        server.createContext("/" + page, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Starts the activity that the manifest names as the launcher. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens the activity that an intent names, as Android would. */
    static Activity start(Intent intent) throws Exception {
        // Only explicit intents work here: an intent without a component throws
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity that the app starts. */
    static Intent nextStarted() {
        final Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // peek leaves the intent queued and get removes it, so each call returns the next start
        // and never the same one twice.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The splash screen with the settings served with these replacements, up to the movie list. */
    static MainActivity openMovieList(String... replacements) throws Exception {
        // NO_PROMOTION always goes first and the caller's pairs follow it; for example, four
        // replacements make an array of six.
        String[] all = new String[replacements.length + 2];
        System.arraycopy(NO_PROMOTION, 0, all, 0, 2);
        System.arraycopy(replacements, 0, all, 2, replacements.length);
        serve("settings.html", all);
        launch();
        // The first activity the splash starts is cast to MainActivity, so settings that made the
        // splash start something else fail with ClassCastException.
        return (MainActivity) start(nextStarted());
    }

    /** The movie list, once the rows of the app's two category movies are laid out. */
    static RecyclerView rows(Activity main) {
        final RecyclerView list = main.findViewById(R.id.recyclerViewMoviesAdded);
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /**
     * Polls until the condition holds and fails with "timed out" after 10000 ms. Each pass runs 10
     * ms of main-looper tasks, then sleeps 10 ms of real time so that work on other threads, such
     * as the server's replies, can continue. A condition that is already true returns at once.
     */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** True when a message of this tag's log holds the text. */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
