/*
 * Builds a batched sprite particle system that puffs grey smoke from a small square around (x, y),
 * sized in proportion to deltaFromPerca. Initializers fix each particle's tint, scale, upward
 * velocity and acceleration at spawn. Modifiers then fade it in over the first second and out
 * until 2.5 seconds, spin it one degree per update in a random direction, and drift it sideways.
 * The sideways drift starts only from touch, which sets scater_speed_x on particles under the
 * point; the second custom modifier then applies that speed and decays it on each update.
 */
package com.quanotra.Christmas;

import java.util.Random;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.opengl.GLES20;

public class ParticleSmoke extends BatchedSpriteParticleSystem
{
	/**
	 * Amount taken off the magnitude of scater_speed_x on every update, so a push of 1 drifts for
	 * roughly 100 updates before the cutoff below zeroes it.
	 */
	private final float SCATER_SPEED_ATENUATION = 0.01f;
	/**
	 * Lazily created by getRandomBoolean; being static, all smoke systems draw from one shared
	 * sequence.
	 */
	public static Random rand = null;
	
	public ParticleSmoke(boolean light, float x, float y, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int deltaFromPerca)
	{
		// Emitter is a square of side 0.0125 * deltaFromPerca centred on (x, y), e.g. 800 gives a
		// 10 by 10 area; the system spawns between 1 and 2 particles per second and holds at most
		// 100.
		super(x, y, new RectangleParticleEmitter(x, y, 0.0125f * deltaFromPerca, 0.0125f * deltaFromPerca), 1f, 2, 100, pTextureRegion, pVertexBufferObjectManager);

		setBlendFunction( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE );

		// light picks a brighter grey (0.7) over a darker one (0.4); all three channels match, so
		// the tint stays neutral either way.
		if (light){
			this.addParticleInitializer( new ColorParticleInitializer<UncoloredSprite>( 0.7f, 0.7f, 0.7f ));
		}else{
			this.addParticleInitializer( new ColorParticleInitializer<UncoloredSprite>( 0.4f, 0.4f, 0.4f ));
		}
		this.addParticleInitializer( new ExpireParticleInitializer<UncoloredSprite>( 2.5f ));						// each particle lives 2.5 seconds (autodelete)
		this.addParticleInitializer( new ScaleParticleInitializer<UncoloredSprite>( 0.001875f * deltaFromPerca ));	// start scaling of particle sprite 
		this.addParticleInitializer( new BlendFunctionParticleInitializer<UncoloredSprite>( GLES20.GL_ONE , GLES20.GL_ONE_MINUS_SRC_ALPHA ));
		this.addParticleInitializer( new VelocityParticleInitializer<UncoloredSprite>( 0f, -25f) );
		this.addParticleInitializer( new AlphaParticleInitializer<UncoloredSprite>(0.2f) );
		// Acceleration is picked per particle, x in -0.7..0.7 for slight sway and y in -40..-25,
		// so the smoke keeps speeding up in the same direction as its initial -25 velocity.
		this.addParticleInitializer( new AccelerationParticleInitializer<UncoloredSprite>( -0.7f, 0.7f, -25f, -40f) );

		// Applied after the scale set above, so a particle starts at 0.00125 * deltaFromPerca;
		// with 800 that is 1.0.
		this.addParticleInitializer( new ScaleParticleInitializer<UncoloredSprite>( 0.00125f * deltaFromPerca ));

		// The two alpha modifiers split the lifetime, 0.2 to 0.8 over the first second and then
		// 0.8 to 0 by 2.5 seconds, which matches the expiry so a particle is invisible when
		// removed.
		this.addParticleModifier( new AlphaParticleModifier<UncoloredSprite>( 0f , 1f    ,  0.2f, 0.8f ));			// fade in
		this.addParticleModifier( new AlphaParticleModifier<UncoloredSprite>( 1f , 2.5f  ,  0.8f, 0f   ));			// fade out
		this.addParticleModifier( new IParticleModifier<UncoloredSprite>()
	        {
		        @Override
		        public void onInitializeParticle( Particle<UncoloredSprite> pParticle ){ 
		        	// valueb1 holds the spin direction, chosen once at spawn and read by
		        	// onUpdateParticle.
		        	pParticle.valueb1 = ParticleSmoke.getRandomBoolean(); 
		        }
	
		        @Override
		        public void onUpdateParticle( Particle<UncoloredSprite> particle ){ 
		            // One degree per update in the particle's random direction, so the spin rate
		            // follows the frame rate.
		            float rotation = particle.getEntity().getRotation();
		            if (particle.valueb1){
			            rotation += 1;
		            }else{
		            	rotation -= 1;
		            }
		            particle.getEntity().setRotation( rotation );
		        }
	        }
	       );
		
		// moves a touched particle sideways and slows the movement down
		this.addParticleModifier( new IParticleModifier<UncoloredSprite>()
	        {
		        @Override
		        public void onInitializeParticle( Particle<UncoloredSprite> pParticle ){ 
		        	// Zero means no drift; only touch sets a nonzero value, so every particle
		        	// spawns with no sideways movement.
		        	pParticle.scater_speed_x = 0;
		        }
	
		        @Override
		        public void onUpdateParticle( Particle<UncoloredSprite> particle ){ 
		        	if (particle.scater_speed_x != 0){
		        		UncoloredSprite box = particle.getEntity();
		        		float x = box.getX();
		        		float y = box.getY();
		        		x += particle.scater_speed_x;
		        		
		        		// Decay toward zero by one step each update; once the magnitude is below
		        		// one step it is forced to exactly zero, so it cannot overshoot and flip
		        		// sign.
		        		if (particle.scater_speed_x > 0) particle.scater_speed_x -= SCATER_SPEED_ATENUATION;
		        		if (particle.scater_speed_x < 0) particle.scater_speed_x += SCATER_SPEED_ATENUATION;
		        		
		        		if (particle.scater_speed_x <  SCATER_SPEED_ATENUATION && particle.scater_speed_x > -SCATER_SPEED_ATENUATION){
		        			particle.scater_speed_x = 0;
		        		}
		        		// Only x changes; y is written back as read.
		        		box.setPosition(x, y);
		        	}
		        }
	        }
	       );		
	}
	
	/**
	 * Marks each live particle whose sprite position lies within one scaled width and one scaled
	 * height of (aX, aY): when the touch is at or right of the sprite's x it drifts right at +1
	 * per update, otherwise left at -1. Particles outside that box keep whatever drift they had.
	 */
	public void touch(float aX, float aY)
	{
		Particle<UncoloredSprite>[] particles = this.mParticles;

		// Visits only indices below mParticlesAlive, counting down.
		for(int i = mParticlesAlive-1; i >= 0; i--) {

			float boxX = particles[i].getEntity().getX();
			float boxY = particles[i].getEntity().getY();

			float boxWidth = particles[i].getEntity().getWidth() * particles[i].getEntity().getScaleX();		// always include scaling
			float boxHeight = particles[i].getEntity().getHeight() * particles[i].getEntity().getScaleY();

			if (Math.abs(aX - boxX) < boxWidth  &&  Math.abs(aY - boxY) < boxHeight){
				if (aX >= boxX){
					particles[i].scater_speed_x = 1f;
				}else{
					particles[i].scater_speed_x = -1f;
				}
			}
		}	
	}

    /**
     * Creates the shared generator on first call and reuses it afterwards.
     */
    public static boolean getRandomBoolean() 
    {
    	if (rand == null) rand = new Random();
        return rand.nextBoolean();
    }	
	
}
