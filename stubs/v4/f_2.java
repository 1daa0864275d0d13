/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the uncoloured sprite of a particle, the size of its region. */
package v4;

public class f_2 extends d_2 {
    public f_2(float x, float y, q5.b_2 region, s5.e_2 vertexBufferManager) {
        super(x, y, region.getWidth(), region.getHeight(), region, vertexBufferManager);
    }
}
