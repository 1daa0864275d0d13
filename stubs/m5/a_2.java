/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a texture atlas; l loads it, m unloads it, p clears its regions. */
package m5;

public class a_2 {
    public final int width, height;
    public final k5.f_2 options;
    public boolean loaded;
    public int regions;

    public a_2(k5.d_2 textureManager, int width, int height, k5.f_2 options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    public void l() { loaded = true; }
    public void m() { loaded = false; }
    public void p() { regions = 0; }
}
