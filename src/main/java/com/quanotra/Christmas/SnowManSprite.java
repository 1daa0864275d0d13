/*
 * Animated snowman sized from the background dimensions that periodically plays its frames once
 * and, when that pass finishes, drops a fading ice spot onto the HUD and sets
 * LiveWallpaperService.IsTouch. Each update lowers every spot's alpha by 0.01. Spots that reach
 * zero are first collected into snowSpotInvisible, then removed from snowSpotArray and detached in
 * a second pass, because removing them inside the for-each over snowSpotArray would throw
 * ConcurrentModificationException.
 */
package com.quanotra.Christmas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.opengl.GLES20;

public class SnowManSprite extends AnimatedSprite {
	/**
	 * Static, so the background size from the most recently constructed snowman is shared by all
	 * instances.
	 */
	private static int bgrHeight;
	private static int bgrWidth;
	private static Random rn = new Random();

	int alpha;
	boolean touch = false;
	boolean touchTrans = false;
	private float firstXRangeStart;
	private float firstYRangeStart;
	int animationCounter = 200;
	private int tspeed;
	private int randomPath;
	ArrayList<snowManArray> snowSpotArray;
	Iterator<?> iterator;
	ArrayList<snowManArray> snowSpotInvisible;
	HUD mHud;
	ITextureRegion _region_ice_dot;
	int _screenWidth, _screenHeight;

	public SnowManSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int bgrW,
			int bgrH, int resW, HUD hud, ITextureRegion region_ice_dot, int resH) {
		super(pX, pY, 0.244697f * bgrW, 0.488281f * bgrH, pTiledTextureRegion,
				pVertexBufferObjectManager);
		bgrHeight = bgrH;
		bgrWidth = bgrW;
		tspeed = rn.nextInt(5);
		// randomPath lies in [bgrH/32, 2 * bgrH/32), e.g. 1280 gives 40..79; nextInt throws if
		// bgrH is below 32.
		randomPath = bgrHeight / 32 + rn.nextInt(bgrHeight / 32);
		snowSpotArray = new ArrayList<snowManArray>();
		snowSpotInvisible = new ArrayList<snowManArray>();

		mHud = hud;
		_region_ice_dot = region_ice_dot;
		_screenWidth = resW;
		_screenHeight = resH;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// The post-increment compares the old value, so starting from 200 the animation first
		// plays on the second update; after each reset to 0 it replays every 202 updates, counted
		// in frames rather than seconds.
		if (animationCounter++ > 200) {
			// 200 ms per frame, played once without looping; the listener acts only when that pass
			// finishes.
			this.animate(200, false, new IAnimationListener() {

				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

				}

				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite,
						int pRemainingLoopCount, int pInitialLoopCount) {

				}

				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
						int pNewFrameIndex) {

				}

				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					createSprite();
					LiveWallpaperService.IsTouch = true;
				}

			});
			animationCounter = 0;
		}
		
		// fade out the snow spots, collect the invisible ones
		for (snowManArray b : snowSpotArray) {
			if (b.isSnowSpot) {
				// At 0.01 per update a spot goes from 1 to 0 in about 100 updates.
				b.alpha -= 0.01f;
				if (b.alpha <= 0)
					{ b.alpha = 0;
					snowSpotInvisible.add(b);
					b.isSnowSpot = false;
					}
				b.obstacle.setAlpha(b.alpha);
			}
		}
		iterator = snowSpotInvisible.iterator();
		while (iterator.hasNext()){
			snowManArray move = (snowManArray)iterator.next();
			snowSpotArray.remove((snowManArray)move);
			move.cleanUp();
		}
		// Cleared after removal so each spot is removed and cleaned up only once.
		iterator = snowSpotInvisible.iterator();
		if (iterator.hasNext()){
			snowSpotInvisible.clear();
			}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

	/**
	 * Ice spot placed at a random x across the screen width and a random y from half to five
	 * sixths of the screen height, attached to the given scene at z-index 150; cleanUp detaches it
	 * and drops its references.
	 */
	class snowManArray {
		Random rn = new Random();
		Sprite obstacle;
		float X, Y, alpha =1f;
		boolean isSnowSpot = true;

		public snowManArray(Scene mScene, ITextureRegion region_ice_dot,int width, int height) {
			this.X = rn.nextInt((int)width);
			// nextInt throws if width or height/3 is zero.
			this.Y = (int) (height/2 + rn.nextInt((int)(height/3)));
			obstacle = new Sprite(X, Y, width*0.0937f,
					height*1f/16
					, region_ice_dot, getVertexBufferObjectManager());
			obstacle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				
			obstacle.setZIndex(150);
			mScene.attachChild(obstacle);
		}

		public void cleanUp() {

			if (obstacle != null) {

				obstacle.detachSelf();
				obstacle = null;
			}
			rn = null;
		}

	}

	public void createSprite() {
		// Passes the HUD as the scene, so spots are attached to the HUD rather than to the
		// snowman.
		snowSpotArray.add(new snowManArray(mHud, _region_ice_dot,_screenWidth, _screenHeight));

	}
}
