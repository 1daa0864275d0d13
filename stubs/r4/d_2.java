/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the expire initializer: the particle's lifetime, one value or between two. */
package r4;

public class d_2<T extends n4.a_2> implements q4.h_2<T> {
    final float minimum, maximum;

    public d_2(float lifetime) { this(lifetime, lifetime); }

    public d_2(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public void a(o4.c_2<T> particle) { particle.lifetime = q4.h_2.between(minimum, maximum); }
}
