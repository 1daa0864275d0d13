/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a particle modifier: a as the particle spawns, b on every update. */
package r4;

public interface e_2<T extends n4.a_2> extends q4.h_2<T> {
    void b(o4.c_2<T> particle);
}
