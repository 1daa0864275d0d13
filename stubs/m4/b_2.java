/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the resolution policy of the engine options. */
package m4;

public class b_2 {
}
