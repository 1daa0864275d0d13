/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the entity, base of the scene graph. */
package n4;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    protected float x, y, width, height;
    float alpha = 1, scaleX = 1, scaleY = 1, rotation;
    public float red = 1, green = 1, blue = 1;
    int zIndex, blendSource, blendDestination;
    a_2 parent;
    final List<a_2> children = new ArrayList<>();
    final List<i4.d_2> updateHandlers = new ArrayList<>();
    final s5.e_2 vertexBufferManager;

    public a_2(float x, float y, float width, float height, s5.e_2 vertexBufferManager) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.vertexBufferManager = vertexBufferManager;
    }

    public void C(float x, float y) { this.x = x; this.y = y; }
    public void C0(float x) { this.x = x; }
    public void D0(float y) { this.y = y; }
    public float P() { return x; }
    public float Z() { return y; }
    public float M0() { return width; }
    public float L0() { return height; }
    public void E0(int z) { zIndex = z; }
    public void i(float alpha) { this.alpha = alpha; }
    public float getAlpha() { return alpha; }
    public void E(int source, int destination) { blendSource = source; blendDestination = destination; }
    public void y(float sx, float sy) { scaleX = sx; scaleY = sy; }
    public void z(float s) { y(s, s); }
    public float getScaleX() { return scaleX; }
    public void q(float r) { rotation = r; }
    public float M() { return rotation; }
    public s5.e_2 X() { return vertexBufferManager; }
    public void B0(i4.d_2 handler) { updateHandlers.add(handler); }

    /** Attaches a child. */
    public void i0(a_2 child) {
        if (child.parent != null) child.parent.A(child);
        child.parent = this;
        children.add(child);
    }

    /** Detaches a child. */
    public boolean A(a_2 child) {
        if (!children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    /** Detaches this entity from its parent. */
    public void m0() { if (parent != null) parent.A(this); }

    /** Sorts the children by z-index, keeping the order of equal ones. */
    public void F0() { children.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex)); }

    public List<a_2> getChildren() { return new ArrayList<>(children); }

    /** An attached entity contains the scene point inside its rectangle. */
    public boolean contains(float px, float py) {
        return parent != null && px >= x && px <= x + width && py >= y && py <= y + height;
    }

    /** Area touched: the base takes no touch. */
    public boolean h(e5.a_2 event, float localX, float localY) { return false; }

    public final void update(float seconds) { x0(seconds); }

    /** Managed update: update handlers, then every child. */
    protected void x0(float seconds) {
        for (i4.d_2 handler : new ArrayList<>(updateHandlers)) handler.Q(seconds);
        for (a_2 child : new ArrayList<>(children)) child.x0(seconds);
    }
}
