/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the acceleration initializer, between its bounds per axis. */
package q4;

public class a_2<T extends n4.a_2> implements h_2<T> {
    final float minX, maxX, minY, maxY;

    public a_2(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public void a(o4.c_2<T> particle) {
        particle.getPhysicsHandler().accelerationX = h_2.between(minX, maxX);
        particle.getPhysicsHandler().accelerationY = h_2.between(minY, maxY);
    }
}
