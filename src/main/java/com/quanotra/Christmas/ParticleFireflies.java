/*
 * Runs a particle system of tinted sprites emitted from a strip at y = screenTop plus the texture
 * height; they move toward smaller y with random acceleration and live 10 to 60 seconds. A
 * per-particle modifier adds any scatter overspeed stored on the Particle and decays it toward
 * zero. touch hit-tests the live particles against a point. Each hit plays an optional sound,
 * expires the particle and attaches two effects to the scene: a blast animation removed at tile
 * index 2, and a gift sprite that is thrown up, falls back and is detached once past screenHeight.
 * Removals are posted through the engine's update thread.
 */
package com.quanotra.Christmas;

import android.graphics.Color;

import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ParticleFireflies extends BatchedSpriteParticleSystem {

		float f1; 
		float f2;
		
		final float INC=0.02f;
		final float MAX_ALPHA=0.6f;
		final private float MAX_SCATTER_SPEED = 3f;
		final private float MIN_SCATTER_SPEED = -3f;
		final private float POWER_KOEF = 0.1f;
		final private float SCATER_SPEED_ATENUATION = 0.04f;
		
		Random mRandom = new Random();
		float screenWidth;
		float screenHeight;
		float _skyWidth;
		private int speedFactor;
		
		LimitedFPSEngine eng;
		VertexBufferObjectManager vertexBuffer;
		Scene scn;
		
	public ParticleFireflies( final int color, final int maxParticles, final float screenRight, final float screenLeft, final float screenTop, final ITextureRegion region, final VertexBufferObjectManager vb , Scene scene, LimitedFPSEngine engine, float skyWidth) 
	{
		// The emitter rectangle is centred at (skyWidth/2, screenTop + texture height), skyWidth -
		// screenRight wide and one texture tall; 3 to 7 particles are spawned per second, up to
		// maxParticles.
		super(new RectangleParticleEmitter(skyWidth/2, region.getHeight() +screenTop, skyWidth - screenRight, region.getHeight()), 3, 7, maxParticles, region, vb);
		
		// Width is screenLeft minus screenRight as passed; screenTop is kept as screenHeight, the
		// limit past which gift sprites are removed.
		screenWidth = screenLeft-screenRight;
		screenHeight = screenTop;
		_skyWidth = skyWidth;
		
		float tmpMin = screenWidth;
		if (screenHeight < tmpMin) tmpMin = screenHeight;
		// Scale unit from the smaller side: 720 by 1280 gives 0.72, so particles are scaled 0.72
		// to 1.08 below.
		float minScreenSize = tmpMin / 1000f;
		
		eng = engine;
		vertexBuffer = vb;
		scn = scene;
		
		// Widens the random range of gift throw speeds on screens at least 750 wide.
		if (screenWidth >= 750)
		{
			speedFactor = 4;
		}
		else
		{
			speedFactor = 2;
		}
		
		setZIndex(250);
		
		// Channels are divided by 256, so 255 maps to about 0.996 rather than 1.
		float _r = (float)Color.red(color) / 256f + 0f;
		float _g = (float)Color.green(color) / 256f + 0f;
		float _b = (float)Color.blue(color) / 256f + 0f;
		
		addParticleInitializer (new ColorParticleInitializer<UncoloredSprite>(_r, _g, _b));
		addParticleInitializer (new ExpireParticleInitializer<UncoloredSprite>(10, 60));
		addParticleInitializer (new VelocityParticleInitializer<UncoloredSprite>(0, -10));
		// Random acceleration per particle: x in [-7, 7] and y between -30 and -70, adding to the
		// -10 initial y velocity so particles speed up toward smaller y.
		addParticleInitializer (new AccelerationParticleInitializer<UncoloredSprite>(-7, 					7, 	-30, 					-70));
		// Random particle size relative to the smaller screen side
		addParticleInitializer (new ScaleParticleInitializer<UncoloredSprite>(1 * minScreenSize,1.5f * minScreenSize));
		
		
		// onInitializeParticle clears valueb1/valuef1 on each newly emitted particle;
		// onUpdateParticle moves it by its scatter overspeed on top of the system's own motion.
		addParticleModifier (new IParticleModifier() {
			public void onInitializeParticle(final Particle pParticle) {
			    pParticle.valueb1 = true;
			    pParticle.valuef1 = 0;
			}

			@SuppressWarnings("unchecked")
			public void onUpdateParticle(final Particle pParticle)
			{
			    UncoloredSprite _s = (UncoloredSprite) pParticle.getEntity();//Store sprite coordinates to temp vars
			    float x = _s.getX();
			    float y = _s.getY();
			 
			    // Each update adds the overspeed and shrinks it by 0.04 toward zero, snapping to 0
			    // once its size is under 0.04: a speed of 0.1 moves 0.1, then 0.06, then becomes
			    // 0.
			    if(pParticle.scater_speed_x != 0){
			       x += pParticle.scater_speed_x; //Add x overspeed

			       if(pParticle.scater_speed_x > 0) pParticle.scater_speed_x-=SCATER_SPEED_ATENUATION;//Attenuate speed
			       if(pParticle.scater_speed_x < 0) pParticle.scater_speed_x+=SCATER_SPEED_ATENUATION;
			       if(pParticle.scater_speed_x < SCATER_SPEED_ATENUATION && pParticle.scater_speed_x > -SCATER_SPEED_ATENUATION)
			            pParticle.scater_speed_x = 0; //No overspeed. Return to emitter update
			    }

			    if(pParticle.scater_speed_y != 0){
			        y += pParticle.scater_speed_y; //Add overspeed from touch
			 
			        if(pParticle.scater_speed_y > 0) pParticle.scater_speed_y-=SCATER_SPEED_ATENUATION;//Decrease overspeed
			        if(pParticle.scater_speed_y < 0) pParticle.scater_speed_y+=SCATER_SPEED_ATENUATION;
			        if(pParticle.scater_speed_y < SCATER_SPEED_ATENUATION && pParticle.scater_speed_y > -SCATER_SPEED_ATENUATION)
			        pParticle.scater_speed_y = 0; //Stop overspeed
			    }
			    _s.setPosition(x, y); //Update sprite
			}
		});
	}

	  /**
	   * Tests each live particle, from index mParticlesAlive-1 down to 0, so one touch can hit
	   * several overlapping particles.
	   */
	  public void touch(float _touchX, float _touchY, Sound snd_pew, boolean soundOnOff){
	   
			Particle<UncoloredSprite>[] _particles = mParticles;
			for(int i = mParticlesAlive-1; i >= 0; i--){//Iterate through active particles
			   f1 = _particles[i].getEntity().getX();//Temp vars
			   f2 = _particles[i].getEntity().getY();
			   // The hit box is the unscaled sprite size measured from its x/y corner and ignores
			   // the particle's scale.
			   if(_touchX >= f1 && _touchX <= f1 + _particles[i].getEntity().getWidth())
				   if(_touchY >= f2 && _touchY <= f2 + _particles[i].getEntity().getHeight())
					{//Hit particle
				      if (soundOnOff) {snd_pew.play();}
					  _particles[i].setExpired(true); //Remove particle
					  // f1/f2 are instance fields reused for every particle, so the blast and gift
					  // read them at creation time.
					  final AnimatedSprite blastAnimation = new AnimatedSprite(f1, f2, LiveWallpaperService.regionBlastAnim, vertexBuffer);
					  blastAnimation.animate(100);
					  blastAnimation.setZIndex(250);
					  
					  scn.attachChild(blastAnimation);
					  // Polls the animation every frame and removes it once tile index 2 is
					  // showing; animate(100) above shows each tile for 100 ms.
					  blastAnimation.registerUpdateHandler(new IUpdateHandler() {
						
						@Override
						public void reset() {							
						}
						
						@Override
						public void onUpdate(float pSecondsElapsed) {
							// Remove the blast once its animation reaches the last frame
							if (blastAnimation.getCurrentTileIndex() == 2)
							{
								// Detaching is posted to the update thread rather than done inside
								// the entity's own update.
								eng.runOnUpdateThread(new Runnable() {
									
									@Override
									public void run() {
										scn.detachChild(blastAnimation);
									}
								});
							}
						}
					});
					  
					  final Sprite[] blast = new Sprite[3];
					    for (int i1 =0; i1 < 1; i1++)
					    {    
					        // Gift sprite sized 5.46 % of skyWidth by 8.08 % of screenHeight, with
					        // one of three gift textures chosen at random.
					        blast[i1] = new Sprite(f1, f2, 0.0546f*_skyWidth, 0.0808f*screenHeight, LiveWallpaperService.regionBlastGift[mRandom.nextInt(3)], vertexBuffer) {
					        	
					        	// Field initializers copy f1/f2 now, so later hits that overwrite
					        	// those fields do not move this sprite.
					        	float X = f1;
					            float Y = f2;
					            float mOldSpeedY = 0f;
					            // speedFactor 2 gives x speed -3 to 2 and starting y speed 2 to 7;
					            // speedFactor 4 gives -3 to 8 and 2 to 13. X is subtracted, so
					            // positive values move it toward smaller x.
					            float mFloatSpeedX = (float) ((mRandom.nextInt(speedFactor*3) - 3) * 1);
					            float mFloatSpeedY = (float) ((mRandom.nextInt(speedFactor*3) + 2) * 1);
					            boolean mSpeed = false;
					            
					            protected void onManagedUpdate(float pSecondsElapsed) 
					            {
					            	// Casting to int truncates each step: Y = 100 with speed 1.5
					            	// becomes 98, not 98.5.
					            	X= (int) (X - mFloatSpeedX);
					            	Y= (int) (Y - mFloatSpeedY);

					            	// Rise until the vertical speed reaches zero, then fall with growing speed
					            	if (mSpeed)
					            	{
					            		mOldSpeedY += 0.5f;
					            		mFloatSpeedY = -mOldSpeedY;
					            	}
					            	else
					            	{
					            		// The exact zero test holds because the y speed starts as
					            		// a whole number and drops by 0.5 (3, 2.5, ..., 0.5, 0);
					            		// after that it falls by 0.5, 1, 1.5 per update.
					            		if (mFloatSpeedY == 0f)
					            	    {		
					            	        mSpeed = true;
					            	    }
					            	    else
					            	    {   	      	    	
					            	        mFloatSpeedY = mFloatSpeedY - 0.5f;
					            	    }
					            	}
					            	// Once Y reaches screenHeight the position stops updating and
					            	// the sprite detaches itself on the update thread.
					            	if (Y < screenHeight)
					                {
					                    setX(X);
					                    setY(Y);
					                }
					                else
					                {
					                	eng.runOnUpdateThread(new Runnable() {
			       		 	                 @Override
			       		 	                 public void run() {
					                    detachSelf();
					                }});
					                }
					                super.onManagedUpdate(pSecondsElapsed);
					            }
					        }; 

					        blast[i1].setZIndex(250);
					        scn.attachChild(blast[i1]);
					    }
				} 
			} 
	} 
}
