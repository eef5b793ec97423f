// Stand-in for StartApp's SDK (not served here; ad services are not rebuilt): the events of a
// banner.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {

    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
