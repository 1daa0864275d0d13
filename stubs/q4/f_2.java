/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the blend function initializer. */
package q4;

public class f_2<T extends n4.a_2> implements h_2<T> {
    final int source, destination;

    public f_2(int source, int destination) {
        this.source = source;
        this.destination = destination;
    }

    public void a(o4.c_2<T> particle) { particle.a().E(source, destination); }
}
