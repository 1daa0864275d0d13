/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the texture manager. */
package k5;

public class d_2 {
}
