/*
 * Builds a 100-particle emitter whose shape is w by h, with w/2 and h/2 passed first. Its
 * per-update handler passes 0.8 or 1.0 to i on each particle, chosen by a fresh coin flip every
 * update.
 */
package particle.effects;

import java.util.Random;

public class SparkleEmitter extends o4.a_2 {

  public static Random random;

  /**
   * This class has its own static Random, created on first use and shared by all instances.
   */
  public static boolean randomBool() {
    if (random == null) {
      random = new Random();
    }
    return random.nextBoolean();
  }

  public SparkleEmitter
          (
                  float spawnX,
                  float spawnY,
                  float w,
                  float h,
                  q5.b_2 textureRegion,
                  s5.e_2 vertexBufferManager) {
    super(
            spawnX,
            spawnY,
            new p4.e_2
                    (w/2f, h/2f, w, h),
            100f, 100f, 100, textureRegion, vertexBufferManager);
    H0(new r4.d_2<>
            (30f, 300f));

    H0(new q4.j_2<>
            (0.2f, 1.0f));
    I0(new r4.f_2<>
            (0, 300, 0, 7200f));
    I0(new r4.e_2() {
               @Override
               public void a(final o4.c_2 particle) {
               }

               @Override
               public void b(final o4.c_2 particle) {
                 particle.a().i
                         (randomBool()
                                 ? 0.8f
                                 : 1.0f);
               }
             }
    );


  }
}
