/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a loaded sound; e plays it through Android's sound pool. */
package d4;

public class a_2 {
    final c_2 manager;
    final int soundId;

    a_2(c_2 manager, int soundId) {
        this.manager = manager;
        this.soundId = soundId;
    }

    public void e() { manager.soundPool.play(soundId, 1, 1, 1, 0, 1); }
}
