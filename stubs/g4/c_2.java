/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the camera. A centre set with d0 is reached at the maximum velocity, one set with w0 at
 * once; while bounds are on, the centre keeps the view inside them. */
package g4;

public class c_2 {
    float x, y, width, height;
    float targetX, targetY;
    final float maxVelocityX, maxVelocityY;
    boolean boundsEnabled;
    float boundsMinX, boundsMinY, boundsMaxX, boundsMaxY;
    boolean f0Flag;
    h4.a_2 hud;

    public c_2(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY, float maxZoomChange) {
        g0(x, y, width, height);
        this.maxVelocityX = maxVelocityX;
        this.maxVelocityY = maxVelocityY;
    }

    /** Centre x. */
    public float k() { return x + width / 2; }
    /** Centre y. */
    public float l() { return y + height / 2; }
    public float getXMin() { return x; }
    public float getYMin() { return y; }

    /** Sets the centre that the camera moves to. */
    public void d0(float centreX, float centreY) {
        targetX = bound(centreX, boundsMinX, boundsMaxX, width);
        targetY = bound(centreY, boundsMinY, boundsMaxY, height);
    }

    /** Sets the centre at once. */
    public void w0(float centreX, float centreY) {
        d0(centreX, centreY);
        x = targetX - width / 2;
        y = targetY - height / 2;
    }

    public void p0(boolean enabled) { boundsEnabled = enabled; }

    public void o0(float minX, float minY, float maxX, float maxY) {
        boundsMinX = minX;
        boundsMinY = minY;
        boundsMaxX = maxX;
        boundsMaxY = maxY;
    }

    public void e0(h4.a_2 hud) { this.hud = hud; }
    public void f0(boolean flag) { f0Flag = flag; }

    public void g0(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        targetX = k();
        targetY = l();
    }

    private float bound(float centre, float min, float max, float size) {
        if (!boundsEnabled) return centre;
        if (max - min < size) return (min + max) / 2;
        return Math.max(min + size / 2, Math.min(max - size / 2, centre));
    }

    /** Moves towards the set centre, then updates the HUD. */
    public void update(float seconds) {
        x += step(targetX - k(), maxVelocityX * seconds);
        y += step(targetY - l(), maxVelocityY * seconds);
        if (hud != null) hud.update(seconds);
    }

    private static float step(float distance, float most) {
        return Math.max(-most, Math.min(most, distance));
    }
}
