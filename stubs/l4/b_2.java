/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the engine options. */
package l4;

public class b_2 {
    public final boolean fullscreen;
    public final e_2 orientation;
    public final m4.b_2 resolutionPolicy;
    public final g4.c_2 camera;
    final a_2 dOptions = new a_2();
    final c_2 aOptions = new c_2();

    public b_2(boolean fullscreen, e_2 orientation, m4.b_2 resolutionPolicy, g4.c_2 camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public a_2 d() { return dOptions; }
    public c_2 a() { return aOptions; }
}
