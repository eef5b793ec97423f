// Stand-in for Google VR's video widget (a renderer, not served here): a plain View that keeps the
// address of the video it is given and writes it to the log. It draws nothing.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;

public class VrVideoView extends View {

    private Uri video;

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores options, from which Google VR reads the video's format and type.
     */
    public void loadVideo(Uri uri, Options options) throws IOException {
        video = uri;
        Log.i("VrVideoView", "Loading video " + video);
    }

    public static class Options {
    }
}
