/*
 * Animates a sprite that flies horizontally across a background of size bgrW by bgrH, bobbing up
 * and down, and reverses direction on each tap. The constructor picks a random start point, speed
 * tier and bob amplitude. onManagedUpdate then moves the sprite every frame, either by a one-off
 * half-size jump queued by a touch or by the normal flight step. It wraps the sprite to the far
 * side once it leaves the background. onAreaTouched writes the direction, mirroring and pending
 * jump that the next update reads, and movement is per update call, ignoring pSecondsElapsed.
 */
package com.quanotra.Christmas;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BirdSprite extends AnimatedSprite
{
	/**
	 * Scratch copies of bTransX/bTransY; static and shared by all instances, but each update case
	 * reloads them before using them.
	 */
	private static float angle1, angle2;
	/**
	 * Static, so each new BirdSprite overwrites the sizes that every existing one uses for
	 * wrapping and bobbing.
	 */
	private static int screenWidth, bgrWidth, bgrHeight;
	private static Random rn = new Random();
	/**
	 * Tap toggle: 0 means flying right and unmirrored, 1 means flying left and mirrored.
	 */
	private int k;
	/**
	 * Selects one of the six jump offsets in onManagedUpdate; it is rerolled on every press but
	 * read only while touchTrans is set.
	 */
	private int randomTouchTrans;
	
	boolean touch = false;
	boolean touchTrans = false;
	
	private float transspeed = 0;
	private float firstXRangeStart, firstYRangeStart, bTransX, bTransY;
	private int tspeed;
	/**
	 * Bob baseline, fixed at the start height; respawns change bTransY but not this, so later
	 * bobbing stays bounded around the first height.
	 */
	private float Y;
	/**
	 * Flight direction: 0 moves toward larger x, 1 toward smaller x.
	 */
	private int randomPos;
	/**
	 * Current bob amplitude in pixels, rerolled at each turning point.
	 */
	private int randomPath;
	/**
	 * True while bTransY climbs toward Y+randomPath, false while it moves back toward
	 * Y-randomPath.
	 */
	private boolean mPathBoolean;
	private static float speedfactor;	

	public BirdSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int bgrW, int bgrH, int resW)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		
		bgrWidth = bgrW;
		screenWidth = resW;
		
		angle1 = 0;
		angle2 = 0;
		
		// Screens 750 or more wide double every speed tier; speedfactor is static as well.
		if (resW>=750) {speedfactor=2;} else {speedfactor=1;}
		
		bgrHeight = bgrH;
		
		// Random.nextInt needs a positive bound, so bgrW must be at least 2 and bgrH at least 3
		// here, and bgrH at least 32 for randomPath below.
		firstXRangeStart = rn.nextInt(bgrW/2);
		firstYRangeStart = rn.nextInt(bgrH/3);
		
		bTransX = firstXRangeStart;
		bTransY = firstYRangeStart;
		
		tspeed = rn.nextInt(5);
		
		Y = firstYRangeStart;
		
		randomPos = 0;
		// Amplitude lies in [bgrH/32, 2·bgrH/32): for bgrH = 640 that is 20 to 39 pixels.
		randomPath = bgrHeight/32 + rn.nextInt(bgrHeight/32);
		mPathBoolean = true;
		
		}
		
		@Override
		protected void onManagedUpdate(float pSecondsElapsed)
		{
			// Reset every frame before the tier switch overwrites it; tspeed is always 0 to 4, so
			// one case always matches.
			transspeed = 1;
			
			// A queued tap jump replaces the normal flight step for exactly one frame:
			// bTransX/bTransY shift by half the sprite size in one of six directions, then the
			// flag is cleared.
			if (touchTrans==true)
			{
				
				switch(randomTouchTrans)
				{
					case 0: touch = true; bTransX = bTransX - getWidth()/2; bTransY = bTransY - getHeight()/2; break;
					case 1: bTransX = bTransX + getWidth()/2; bTransY = bTransY + getHeight()/2; break;
					case 2: bTransX = bTransX - getWidth()/2;  break;
					case 3: bTransX = bTransX + getWidth()/2;  break;
					case 4: bTransX = bTransX - getWidth()/2; bTransY = bTransY + getHeight()/2; break;
					case 5: bTransX = bTransX + getWidth()/2; bTransY = bTransY - getHeight()/2; break;
				}
				touchTrans = false;
			}
			
			else
			{
				// Lower tiers fly faster: tier 0 gives 5 px per update and tier 4 gives 1, each
				// multiplied by speedfactor.
				switch(tspeed)
				{
					case 0: transspeed = (float)5*speedfactor; break;
					case 1: transspeed = (float)4*speedfactor; break;
					case 2: transspeed = 3*speedfactor; break;
					case 3: transspeed = 2*speedfactor; break;
					case 4: transspeed = 1*speedfactor; break;
				}
				switch(randomPos)
				{
					case 0: angle1 = bTransX; angle2 = bTransY;	
					// Past the right edge the bird re-enters from the left at x = -(screenWidth +
					// 2·width), at a new random height in the top quarter and with a new speed
					// tier.
					angle1+=transspeed; bTransX = angle1;  if (bTransX>bgrWidth){
					firstXRangeStart = screenWidth + getWidth(); firstYRangeStart = rn.nextInt((int)bgrHeight/4);
					bTransX = -firstXRangeStart - getWidth(); bTransY = firstYRangeStart; tspeed = rn.nextInt(5);
					} 
					// Vertical bob: y moves by bgrHeight/500 per update (1.6 px for bgrHeight 800)
					// until it passes Y±randomPath, then a new amplitude is drawn and the
					// direction flips.
					if (mPathBoolean) {
						if (bTransY<Y+randomPath) {angle2 += bgrHeight/500f; bTransY = angle2;
							if (bTransY>Y+randomPath) {randomPath = bgrHeight/32 + rn.nextInt(bgrHeight/32); mPathBoolean=false;}
						}
					}
					else {
						if (bTransY>Y-randomPath) {angle2 -= bgrHeight/500f; bTransY = angle2;
							if (bTransY<Y-randomPath) {randomPath = bgrHeight/32 + rn.nextInt(bgrHeight/32); mPathBoolean=true;}
						}
					}
					break;
							
					case 1: angle1 = bTransX; angle2 = bTransY;	
					// Mirror of the case above: moving toward smaller x, once fully past the left
					// edge the bird reappears at x = bgrWidth + 2·width.
					angle1-=transspeed; bTransX = angle1;  if (bTransX< 0-getWidth()){
					firstXRangeStart = bgrWidth + getWidth(); firstYRangeStart = rn.nextInt((int)bgrHeight/4);
					bTransX = firstXRangeStart + getWidth(); bTransY = firstYRangeStart; tspeed = rn.nextInt(5);
					}
					if (mPathBoolean) {
						if (bTransY<Y+randomPath) {angle2 += bgrHeight/500f; bTransY = angle2;
							if (bTransY>Y+randomPath) {randomPath = bgrHeight/32 + rn.nextInt(bgrHeight/32); mPathBoolean=false;}
						}
					}
					else {
						if (bTransY>Y-randomPath) {angle2 -= bgrHeight/500f; bTransY = angle2;
							if (bTransY<Y-randomPath) {randomPath = bgrHeight/32 + rn.nextInt(bgrHeight/32); mPathBoolean=true;}
						}
					}
					break;			
				}
			}
			// Both branches write bTransX/bTransY; copying them through to setPosition makes that
			// the rendered position.
			firstXRangeStart = bTransX;
			firstYRangeStart = bTransY;
			setPosition(firstXRangeStart, firstYRangeStart);
			
			super.onManagedUpdate(pSecondsElapsed);
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			// A tap also sends a release (and moves) here; only the press toggles.
			if (!pSceneTouchEvent.isActionDown()) return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			touch = true;
			// The second press unmirrors and turns back toward larger x but queues no jump.
			if (k==0)
			{
				setScale(-1f, 1f);
				touchTrans = true;
				touch = true;
				randomTouchTrans = rn.nextInt(6);
				randomPos = 1;
				k++;
			}
			else
			{
				setScale(1f, 1f);
				touch = false;
				randomTouchTrans = rn.nextInt(6);
				randomPos = 0;
				k=0;
			}
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
}
