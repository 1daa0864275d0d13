/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the vertex buffer manager, handed to every entity. */
package s5;

public class e_2 {
}
