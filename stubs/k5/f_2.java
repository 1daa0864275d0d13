/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the texture options. */
package k5;

public enum f_2 {
    g, k
}
