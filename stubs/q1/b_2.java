/* Stand-in for the ad library (ads are not rebuilt; offline no ad can be had): the initialisation status. */
package q1;

public class b_2 {
}
