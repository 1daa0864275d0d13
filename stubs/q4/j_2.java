/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the scale initializer, one value or between two. */
package q4;

public class j_2<T extends n4.a_2> implements h_2<T> {
    final float minimum, maximum;

    public j_2(float scale) { this(scale, scale); }

    public j_2(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public void a(o4.c_2<T> particle) { particle.a().z(h_2.between(minimum, maximum)); }
}
