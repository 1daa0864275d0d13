/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the screen orientation of the engine options. */
package l4;

public enum e_2 {
    PORTRAIT_FIXED
}
