/* Stand-in for the ad library (ads are not rebuilt; offline no ad can be had): an ad request, made by its builder a_2. */
package k1;

public class f_2 {
    public static class a_2 {
        public f_2 c() { return new f_2(); }
    }
}
