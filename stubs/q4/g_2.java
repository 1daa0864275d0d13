/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the colour initializer. */
package q4;

public class g_2<T extends n4.a_2> implements h_2<T> {
    final float red, green, blue;

    public g_2(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void a(o4.c_2<T> particle) {
        particle.a().red = red;
        particle.a().green = green;
        particle.a().blue = blue;
    }
}
