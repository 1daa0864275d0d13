/*
 * Twinkling star field: a rectangle emitter covering width by height spawns stars at 100 per
 * second up to 100 at once, each living 30 to 300 seconds at a random scale of 0.2 to 1. A
 * rotation modifier turns each star from 0 to 7200 degrees over seconds 0 to 300 of its life, and
 * a custom modifier sets its alpha to 0.8 or 1 at random on every update to make it flicker.
 */
package com.quanotra.Christmas;

import java.util.Random;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ParticleStars extends BatchedSpriteParticleSystem
{
	/**
	 * Min and max rates are equal, so spawning is a steady 100 per second and the 100-particle cap
	 * fills in about a second.
	 */
	static final float RATE_MIN = 100;
	static final float RATE_MAX = 100;
	static final int COUNT_MAX = 100;
	public static Random rand = null;

	public ParticleStars(float x, float y, float width, float height, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		// Emitter centred at (width/2, height/2) with the full width and height, so spawn points
		// span 0..width by 0..height.
		super(x, y, new RectangleParticleEmitter(width / 2, height / 2, width, height), RATE_MIN, RATE_MAX, COUNT_MAX, pTextureRegion, pVertexBufferObjectManager);

		this.addParticleInitializer( new ExpireParticleInitializer<UncoloredSprite>( 30, 300 ));						// each particle lives 30 to 300 seconds (autodelete)
		this.addParticleInitializer( new ScaleParticleInitializer<UncoloredSprite>( 0.2f, 1f ));

		// 7200 degrees over 300 seconds is 24 degrees per second, or 20 full turns over the
		// longest lifetime.
		this.addParticleModifier( new RotationParticleModifier<UncoloredSprite>(0, 300, 0, 7200 ));
		this.addParticleModifier( new IParticleModifier<UncoloredSprite>()
	        {
		        @Override
		        public void onInitializeParticle( Particle<UncoloredSprite> pParticle ){ 
		        }
	
		        @Override
		        public void onUpdateParticle( Particle<UncoloredSprite> particle ){ 
		        	final UncoloredSprite sprite = particle.getEntity();
		            // Picked afresh on every update, so the flicker rate follows the frame rate.
		            if (ParticleStars.getRandomBoolean()) 
		            {
		            	sprite.setAlpha(0.8f);
		            }else{
		            	sprite.setAlpha(1f);
		            }
		        }
	        }
	       );
	}
	
    public static boolean getRandomBoolean() 
    {
    	if (rand == null) rand = new Random();
        return rand.nextBoolean();
    }	
	
}
