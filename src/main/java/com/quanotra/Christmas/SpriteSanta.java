/*
 * Moves a sprite up and sideways across the screen by a fixed step each update and returns it to a
 * start point once it leaves. Every placement writes an offset point into static fields shared by
 * all instances, so the last instance moved sets them.
 */
package com.quanotra.Christmas;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteSanta extends Sprite {
	
	float scrWidth;
	float scrHeight;
	final float CLOUD_SPEED = 0.2f;
	static float particleX;
	static float particleY;
	
	boolean isMovingRight;
	
	public SpriteSanta(float scrWidth, float scrHeight, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// The sprite starts at the origin with pX by pY as its size; its position is picked just
		// below.
		super(0, 0, pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.scrWidth = scrWidth;
		this.scrHeight = scrHeight;
		this.isMovingRight = true;

		// With an 800 by 480 screen and a 100-wide region, y falls in [0, 144) and x in [-900,
		// 800).
		float _y = Utils.RandomFromTo(0, (int)(scrHeight * 0.3f));
		float _x = 0;
		if(isMovingRight)
			_x = Utils.RandomFromTo((int)(-1 * scrWidth - pTextureRegion.getWidth()), (int)(scrWidth));
		else
			_x = Utils.RandomFromTo((int)(scrWidth), (int)(scrWidth + this.getWidth() * 2));
		setPosition(_x, _y);
		SpriteSanta.particleX = _x + 0.2f * this.getWidth();
		SpriteSanta.particleY = _y + 0.6951f * this.getHeight();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		float _x = this.getX();
		float _y = this.getY();
		
		if(isMovingRight) {
			// The casts give steps of 3 pixels sideways and 1 pixel up per update, whatever time
			// has elapsed.
			_x += (int)(CLOUD_SPEED * 15.0f);
			_y -= (int)(CLOUD_SPEED * 5.0f);
			if(_x - this.getWidth() / 2 > scrWidth || _y + this.getHeight() < 0) {
				_x = Utils.RandomFromTo((int)(-1 * this.getWidth()), (int)(-1 * this.getWidth() / 2));
				_y = (int)(scrHeight * 0.4f);
			}
		} else {
			_x -= (int)(CLOUD_SPEED * 15.0f);
			_y -= (int)(CLOUD_SPEED * 5.0f);
			if(_x + this.getWidth() < 0 || _y + this.getHeight() < 0) {
				_x = Utils.RandomFromTo((int)(scrWidth), (int)(scrWidth + this.getWidth() * 2));
				_y = (int)(scrHeight * 0.4f);
			}
		}
		setPosition(_x, _y);
		SpriteSanta.particleX = _x + 0.2f * this.getWidth();
		SpriteSanta.particleY = _y + 0.6951f * this.getHeight();
		super.onManagedUpdate(pSecondsElapsed);
	}
}
