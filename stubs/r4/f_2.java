/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the rotation modifier. */
package r4;

public class f_2<T extends n4.a_2> extends c_2<T> {
    public f_2(float fromTime, float toTime, float fromValue, float toValue) {
        super(fromTime, toTime, fromValue, toValue);
    }

    void apply(T entity, float value) { entity.q(value); }
}
