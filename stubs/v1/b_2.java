/* Stand-in for the ad library (ads are not rebuilt; offline no ad can be had): the interstitial load callback: a failed, b loaded. */
package v1;

public interface b_2 {
    void a(k1.l_2 error);
    void b(a_2 ad);
}
