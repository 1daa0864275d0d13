/* Stand-in for the ad library (ads are not rebuilt; offline no ad can be had): the initialisation listener. */
package q1;

public interface c_2 {
    void a(b_2 status);
}
