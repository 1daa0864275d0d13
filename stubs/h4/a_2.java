/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the HUD, a scene the camera shows on top. */
package h4;

public class a_2 extends s4.e_2 {
}
