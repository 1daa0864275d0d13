/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the scene background colour. */
package t4;

public class a_2 {
    public final float red, green, blue;

    public a_2(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
