/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): one group of engine options (its c flag). */
package l4;

public class a_2 {
    public boolean enabled;

    public void c(boolean enabled) { this.enabled = enabled; }
}
