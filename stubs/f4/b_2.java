/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the engine. Each frame runs the queued runnables, the update handlers, the scene and the
 * camera with its HUD. */
package f4;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final l4.b_2 options;
    public final g4.c_2 camera;
    s4.e_2 scene;
    final List<i4.d_2> updateHandlers = new ArrayList<>();
    final List<Runnable> runnables = new ArrayList<>();

    public b_2(l4.b_2 options) {
        this.options = options;
        camera = options.camera;
    }

    public void setScene(s4.e_2 scene) { this.scene = scene; }
    public s4.e_2 getScene() { return scene; }

    /** Registers an update handler. */
    public void H(i4.d_2 handler) { updateHandlers.add(handler); }

    /** Runs a runnable at the start of the next frame. */
    public void I(Runnable runnable) { runnables.add(runnable); }

    public void onUpdate(float seconds) {
        List<Runnable> queued = new ArrayList<>(runnables);
        runnables.clear();
        for (Runnable runnable : queued) runnable.run();
        for (i4.d_2 handler : new ArrayList<>(updateHandlers)) handler.Q(seconds);
        if (scene != null) scene.update(seconds);
        camera.update(seconds);
    }
}
