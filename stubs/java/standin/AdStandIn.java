// Shared by the ad networks' stand-ins (ad services are not rebuilt): an ad loads when its id is
// not empty, and what it reports comes later, posted to the main looper.
package standin;

import android.os.Handler;
import android.os.Looper;

public class AdStandIn {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    /** Later runs onLoaded when the id is not empty, else onFailed. */
    public void load(String id, final Runnable onLoaded, final Runnable onFailed) {
        final boolean hasId = id != null && !id.isEmpty();
        handler.post(() -> {
            loaded = hasId;
            (loaded ? onLoaded : onFailed).run();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad shows and is closed at once: later the events of that run in turn. */
    public void show(final Runnable... events) {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            for (Runnable event : events) {
                event.run();
            }
        });
    }
}
