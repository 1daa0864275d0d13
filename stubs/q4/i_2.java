/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the rotation initializer, between its bounds. */
package q4;

public class i_2<T extends n4.a_2> implements h_2<T> {
    final float minimum, maximum;

    public i_2(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public void a(o4.c_2<T> particle) { particle.a().q(h_2.between(minimum, maximum)); }
}
