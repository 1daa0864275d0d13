/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a touch event offered to a touch area. */
package e5;

import android.view.MotionEvent;

public class a_2 {
    public final MotionEvent motionEvent;

    public a_2(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    /** A press, not a move or a release. */
    public boolean isActionDown() {
        return motionEvent.getAction() == MotionEvent.ACTION_DOWN;
    }
}
