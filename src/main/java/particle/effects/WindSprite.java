/*
 * Slides 3 units per update, left or right as chosen at random in the constructor. Once it leaves
 * the range between 0 and startX, it jumps to a random start beyond the far edge. y is drawn from
 * 0 to 30% of heightRange, the y argument, at construction and on each wrap.
 */
package particle.effects;

import com.quanotra.Christmas.Utils;

public class WindSprite extends v4.d_2 {
    float startX;
    float heightRange;
    final float speed = 0.2f;
    boolean movingRight;
    public WindSprite
       (float x,
        float y,
        float w,
        float h,
        q5.b_2 textureRegion,
        s5.e_2 vertexBufferManager) {
        super(0,0,w,h,textureRegion,vertexBufferManager);
        startX = x;
        heightRange = y;
        movingRight = Utils.getRandomBoolean();
        float posY = Utils.RandomFromTo(0,(int)(heightRange*.3f));
        float posX;
        if(movingRight){
         posX = Utils.RandomFromTo((int)(-x - textureRegion.getWidth()), (int)x);
        }
        else {
           posX = Utils.RandomFromTo((int)x,(int)(x + 2*M0()));
        }
        C(posX,posY);

    }

  @Override
  protected void x0(float dt) {
    final float posX;
    final float posY;
    float curX = P();
    float curY = Z();
    float width = M0();
    if(movingRight){
        curX  += 3.0f;
        // Moving right wraps once curX minus half the width passes startX, and restarts between
        // -width and -width/2. Moving left wraps once curX plus width drops below 0, and restarts
        // between startX and startX plus twice the width.
        if(curX - width/2>startX){
           posX =  Utils.RandomFromTo((int)(-1f*width), (int)(-1f*width/2));
           posY = Utils.RandomFromTo(0,(int)(heightRange*.3f));
        }
        else{
            posX = curX;
           posY = curY;
        }
    }
    else{
        curX -= 3.0f;
        if(curX + width<0){
            posX =  Utils.RandomFromTo((int)startX, (int)(startX + 2*width));
            posY = Utils.RandomFromTo(0,(int)(heightRange*.3f));
        }
        else{
            posX = curX;
            posY = curY;
        }

    }
    C(posX,posY);


            super.x0(dt);
         }
}
