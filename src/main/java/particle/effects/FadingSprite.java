/*
 * Holds its alpha between 0 and 1, moving it by fadeStep/20 (0.01) per update and reversing at
 * each end, so a full sweep takes 100 updates. The alpha goes to i before super.x0. The
 * constructor sets the blend factors and places the object at 0 and startY minus L0().
 */
package particle.effects;

import android.opengl.GLES20;

public class FadingSprite extends v4.d_2 {
   float startX;
   float startY;
  final float fadeStep = 0.2f;
  float alpha;
  static float baseX;
  static float baseY;
  boolean fadingIn;
  public  FadingSprite
          (float x,
           float y,
           float w,
           float h,
           q5.b_2 textureRegion,
           s5.e_2 vertexBufferManager,
           float alphaStart,
           boolean fadeIn){
    super(0,0, w, h,textureRegion,vertexBufferManager);
    startX = x;
    startY = y;

    E(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    baseX = 0;
    // baseX and baseY are static, so each new instance overwrites the values shared by all
    // instances.
    baseY = startY - L0();
    alpha = alphaStart;
    fadingIn = fadeIn;
    C(baseX,baseY);

  }

  // alpha moves back and forth between 0 and 1
  @Override
  protected void x0(float dt) {
    if(fadingIn){
            alpha += fadeStep/20f;
            if(alpha >= 1.0f){alpha = 1.0f; fadingIn = false;

            }
    }
    else{
            alpha -= fadeStep/20f;
          if(alpha <0){

            alpha = 0.0f;
            fadingIn = true;
          }
    }
    i(alpha);
    super.x0(dt);
  }
}
