// Stand-in for the ad SDK's banner view, which no registry here serves: ad services are not
// rebuilt. It reaches no network; loading an ad fills the slot with a plain placeholder banner.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This is a TextView, unlike the SDK's RelativeLayout-based AdView; the test's TextView cast of
 * the ad slot relies on that.
 */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(0xff, 0xb3, 0x00));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setText("Ad");
    }

    /** Releases the ad. The stand-in holds no web view or network, so only the placeholder goes. */
    public void destroy() {
        setBackgroundColor(Color.TRANSPARENT);
        setText(null);
    }
}
