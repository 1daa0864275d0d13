/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a particle: its entity, age, lifetime, velocity and acceleration, and the free fields
 * f, g, h, i that effects keep state in. */
package o4;

public class c_2<T extends n4.a_2> {
    /** The velocity and acceleration that move the particle each frame. */
    public static class PhysicsHandler {
        public float velocityX, velocityY, accelerationX, accelerationY;

        public void setVelocity(float x, float y) {
            velocityX = x;
            velocityY = y;
        }
    }

    final T entity;
    final PhysicsHandler physicsHandler = new PhysicsHandler();
    public float age, lifetime = Float.MAX_VALUE;
    boolean expired;
    public float f, g, i;
    public boolean h;

    public c_2(T entity) {
        this.entity = entity;
    }

    public T a() { return entity; }

    /** Expires the particle: it leaves at the next update. */
    public void h(boolean expired) { this.expired = expired; }

    public PhysicsHandler getPhysicsHandler() { return physicsHandler; }
}
