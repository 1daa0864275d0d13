/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): an update handler registered with the engine. */
package z4;

public interface c_2 extends i4.d_2 {
}
