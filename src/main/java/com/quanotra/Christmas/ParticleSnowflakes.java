/*
 * Snowfall across the horizontal band x1..x2: a one-pixel-high emitter along the top spawns 15 to
 * 20 flakes per second up to count, each with a random downward velocity, spin, size and
 * wind-driven acceleration. A custom modifier moves each flake by its pending scatter speed,
 * decays that speed, and expires the flake once it falls past screenHeight. touch sets the scatter
 * speed on every live flake, pushing it away from the touch point with a strength that falls with
 * distance and is capped to one pixel per update on each axis.
 */
package com.quanotra.Christmas;

import java.util.Random;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.opengl.GLES20;

public class ParticleSnowflakes extends BatchedSpriteParticleSystem
{
	/**
	 * With MAX_SCATTER_SPEED and SCATER_SPEED_ATENUATION you can speed up speed breaking down particle.
	 * But be aware if SCATER_SPEED_ATENUATION is more than MAX_SCATTER_SPEED particle can be broken down almost immediately..
	 * So try to be careful with parameter... 
	 */
	final private float MAX_SCATTER_SPEED = 1.0f;
	/**
	 * Negative cap; touch clamps each scatter component into [MIN_SCATTER_SPEED,
	 * MAX_SCATTER_SPEED].
	 */
	final private float MIN_SCATTER_SPEED = -1.0f;
	/**
	 * Used as power = 1 / (distance * 0.001): 1000 pixels gives 1, 2000 gives 0.5, and anything
	 * nearer than 1000 is capped at MAX_SCATTER_SPEED.
	 */
	final private float POWER_KOEF = 0.001f;															//this parameter can speed up scatter based on mouse/finger pointer from particle.
	/**
	 * Per-update decay of each scatter component's magnitude, applied in the modifier below.
	 */
	final private float SCATER_SPEED_ATENUATION = 0.01f;
	
	Random rand = new Random();
	float minX;
	float maxX;
	/**
	 * y past which the modifier expires a flake.
	 */
	float screenHeight;

