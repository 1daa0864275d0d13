/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the callbacks of the wallpaper's start-up steps. */
package v5;

public interface a_2 {
    /** Resources created. */
    interface a_3 { void a(); }
    /** Scene created. */
    interface b_2 { void a(s4.e_2 scene); }
    /** Scene populated. */
    interface c_2 { void a(); }
}
