/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a particle initializer, applied as a particle spawns. */
package q4;

public interface h_2<T extends n4.a_2> {
    void a(o4.c_2<T> particle);

    static float between(float minimum, float maximum) {
        return minimum + (float) Math.random() * (maximum - minimum);
    }
}
