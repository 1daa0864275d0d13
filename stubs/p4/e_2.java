/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a rectangle particle emitter around its centre; zero size makes it a point. */
package p4;

import java.util.Random;

public class e_2 {
    static final Random random = new Random();
    final float centreX, centreY;
    final float width, height;

    public e_2(float centreX, float centreY, float width, float height) {
        this.centreX = centreX;
        this.centreY = centreY;
        this.width = width;
        this.height = height;
    }

    public float randomX() { return centreX + (random.nextFloat() - 0.5f) * width; }
    public float randomY() { return centreY + (random.nextFloat() - 0.5f) * height; }
}
