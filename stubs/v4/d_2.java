/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a sprite showing a texture region. */
package v4;

public class d_2 extends n4.a_2 {
    public final q5.b_2 region;

    public d_2(float x, float y, float width, float height, q5.b_2 region, s5.e_2 vertexBufferManager) {
        super(x, y, width, height, vertexBufferManager);
        this.region = region;
    }
}
