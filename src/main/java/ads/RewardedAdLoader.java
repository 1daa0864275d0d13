/*
 * When run, builds an aj0 from the stored context and ad unit id and calls its d with request.a()
 * and the callback.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.aj0;
import com.google.android.gms.internal.ads.yf0;

import k1.f_2;

public final class RewardedAdLoader implements Runnable {

  public final Context context;
  public final String adUnitId;
  public final f_2 request;
  public final b_2 callback;

  public RewardedAdLoader(Context context, String adUnitId, f_2 request, b_2 callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void run() {
    Context context = this.context;
    try {
      new aj0(context, adUnitId).d(request.a(), callback);
    } catch (IllegalStateException e) {
      // Only IllegalStateException is caught; it goes to yf0.c(context).a under the label shown,
      // and any other exception leaves run.
      yf0.c(context).a(e, "RewardedInterstitialAd.load");
    }
  }

}
