/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a texture region. */
package q5;

public class b_2 {
    final float width, height;

    public b_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
