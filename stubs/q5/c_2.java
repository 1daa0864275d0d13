/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a tiled texture region; its size is one tile's. */
package q5;

public class c_2 extends b_2 {
    final int tileCount;

    public c_2(float tileWidth, float tileHeight, int tileCount) {
        super(tileWidth, tileHeight);
        this.tileCount = tileCount;
    }

    public int getTileCount() { return tileCount; }
}
