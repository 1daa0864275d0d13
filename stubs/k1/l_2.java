/* Stand-in for the ad library (ads are not rebuilt; offline no ad can be had): an ad load error. */
package k1;

public class l_2 {
    public final int code;
    public final String message;

    public l_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() { return "Ad failed to load (" + code + "): " + message; }
}
