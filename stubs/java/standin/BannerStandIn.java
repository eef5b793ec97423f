// Base of the ad networks' banner stand-ins (ad services are not rebuilt): a plain grey strip of a
// banner's height, 50dp, across the width that it is given.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerStandIn extends View {

    public BannerStandIn(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
