/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the tiled region the factory makes. */
package q5;

public class f_2 extends c_2 {
    public f_2(float tileWidth, float tileHeight, int tileCount) {
        super(tileWidth, tileHeight, tileCount);
    }
}
