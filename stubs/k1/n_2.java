/* Stand-in for the ad library (ads are not rebuilt; offline no ad can be had): initialisation, which calls its listener back at once. */
package k1;

import android.content.Context;

public class n_2 {
    public static void a(Context context, q1.c_2 listener) {
        listener.a(new q1.b_2());
    }
}
