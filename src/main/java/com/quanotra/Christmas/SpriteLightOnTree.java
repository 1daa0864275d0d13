/*
 * Light sprite placed at the bottom-left corner whose alpha ramps up and down between 0 and 1 by
 * 0.01 per update. placeX gives the starting alpha and placeY the starting direction, so several
 * lights can pulse out of phase.
 */
package com.quanotra.Christmas;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.opengl.GLES20;

public class SpriteLightOnTree extends Sprite
{
	boolean isMovingRight;
	float scrWidth;
	float scrHeight;
	final float CLOUD_SPEED = 0.2f;
	float alpha1;
	float alpha2;
	boolean alphaChk;
	/**
	 * Static, so every instance shares one position pair; each constructor overwrites it with the
	 * same values.
	 */
	static float particleX, particleY;
	
	public SpriteLightOnTree(float w, float h, float cWidth, float cHeight, ITextureRegion aRegion, VertexBufferObjectManager pSpriteVertexBufferObjectManager, float placeX, boolean placeY)
	{
		super(0, 0, cWidth, cHeight, aRegion, pSpriteVertexBufferObjectManager);
		scrWidth = w;
		scrHeight = h;

		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		
		particleX = 0;
		// scrHeight - height puts the sprite's bottom on the screen's bottom edge.
		particleY = scrHeight - getHeight();

		alpha1 = placeX;
		alphaChk = placeY;
		
		setPosition(particleX, particleY);
		
    }
	
	@Override
    protected void onManagedUpdate(final float pSecondsElapsed)
	{

		// pulse the alpha between 0 and 1
		if (alphaChk){
			// A full rise or fall takes about 100 updates; reaching either bound clamps alpha and
			// flips alphaChk.
			alpha1 += 0.01f;
			if (alpha1 >= 1f){
				alpha1 = 1f;
				alphaChk = false;
			}
		}else{
			alpha1 -= 0.01f;
			if (alpha1 < 0f){
				alpha1 = 0f;
				alphaChk = true;
			}
		}
		setAlpha(alpha1);

		
		super.onManagedUpdate(pSecondsElapsed);
	}
	

}
