/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the live-wallpaper service. Its engine, on the first surface, takes the options from e(),
 * creates the engine d, then runs b, d and a through their callbacks; it calls c on every surface
 * size, runs the update loop on the main looper while visible, and hands every touch to g. */
package b5;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class a_2 extends WallpaperService {
    /** Milliseconds between two frames. */
    public static final long FRAME_MILLIS = 33;
    protected f4.b_2 d;
    d4.c_2 soundManager;
    final k5.d_2 textureManager = new k5.d_2();
    final s5.e_2 vertexBufferManager = new s5.e_2();

    /** Engine options. */
    public abstract l4.b_2 e();
    /** Creates the resources. */
    public abstract void b(v5.a_2.a_3 callback);
    /** Creates the scene. */
    public abstract void d(v5.a_2.b_2 callback);
    /** Populates the scene. */
    public abstract void a(s4.e_2 scene, v5.a_2.c_2 callback);

    /** Surface changed. */
    public void c(r5.c_2 glState, int width, int height) {
    }

    /** Touch: every event (press, move, release) goes to the scene's touch areas under it, in scene coordinates. */
    public void g(MotionEvent event) {
        if (d.getScene() == null) return;
        d.getScene().touch(new e5.a_2(event), d.camera.getXMin() + event.getX(), d.camera.getYMin() + event.getY());
    }

    public d4.c_2 j() {
        if (soundManager == null) soundManager = new d4.c_2();
        return soundManager;
    }

    public k5.d_2 k() { return textureManager; }
    public s5.e_2 l() { return vertexBufferManager; }
    public f4.b_2 getEngine() { return d; }

    @Override
    public Engine onCreateEngine() { return new WallpaperEngine(); }

    public class WallpaperEngine extends Engine {
        final Handler handler = new Handler(Looper.getMainLooper());
        final r5.c_2 glState = new r5.c_2();
        long lastFrame;
        final Runnable frame = new Runnable() {
            @Override
            public void run() {
                long now = SystemClock.uptimeMillis();
                d.onUpdate((now - lastFrame) / 1000f);
                lastFrame = now;
                handler.postDelayed(this, FRAME_MILLIS);
            }
        };

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            if (d == null) {
                d = new f4.b_2(e());
                b(() -> d(scene -> {
                    d.setScene(scene);
                    a(scene, () -> { });
                }));
            }
            c(glState, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(frame);
            if (visible && d != null) {
                lastFrame = SystemClock.uptimeMillis();
                handler.postDelayed(frame, FRAME_MILLIS);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (d != null) g(event);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(frame);
            super.onDestroy();
        }
    }
}
