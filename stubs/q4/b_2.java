/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the alpha initializer. */
package q4;

public class b_2<T extends n4.a_2> implements h_2<T> {
    final float alpha;

    public b_2(float alpha) { this.alpha = alpha; }

    public void a(o4.c_2<T> particle) { particle.a().i(alpha); }
}
