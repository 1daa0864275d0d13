/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): an update handler, called every frame with the seconds elapsed. */
package i4;

public interface d_2 {
    void Q(float secondsElapsed);
}
