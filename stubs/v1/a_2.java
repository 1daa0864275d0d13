/* Stand-in for the ad library (ads are not rebuilt; offline no ad can be had): the interstitial. Every load fails, as no ad can be had offline. */
package v1;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    /** Load: answers through the failure callback. */
    public static void b(Context context, String adUnitId, k1.f_2 request, b_2 callback) {
        callback.a(new k1.l_2(2, "no ad offline"));
    }

    /** Show. */
    public abstract void e(Activity activity);
}
