/*
 * Emits particles at the latest touch point, each moving in the direction of the last finger
 * movement. touch(float, float) stores the time, position and direction in fields that the
 * per-particle initializer reads at spawn time, so the two methods communicate only through that
 * shared state.
 */
package effects;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import r4.ScaleParticleModifier;

public class FlowEffect extends TouchEffect  {

    final long MAXNOTTOUCHTIME = 500;
    final float SPEED = 50;
    final float TIME = 3;
    float[] r;
    float[] g;
    float[] b;
    int curIndex;
    long lasIndexChange;
    float prev_x;
    float prev_y;
    float speed_x;
    float speed_y;
    /**
     * Starting at -1 makes the elapsed time huge before the first touch, so early particles take
     * the no-touch path.
     */
    long touchWas = -1;
    float x = 0, y = 0;	


    public FlowEffect(q5.b_2 pTextureRegion, s5.e_2 pVertexBufferObjectManager) {
        // The emitter position is irrelevant because the initializer below sets each particle's
        // position. Spawns 75 particles a second, up to 500 alive.
        super(new p4.e_2(0, 0, 0, 0), 
                75, 75, 500, 
                pTextureRegion, 
                pVertexBufferObjectManager);

        // Read by index, (r[i], g[i], b[i]) give red, green, blue and white.
        r = new float[]{1, 0, 0, 1};
        g = new float[]{0, 1, 0, 1};
        b = new float[]{0, 0, 1, 1};
        curIndex = 0;
        lasIndexChange = -1;
        prev_x = 0;
        prev_y = 0;	
        speed_x = 0;
        speed_y = 0;

        final q4.f_2<v4.f_2> blendFunctionParticleInitializer = new q4.f_2<v4.f_2>(GL10.GL_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.H0(blendFunctionParticleInitializer);

        this.H0(new r4.d_2<v4.f_2>(3));

        this.H0(new q4.i_2<v4.f_2>(0, 360));

        this.I0(new r4.a_2<v4.f_2>(0, TIME, 1, 0));
        this.I0(new ScaleParticleModifier<v4.f_2>(0, TIME, 1.5f, 4.5f));

        this.H0(new q4.h_2<v4.f_2>() {
                        @Override
                        public void a(o4.c_2<v4.f_2> pParticle) {
                            long cta = System.currentTimeMillis();
                            // Without a recent touch the particle is parked off-screen
                            if ((cta - touchWas) > MAXNOTTOUCHTIME) {
                                pParticle.a().C(0, -200);
                            } else {
                                // Speeds are read once at spawn, so later touches leave particles
                                // already emitted on their course.
                                pParticle.getPhysicsHandler().setVelocity(speed_x, speed_y);

                                pParticle.a().C(x, y);
                            }
                        }
                    });
    }

    @Override
    public void touch(float x, float y) {
        touchWas = System.currentTimeMillis();
        this.x = x;
        this.y = y;
        // Each axis speed becomes +SPEED or -SPEED by the sign of the change and keeps its old
        // value when that coordinate is unchanged; moving from (100, 100) to (120, 100) sets
        // speed_x to 50 and leaves speed_y as it was.
        if (x > prev_x) {
            speed_x = SPEED;
        }
        if (x < prev_x) {
            speed_x = -SPEED;
        }
        if (y > prev_y) {
            speed_y = SPEED;
        }
        if (y < prev_y) {
            speed_y = -SPEED;
        }
        if (x != prev_x)
            prev_x = x;
        if (y != prev_y)
            prev_y = y;
    }
    
    public void touch(MotionEvent me) {
        
    }
}
