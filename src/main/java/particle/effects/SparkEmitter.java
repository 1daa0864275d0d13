/*
 * Builds a 100-particle emitter at centerX, centerY whose size settings scale with screenSize;
 * normal picks 0.7 or 0.4 for q4.g_2. One handler steps the value read from M() by 1 per update,
 * in a direction drawn from randomBool when the particle starts. Another moves the particle in x
 * by f and shrinks f toward zero by drag.
 */
package particle.effects;

import android.opengl.GLES20;

import java.util.Random;

public class SparkEmitter extends o4.a_2 {

  public static Random random;
  private final float drag = 0.01f;

  /**
   * random is a static field created lazily on the first call and shared by every instance.
   */
  public static boolean randomBool() {
    if (random == null) {
      random = new Random();
    }
    return random.nextBoolean();
  }

  public SparkEmitter(boolean normal,
                      float centerX,
                      float centerY,
                      q5.b_2 textureRegion,
                      s5.e_2 vertexBufferManager,
          int screenSize) {
    super(
        centerX, centerY,
            new p4.e_2(centerX,centerY,0.0125f*screenSize,0.0125f*screenSize),
            1.0f,2.0f,100,textureRegion,vertexBufferManager);

    E(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

    // colour
     H0(normal
           ? new q4.g_2<>(0.7f, 0.7f, 0.7f)
           : new q4.g_2<>(0.4f, 0.4f, 0.4f));

     H0(
        new r4.d_2<>(2.5f));
     H0(new q4.j_2<>
                (0.001875f*screenSize));

     H0(new q4.f_2<>(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA));
     H0(new q4.k_2<>(0, -25.0f));
     H0(new q4.b_2<>(0.2f));
     H0(new q4.a_2<>(-0.7f, 0.7f, -25.0f, -40.0f));

     H0(new q4.j_2<>(0.00125f*screenSize));

     I0(new r4.a_2<>(0.0f, 1.0f, 0.2f, 0.8f));
     I0
        (new r4.a_2<>
             (1.0f, 2.5f, 0.8f, 0.0f));

    I0(new r4.e_2() {
      @Override
      public void a(final o4.c_2 particle) {

        particle.h = randomBool();
      }

      @Override
      public void b(final o4.c_2 particle) {
        // The value read from M() moves by 1 on every update, in the direction h chose.
        float rotation = particle.a().M();
        particle.a().q(particle.h ? rotation + 1.0f : rotation - 1.0f);
      }

    });





    //add deceleration
    I0(new r4.e_2() {
        @Override
        public void a(final o4.c_2 particle) {
            particle.f = 0.0f;
        }
        @Override
        public void b(final o4.c_2 particle) {
          if(particle.f != 0.0f) {
            final v4.f_2 image = (v4.f_2) particle.a();


            float curX = image.P();
            float curY = image.Z();

            curX += particle.f;
              if(particle.f >0) {
                particle.f -= drag;
              }
              if(particle.f<0) {
                particle.f += drag;
              }
              if(particle.f<drag && particle.f>-drag) {
                particle.f = 0.0f;
              }

              image.C(curX, curY);




          }

          }
        });

  }
}
