/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the GL state handed to surface changes. */
package r5;

public class c_2 {
}
