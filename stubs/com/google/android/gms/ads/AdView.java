/* Stand-in for the ad library (ads are not rebuilt; offline no ad can be had): the banner, a view that shows nothing; b loads no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /** Load: offline there is no ad to show. */
    public void b(k1.f_2 request) {
    }

    /** Destroy. */
    public void a() {
    }
}
