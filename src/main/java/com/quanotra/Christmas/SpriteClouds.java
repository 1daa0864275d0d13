/*
 * Cloud sprite that drifts horizontally by 3 pixels per update in a direction picked at random,
 * starting somewhere in the top 30% of the screen. When it leaves the far edge it reappears just
 * off the near edge at a new random height in that band.
 */
package com.quanotra.Christmas;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteClouds extends Sprite 
{
	boolean isMovingRight;
	float scrWidth;
	float scrHeight;
	final float CLOUD_SPEED = 0.2f;
	
	public SpriteClouds(float w, float h, float cWidth, float cHeight, ITextureRegion aRegion, VertexBufferObjectManager pSpriteVertexBufferObjectManager)
	{
		super(0, 0, cWidth, cHeight, aRegion, pSpriteVertexBufferObjectManager);
		scrWidth = w;
		scrHeight = h;

		isMovingRight = Utils.getRandomBoolean();

		float y = Utils.RandomFromTo(0, (int) (h * 0.3f) );
        float x;
		if (isMovingRight){
			// Rightward clouds start anywhere from a screen width plus the region width left of 0
			// up to the right edge, so some take a while to appear; leftward ones start up to two
			// widths past the right edge.
			x = (Utils.RandomFromTo( (int) (-1f*w - aRegion.getWidth()), (int)w ));
		}else{
			x = (Utils.RandomFromTo( (int) scrWidth, (int) (scrWidth  + 2f * getWidth())));
		}
		setPosition(x, y);
    }
	
	@Override
    protected void onManagedUpdate(final float pSecondsElapsed)
	{
		float oX = getX();
		float oY = getY();
		
		if (isMovingRight){
			oX += 3;
			// Wraps once x minus half the width passes scrWidth, re-entering between one width and
			// half a width left of 0.
			if ( (oX - getWidth()/2) > scrWidth ){
				oX = Utils.RandomFromTo(  (int) -getWidth() , (int) (-1f * getWidth()/2 ));
				oY = Utils.RandomFromTo( 0, (int) (scrHeight*0.3f) );  				
			}
		}else{
			oX -= 3;
			// Leftward wrap waits until x + width is below 0, i.e. the whole sprite has left the
			// screen.
			if ( (oX + getWidth()) < 0 ){
				oX = Utils.RandomFromTo(  (int) scrWidth, (int) (scrWidth + getWidth() * 2) );
				oY = Utils.RandomFromTo( 0, (int) (scrHeight*0.3f) );
			}
		}
		setPosition(oX, oY);
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
}
