/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): one group of engine options (its d flag). */
package l4;

public class c_2 {
    public boolean enabled;

    public void d(boolean enabled) { this.enabled = enabled; }
}
