/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a modifier taking a value from one to another between two ages of the particle. */
package r4;

public abstract class c_2<T extends n4.a_2> implements e_2<T> {
    final float fromTime, toTime, fromValue, toValue;

    c_2(float fromTime, float toTime, float fromValue, float toValue) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    abstract void apply(T entity, float value);

    public void a(o4.c_2<T> particle) {
        if (fromTime == 0) apply(particle.a(), fromValue);
    }

    public void b(o4.c_2<T> particle) {
        if (particle.age >= fromTime && particle.age <= toTime) {
            apply(particle.a(), fromValue + (toValue - fromValue) * (particle.age - fromTime) / (toTime - fromTime));
        }
    }
}
