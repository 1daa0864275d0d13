/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the scene, with its background and touch areas. */
package s4;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends n4.a_2 {
    t4.a_2 background;
    final List<n4.a_2> touchAreas = new ArrayList<>();

    public e_2() {
        super(0, 0, 0, 0, null);
    }

    public void N0(t4.a_2 background) { this.background = background; }

    /** Registers a touch area. */
    public void M0(n4.a_2 area) { touchAreas.add(area); }

    /** Offers a touch at a scene point to the touch areas that contain it, last registered first. */
    public void touch(e5.a_2 event, float sceneX, float sceneY) {
        List<n4.a_2> areas = new ArrayList<>(touchAreas);
        for (int n = areas.size() - 1; n >= 0; n--) {
            n4.a_2 area = areas.get(n);
            if (area.contains(sceneX, sceneY) && area.h(event, sceneX - area.P(), sceneY - area.Z())) return;
        }
    }
}
