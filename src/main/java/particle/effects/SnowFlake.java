/*
 * Moves horizontally at a speed set by speedLevel while bobbing around baseY, and wraps to the far
 * side when it leaves the screen. Each press seen by h alternates between y(-1,1) and y(1,1),
 * reverses moveMode, and queues a half-size step in one of six directions. The next x0 applies
 * that step instead of the usual movement. The screen sizes, speedScale, lastX and lastY are
 * static, so each constructor call resets them for all instances.
 */
package particle.effects;

import java.util.Random;

public class SnowFlake extends v4.a_2 {

  private static int screenWidth;
  private static int screenHeight;
  private static int screenSize;
  private static float lastX;
  private static float lastY;
  private static Random random = new Random();
  private static float speedScale;
  private int pattern;
  private int flipCounter;
  boolean flipped = false;
  boolean stepPending = false;
  private float speed = 0;
  private float spawnX;
  private float spawnY;
  private float posX;
  private float posY;
  private int speedLevel;
  private float baseY;
  private int moveMode;
  private int waveRange;
  private boolean rising;


  public SnowFlake(float x, float y, q5.c_2 textureRegion, s5.e_2 vertexBufferManager,

                   int aScreenWidth, int aScreenHeight,int aScreenSize) {
    super(x, y, textureRegion, vertexBufferManager);
    screenWidth = aScreenWidth;
    screenSize = aScreenSize;
    lastX = 0;
    lastY = 0;
    // speedScale is 2 when screenSize is 750 or more, else 1, and it multiplies every speedLevel
    // speed.
    speedScale = (screenSize >=750)?2:1;
    screenHeight = aScreenHeight;
    spawnX = (random.nextInt(screenWidth / 2));
    spawnY = (random.nextInt(screenHeight / 3));
    posX = spawnX;
    posY = spawnY;
    speedLevel = (random.nextInt(5));
    baseY = spawnY;
    moveMode = (0);
    // waveRange draws from screenHeight/32 up to just under twice that, which is 31 to 61 for a
    // height of 1000.
    waveRange = (screenHeight / 32 + random.nextInt(screenHeight / 32));
    rising = (true);
  }

  // each tap mirrors the sprite and reverses its horizontal direction
  @Override
  public boolean h(e5.a_2 e, float x, float y) {
    // A tap also sends a release (and moves) here; only the press toggles.
    if (!e.isActionDown()) return super.h(e, x, y);
    flipped = true;
    if (flipCounter == 0) {
      y(-1.0f, 1.0f);
      stepPending = true;
      flipped = true;
      pattern = random.nextInt(6);
      moveMode = 1;
      flipCounter++;
    }
    else{
      y(1.0f, 1.0f);

      flipped = false;
      pattern =  random.nextInt(6);
      moveMode = 0;
      flipCounter = 0;
    }

    return super.h(e, x, y);
  }

  @Override
  protected void x0(float dt) {
    speed = 1;
    // A queued step takes the whole update: position moves by half of M0() and/or L0(), and speed
    // and bobbing are skipped until the next update.
    if (stepPending) {
      switch(pattern){
        case 0:
          flipped = true;
          posX -=M0()/2;
          posY -=L0()/2;
          break;
        case 1:
          posX+=M0()/2;
          posY+=L0()/2;
          break;
        case 2:
          posX-=M0()/2;
          break;
        case 3:
          posX +=M0()/2;
          break;
        case 4:
          posX -= M0()/2;
          posY+=L0()/2;
          break;
        case 5:
          posX +=M0()/2;
          posY-=L0()/2;
          break;

      }
      stepPending = false;
    }
  else
    {
      // Level 0 is fastest. Levels 0 to 4 give 5 down to 1 units per update, times speedScale, so
      // level 1 on a large screen moves 8.
      switch (speedLevel) {
        case 0:
          speed = 5f * speedScale;
          break;
        case 1:
          speed = 4f * speedScale;
          break;
        case 2:
          speed = 3f * speedScale;
          break;
        case 3:
          speed = 2f * speedScale;
          break;
        case 4:
          speed = 1f * speedScale;
          break;
      }
      switch (moveMode) {
        case 0:
          lastY = posY;
          lastX = posX + speed;
          posX = lastX;
          // After passing screenWidth, x restarts at -(screenSize + 2 * M0()), which is -1180 for
          // a size of 1080 and an M0() of 50. A new height and speedLevel are also drawn, while
          // baseY stays as it was.
          if (posX > screenWidth) {
            spawnX = (screenSize + M0());
            spawnY = (random.nextInt(screenHeight / 4));
            posX = (-spawnX - M0());
            posY = (spawnY);
            speedLevel = (random.nextInt(5));
          }

          // posY bobs between baseY - waveRange and baseY + waveRange by screenHeight/500 per
          // update, which is 2 for a screen 1000 high. It turns once a bound is crossed, or at
          // once when a new height lies beyond the bound it heads for.
          if (!rising) {
            if (posY > baseY - waveRange) {
              lastY = lastY - screenHeight / 500f;
              posY = lastY;

              if (posY < baseY - waveRange) {

                waveRange = screenHeight / 32 + random.nextInt(screenHeight / 32);
                rising = true;
              }
            } else rising = true;
          } else {
            if (posY < baseY + waveRange) {
              lastY = lastY + screenHeight / 500f;
              posY = lastY;
              if (posY > baseY + waveRange) {
                waveRange = screenHeight / 32 + random.nextInt(screenHeight / 32);
                rising = false;
              }
            } else rising = false;
          }
          break;
        case 1:
          lastY = posY;
          lastX = posX - speed;
          posX = lastX;
          // After passing -M0(), x restarts at screenWidth plus twice M0(), with a new height and
          // speedLevel.
          if (posX < (0 - M0())) {
            spawnX = (screenWidth + M0());
            spawnY = (random.nextInt(screenHeight / 4));
            posX = spawnX + M0();
            posY = spawnY;
            speedLevel = (random.nextInt(5));
          }

          if (!rising) {
            if (posY > baseY - waveRange) {
              lastY = lastY - screenHeight / 500f;
              posY = lastY;
              if (posY < baseY - waveRange) {
                waveRange = screenHeight / 32 + random.nextInt(screenHeight / 32);
                rising = true;
              }
            } else rising = true;
          } else {
            if (posY < baseY + waveRange) {
              lastY = lastY + screenHeight / 500f;
              posY = lastY;
              if (posY > baseY + waveRange) {

                waveRange = screenHeight / 32 + random.nextInt(screenHeight / 32);
                rising = false;
              }
            } else rising = false;
          }
          break;
      }
    }
    // spawnX and spawnY carry the final position to C, so after the first update they no longer
    // hold the spawn point.
    spawnX=posX;
    spawnY=posY;
    C(spawnX,spawnY);
    super.x0(dt);
}
}
