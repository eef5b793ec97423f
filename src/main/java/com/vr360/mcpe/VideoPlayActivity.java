/*
 * Does all its work in onCreate: it sets the layout, takes the Movie that the starting intent
 * carries serialized under the "clase" key, and loads that movie's video address into the layout's
 * VR video view with default options.
 */
package com.vr360.mcpe;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.vr360.mcpe.panel.Movie;

import java.io.IOException;

/**
 * Plays the 360-degree video of the Movie passed in the extra "clase".
 */
public class VideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        Movie movie = (Movie) getIntent().getSerializableExtra("clase");
        VrVideoView videoView = findViewById(R.id.videoView);
        try {
            videoView.loadVideo(Uri.parse(movie.getVideo()), new VrVideoView.Options());
        } catch (IOException e) {
            // A load that throws only prints its stack trace, and the activity stays open.
            e.printStackTrace();
        }
    }
}
