/*
 * Builds a particle emitter from a spawn range, and sizes its settings from that range and from
 * spawnY. Its per-update handler adds each particle's f and g offsets to its position and shrinks
 * them toward zero by fade. explodeAt walks the live particles. For each one whose box contains
 * the given point, it calls h(true) on it and optionally calls effects.e(). It then passes two new
 * objects to scene.i0: blast2, built from LiveWallpaperService.blastAnim, and one spark. Both of
 * these later hand their removal work to engine.I as Runnables.
 */
package particle.effects;

import android.graphics.Color;

import com.quanotra.Christmas.LiveWallpaperService;

import java.util.Random;

public class BurstEmitter extends o4.a_2 {
  Random random = new Random();
  private final float fallSpeed = 0.02f;
  private final float fadeSpeed = .6f;
  float size;
  f4.b_2 engine;
  s5.e_2 vertexBufferManager;
  s4.e_2 scene;
  float curX;
  float curY;
  private final float maxVx = 3.0f;
  private final float minVy = -3.0f;
  private final float drag = 0.1f;
  private final float fade = 0.04f;
  private int burstCount;
  float width;
  float height;

  public BurstEmitter
          (int color,
           int count,
           float spawnXMin,
           float spawnXMax,
           float spawnY, q5.b_2 textureRegion,
           s5.e_2 aVertexBufferManager,
           s4.e_2 aScene,
           f4.b_2 aEngine
          ,float aSize) {



    super(new p4.e_2(aSize/2, textureRegion.getHeight()+spawnY, aSize-spawnXMin, textureRegion.getHeight()), 3.0f, 7.0f, count, textureRegion, aVertexBufferManager);
    width = spawnXMax - spawnXMin;
    height = spawnY;
    size = aSize;
    // speedScale is the smaller of width and height, divided by 1000. A 1080 wide range with a
    // spawnY of 1920 gives 1.08, so q4.j_2 below receives 1.08 and 1.62.
    float speedScale = ((height >= width)?width:height)/1000;
    engine = aEngine;
    vertexBufferManager = aVertexBufferManager;
    scene = aScene;
    // burstCount sets the spark speed ranges. A range of 750 or more gives 4, so speedX draws from
    // -3 to 8 and speedY from 2 to 13. A narrower range gives 2, so speedX draws from -3 to 2 and
    // speedY from 2 to 7.
    burstCount = (spawnXMax-spawnXMin >=750)?4:2;
    E0(250);
    // colour
    H0(new q4.g_2<>(
        Color.red(color) / 256f,
        Color.green(color) / 256f,
        Color.blue(color) / 256f));
    H0(new r4.d_2<>(10f, 60f));
    H0(new q4.k_2<>(0, -10.0f));
    H0(new q4.a_2<>(-7.0f, 7.0f, -30.0f, -70.0f));
    H0(new q4.j_2<>(1f * speedScale, 1.5f * speedScale));

    I0(new r4.e_2() {
      @Override
      public void a(final o4.c_2 particle) {
        particle.h = true;
        particle.i = 0.0f;
      }

      @Override
      public void b(final o4.c_2 particle) {
        final v4.f_2 image = (v4.f_2) particle.a();


        float curX = image.P();
        float curY = image.Z();

        // Each axis moves by its offset, then the offset steps toward zero by fade and snaps to 0
        // inside (-fade, fade). For example, f = 0.1 moves the particle 0.1 and becomes 0.06, then
        // moves it 0.06 and becomes 0.02, which is zeroed.
        if (particle.f != 0.0f) {
          curX += particle.f;
          if (particle.f > 0.0f) {
            particle.f -= fade;
          }
          if (particle.f < 0.0f) {
            particle.f += fade;
          }
          if (particle.f < fade && particle.f > -fade) {
            particle.f = 0.0f;
          }
        }
        if (particle.g != 0.0f) {
          curY += particle.g;
          if (particle.g > 0.0f) {
            particle.g -= fade;
          }
          if (particle.g < 0.0f) {
            particle.g += fade;
          }
          if (particle.g < fade && particle.g > -fade) {
            particle.g = 0.0f;
          }
        }
        image.C(curX, curY);
      }
    });
  }
  public void explodeAt(
                        final float x,
                        final float y,
                        d4.a_2 effects,
                        boolean playsound
                        ) {
    // The scan runs from index U-1 down to 0 of N. The hit test treats P() and Z() as a corner and
    // adds M0() and L0(), and it is inclusive on every edge.
    final o4.c_2[] particles = N;
    for(int i = U-1; i>= 0; i--){
     // curX and curY are fields, so after the call they hold the last scanned particle's corner.
     curX = particles[i].a().P();
     curY = particles[i].a().Z();
      if (x >= curX && x <= (curX + particles[i].a().M0()) &&
              y >= curY && y <= (curY + particles[i].a().L0())) {
       if(playsound){effects.e();}
        particles[i].h(true);
        final v4.a_2 blast2 = new v4.a_2(curX, curY, LiveWallpaperService.blastAnim, vertexBufferManager);
        blast2.b1(100L);
        blast2.E0(250);
        scene.i0(blast2);
        // removes the blast sprite from the scene once its state reports 2
        class BurstListener implements i4.d_2 {

          final v4.a_2 blast;

          BurstListener(v4.a_2 s) {
            blast = s;
          }

          @Override
          public void Q(float dt) {
            // Every Q call that sees W0() == 2 passes another removal to engine.I.
            if (blast.W0() == 2) {
              engine.I(new Runnable() {
                @Override
                public void run() {
                  scene.A(blast);
                }
              });
            }
          }
        }
        blast2.B0(new BurstListener(blast2));
        v4.d_2[] sparks = new v4.d_2[3];

        for (int z = 0; z < 1; z++) {
          // The spark starts at the hit particle's corner and draws one of the first three
          // iconTextures entries. Its third and fourth arguments scale with size and with height,
          // the spawnY argument.
          sparks[z] = new v4.d_2(curX,
                  curY,
                  (0.0546f * size),
                  (0.0808f * height),
                  LiveWallpaperService.iconTextures[random.nextInt(3)],
                  vertexBufferManager
          ) {
            float startX = curX;
            float startY = curY;
            float deg = 0;
            float speedX = (random.nextInt(burstCount*3) - 3)*1f;
            float speedY = (random.nextInt(burstCount*3) + 2)*1f;
            boolean down = false;
            @Override
            protected void x0(float dt) {

              // Each update first shifts by the current speeds and truncates to whole units, then
              // adjusts speedY. speedY starts as a whole number of at least 2, so its 0.5 steps
              // hit 0 exactly; after that, deg grows by 0.5 per update and speedY becomes -deg.
              // From startY 500 with speedY 2, the positions are 498, 496, 495, 494, 494, 494, and
              // then y climbs faster each update.
              startX = (int) (startX - speedX);
              startY = (int) (startY - speedY);
              if(down){
                deg +=0.5f;
                speedY = -deg;
              }
              else{
                if(speedY==0){
                  down = true;
                }
                else {
                  speedY -= .5f;
                }
              }
              // height is the spawnY argument. Beyond it the spark stops moving, and m0 is passed
              // to engine.I on every update while it stays there.
              if (startY < height) {
                C0(startX);
                D0(startY);
              }
              else {
                engine.I(new Runnable() {
                  @Override
                  public void run() {
                    m0();
                  }
                });
              }
              super.x0(dt);
            }
          };
          sparks[z].E0(250);
          scene.i0(sparks[z]);
        }
      }
    }
  }

}
