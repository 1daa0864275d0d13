/*
 * Builds a particle emitter over sx to ex and registers a per-update handler. The handler moves
 * each particle by its f and g offsets, shrinks them toward zero by dragMax, and calls h(true)
 * once the particle's y exceeds maxY. aimAt sets those offsets for every live particle from its
 * distance to a point, so an aimAt call gives each particle a kick that the handler then decays.
 */
package particle.effects;

import android.opengl.GLES20;

import java.util.Random;

public class FountainEmitter extends o4.a_2 {
 private final float maxSpeed = 1f;
 private final float minSpeed = -1f;
 /**
  * dragMax is 0.01, so an offset at the limit of 1 takes about 100 updates to decay to zero.
  */
 private final float dragMax = maxSpeed/100;
 private final float dragMin = dragMax/10;
  Random random = new Random();
    final float startX;
    final float endX;
    final float maxY;

        /*
            Create a fountain with center of emitter in the center of the layer
            and number of particles from the parameters passed to the method
        */
  public FountainEmitter
          (float sx,
           float ex,
           float maxheight,
           int numParticles,
           q5.b_2 textureRegion,
           s5.e_2 vertexBufferManager,float fallAcceleration) {
      super(
              new p4.e_2((ex-sx)/2+sx,0.0f,
                      ex-sx,1.0f),
              15.0f,20.0f,numParticles,textureRegion,vertexBufferManager);
      startX = sx;
      endX = ex;
      maxY = maxheight;
      // only the local value is clamped; maxY keeps the original height
      if (maxheight > (ex - sx)) {
        maxheight = ex - sx;
      }
       E(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      H0(new r4.d_2<>(100f));

      H0(new q4.k_2<>
              (-20, 25, 30, 70));

       H0(new q4.i_2<>
              (0, 360));

        // These values use the clamped height. A height of 1500 over a range 1080 wide is clamped
        // to 1080, which gives 0.36 and 0.72.
        H0(new q4.j_2<>
                (maxheight/3000,maxheight/1500));

      // The last two bounds are 2 and 3 times fallAcceleration, so 20 to 30 for a fallAcceleration
      // of 10.
      H0(new q4.a_2<>
              (-15, 20, fallAcceleration*2, fallAcceleration*2+fallAcceleration));




      H0(new q4.h_2() {
        @Override
        public void a(final o4.c_2 particle) {
        }
      });

       I0(new r4.e_2() {

        @Override
        public void a(final o4.c_2 particle) {
        }

        @Override
        public void b(final o4.c_2 particle) {
            final v4.f_2 image = (v4.f_2) particle.a();
            float curX = image.P();
            float curY = image.Z();
            if (particle.f != 0.0f) {
              curX += particle.f;
              if (particle.f > 0.0f) {
                particle.f -= dragMax;
              }
              if (particle.f < 0.0f) {
                particle.f += dragMax;
              }
              if (particle.f < dragMax && particle.f > -dragMax) {
                particle.f = 0.0f;
              }
            }

            if (particle.g != 0.0f) {
              curY += particle.g;
              if (particle.g > 0.0f) {
                particle.g -= dragMax;
              }
              if (particle.g < 0.0f) {
                particle.g += dragMax;
              }
              if (particle.g < dragMax && particle.g > -dragMax) {
                particle.g = 0.0f;
              }
            }
                       image.C(curX, curY);
            // The moved y is compared with maxY, which holds the unclamped height.
            if (curY > maxY) {
              particle.h(true);
            }

        }
      });
  }


    /*
        Pushes the particles away from the given point, weaker with distance
     */
    public void aimAt( float aX, float aY ) {
        final o4.c_2[] particles = this.N;
        for ( int i = U-1; i >= 0 ; i-- ) {
            float dx = particles[i].a().P() - aX;
            float dy = aY - particles[i].a().Z();
           // delta is 1000 divided by the distance. At 500 units it is 2: f is then clamped to ±1,
           // and g is first divided by 10 to ±0.2. A particle exactly on the point gets infinity,
           // which the clamps below bring to ±1.
           float delta = 1.0f / ((float) Math.sqrt((dx * dx) + (dy * dy))*0.001f);
            // Both signs push away from the point. Since dy is aY minus y, a particle whose y is
            // at or below aY gets a negative g.
            if ( dx < 0.0f ) {
                particles[i].f = -1.0f * delta;
            }
            else {
                particles[i].f = delta;
            }

            // set Y
            if ( dy >= 0.0f ) {
                particles[i].g = -1.0f * delta;
            }
            else {
                particles[i].g = delta;
            }

            particles[i].g /= 10.0f;

            // adjust to keep speed within limits
            if ( particles[i].f > maxSpeed ) {
                particles[i].f = maxSpeed;
            }
            if ( particles[i].g > maxSpeed ) {
                particles[i].g = maxSpeed;
            }
            if ( particles[i].f < minSpeed) {
                particles[i].f = minSpeed;
            }
            if ( particles[i].g < minSpeed) {
                particles[i].g = minSpeed;
            }
        }
    }
}
