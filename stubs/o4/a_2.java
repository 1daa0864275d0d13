/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): a particle system. Each update moves, ages and modifies the living particles, drops the
 * expired ones (the living stay packed from slot 0 of N, U of them), then spawns new ones at the
 * emitter at a rate between the minimum and maximum per second, up to the maximum alive. */
package o4;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class a_2 extends n4.a_2 {
    static final Random random = new Random();
    final p4.e_2 emitter;
    final float rateMinimum, rateMaximum;
    final q5.b_2 region;
    final List<q4.h_2<v4.f_2>> initializers = new ArrayList<>();
    final List<r4.e_2<v4.f_2>> modifiers = new ArrayList<>();
    public final c_2[] N;
    public int U;
    float pendingSpawns;

    public a_2(p4.e_2 emitter, float rateMinimum, float rateMaximum, int maximum, q5.b_2 region, s5.e_2 vertexBufferManager) {
        this(0, 0, emitter, rateMinimum, rateMaximum, maximum, region, vertexBufferManager);
    }

    public a_2(float x, float y, p4.e_2 emitter, float rateMinimum, float rateMaximum, int maximum, q5.b_2 region, s5.e_2 vertexBufferManager) {
        super(x, y, 0, 0, vertexBufferManager);
        this.emitter = emitter;
        this.rateMinimum = rateMinimum;
        this.rateMaximum = rateMaximum;
        this.region = region;
        N = new c_2[maximum];
    }

    /** Adds an initializer, applied to each particle as it spawns. */
    public void H0(q4.h_2<v4.f_2> initializer) { initializers.add(initializer); }

    /** Adds a modifier: a on spawn, b on every update. */
    public void I0(r4.e_2<v4.f_2> modifier) {
        initializers.add(modifier);
        modifiers.add(modifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void x0(float seconds) {
        for (int n = 0; n < U; ) {
            c_2<v4.f_2> particle = N[n];
            particle.age += seconds;
            if (particle.expired || particle.age >= particle.lifetime) {
                N[n] = N[--U];
                N[U] = null;
                continue;
            }
            c_2.PhysicsHandler physics = particle.physicsHandler;
            physics.velocityX += physics.accelerationX * seconds;
            physics.velocityY += physics.accelerationY * seconds;
            v4.f_2 entity = particle.entity;
            entity.C(entity.P() + physics.velocityX * seconds, entity.Z() + physics.velocityY * seconds);
            for (r4.e_2<v4.f_2> modifier : modifiers) modifier.b(particle);
            n++;
        }
        pendingSpawns += (rateMinimum + random.nextFloat() * (rateMaximum - rateMinimum)) * seconds;
        for (; pendingSpawns >= 1; pendingSpawns--) {
            if (U == N.length) {
                pendingSpawns = 0;
                break;
            }
            c_2<v4.f_2> particle = new c_2<>(new v4.f_2(emitter.randomX(), emitter.randomY(), region, X()));
            N[U++] = particle;
            for (q4.h_2<v4.f_2> initializer : initializers) initializer.a(particle);
        }
        super.x0(seconds);
    }
}