	public ParticleSnowflakes(float x1, float x2,float heightScreen, int count, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, float wind)
	{
		// Emitter is centred on the midpoint of x1..x2 at y 0, with width x2 - x1 and height 1;
		// e.g. x1 0 and x2 720 give centre 360 and width 720.
		super( new RectangleParticleEmitter( (x2 - x1)/2+x1, 0, (x2 - x1), 1 ), 15, 20, count, pTextureRegion, pVertexBufferObjectManager );
		minX = x1;
		maxX = x2;
		screenHeight = heightScreen;
		
		// Scale reference is the smaller of screen height and band width; e.g. height 1280 and
		// width 720 give 720, so flakes scale between 0.24 and 0.48.
		float deltaFromPerca = heightScreen;					//will try to scale based on screen height
		if (deltaFromPerca > (x2-x1)) deltaFromPerca = (x2-x1); //if screen wider than height

		this.setBlendFunction(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.addParticleInitializer( new ExpireParticleInitializer<UncoloredSprite>( 100 ));											// each particle lives 100 seconds (autodelete)
		// Per-flake velocity, x in -20..25 and y in 30..70; positive y is downward here, since
		// flakes expire once y passes screenHeight.
		this.addParticleInitializer( new VelocityParticleInitializer<UncoloredSprite>(-20f, 25f , 30, 70));
		this.addParticleInitializer( new RotationParticleInitializer<UncoloredSprite>( 0f, 360f ));
		this.addParticleInitializer( new ScaleParticleInitializer<UncoloredSprite>( deltaFromPerca / 3000f, deltaFromPerca / 1500f ));
		// Vertical acceleration is picked between 2 * wind and 3 * wind, e.g. wind 10 gives
		// 20..30, while horizontal sway is in -15..20.
		this.addParticleInitializer( new AccelerationParticleInitializer<UncoloredSprite>( -15, 20, 2*wind, 2*wind+wind ));

		this.addParticleInitializer( 
                new IParticleInitializer<UncoloredSprite>() {
                         @Override
                        public void onInitializeParticle( Particle<UncoloredSprite> particle ) {
                         }
                } );
        this.addParticleModifier( 
                new IParticleModifier<UncoloredSprite>() {
    
                        @Override
                        public void onUpdateParticle( Particle<UncoloredSprite> particle ) {
                                final UncoloredSprite sprite = particle.getEntity();
                                float x = sprite.getX();
                                float y = sprite.getY();
                                
                        		// Each axis decays independently by one step per update and is
                        		// zeroed once its magnitude is below that step, so a flake with no
                        		// pending scatter is left where it is.
                        		if (particle.scater_speed_x != 0)
                        		{
                        			
                        			x += particle.scater_speed_x;
                        			
                    				if (particle.scater_speed_x > 0) particle.scater_speed_x -= SCATER_SPEED_ATENUATION;
                    				if (particle.scater_speed_x < 0) particle.scater_speed_x += SCATER_SPEED_ATENUATION;
                    				
                    				if (particle.scater_speed_x <  SCATER_SPEED_ATENUATION && particle.scater_speed_x > -SCATER_SPEED_ATENUATION){
                    					particle.scater_speed_x = 0;
                    				}
                        		}
                        		if (particle.scater_speed_y != 0)
                        		{
                        			y += particle.scater_speed_y;
                        			
                    				if (particle.scater_speed_y > 0) particle.scater_speed_y -= SCATER_SPEED_ATENUATION;
                    				if (particle.scater_speed_y < 0) particle.scater_speed_y += SCATER_SPEED_ATENUATION;
                    				
                    				if (particle.scater_speed_y <  SCATER_SPEED_ATENUATION && particle.scater_speed_y > -SCATER_SPEED_ATENUATION){
                    					particle.scater_speed_y = 0;
                    				}
                        		}

                        		// Written on every update; with both speeds at zero it sets the
                        		// position unchanged.
                        		sprite.setPosition(x, y);

                        		// Frees a flake that has fallen off screen long before its
                        		// 100-second lifetime ends.
                        		if (y > screenHeight){
                        			particle.setExpired(true);
                        		}
                        }
    
                        @Override
                        public void onInitializeParticle( Particle<UncoloredSprite> particle ) {
                        }                 
                } );		
	}

	/**
	 * Acts on every live flake, not only nearby ones; the direction follows the flake's offset
	 * from the touch and the magnitude falls with distance.
	 */
	public void touch(float aX, float aY)
	{
		Particle<UncoloredSprite>[] particles = this.mParticles;

		for(int i = mParticlesAlive-1; i >= 0; i--) {

			// dX is flake minus touch while dY is touch minus flake, so the sign tests below push
			// the flake away from the touch point on both axes.
			float dX = particles[i].getEntity().getX() - aX;
			float dY = aY - particles[i].getEntity().getY();

			float length = (float) Math.sqrt( dX*dX + dY*dY );
    		// e.g. distance 500 gives power 2; a flake exactly at the touch point gives length 0
    		// and an infinite power, which the clamps below bring to 1 or -1.
    		float power = 1 / ( length * POWER_KOEF );

    					
			if (dX < 0){
				particles[i].scater_speed_x = -power;
			}else{
				particles[i].scater_speed_x = power;
			}
			if (dY >= 0){
				particles[i].scater_speed_y = -power;
			}else{
				particles[i].scater_speed_y = power;
			}

			// Vertical push is a tenth of the horizontal before clamping, e.g. power 0.5 gives
			// 0.05.
			particles[i].scater_speed_y /= 10; //fall not very fast
			

			// Clamping follows the division, so y reaches the cap only for flakes within 100
			// pixels of the touch.
			if (particles[i].scater_speed_x > MAX_SCATTER_SPEED)  particles[i].scater_speed_x = MAX_SCATTER_SPEED;
			if (particles[i].scater_speed_y > MAX_SCATTER_SPEED)  particles[i].scater_speed_y = MAX_SCATTER_SPEED;
			if (particles[i].scater_speed_x < MIN_SCATTER_SPEED)  particles[i].scater_speed_x = MIN_SCATTER_SPEED;
			if (particles[i].scater_speed_y < MIN_SCATTER_SPEED)  particles[i].scater_speed_y = MIN_SCATTER_SPEED;

		}
	}	
	
}
