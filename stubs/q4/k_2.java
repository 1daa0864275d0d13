/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the velocity initializer, one value per axis or between bounds. */
package q4;

public class k_2<T extends n4.a_2> implements h_2<T> {
    final float minX, maxX, minY, maxY;

    public k_2(float x, float y) { this(x, x, y, y); }

    public k_2(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public void a(o4.c_2<T> particle) {
        particle.getPhysicsHandler().setVelocity(h_2.between(minX, maxX), h_2.between(minY, maxY));
    }
}
