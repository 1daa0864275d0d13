/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the sound manager, one sound pool for the wallpaper. */
package d4;

import android.media.SoundPool;

public class c_2 {
    public final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();
}
