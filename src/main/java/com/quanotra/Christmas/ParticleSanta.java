/*
 * Emits white or grey puffs at the static coordinates SpriteSanta.particleX/particleY that drift
 * toward smaller x, spin one degree per update in a random direction, fade in and out, and expire
 * after 2.5 seconds. Sizes and the emitter area scale with scrWidth. touch stores a horizontal
 * overspeed of ±1 on each live particle near a point. The last modifier adds that overspeed to the
 * particle's x every update while decaying it to zero.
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
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ParticleSanta extends BatchedSpriteParticleSystem {

	public ParticleSanta(final boolean white, final float pX, final float pY, final ITextureRegion face, final VertexBufferObjectManager veBoMa, int scrWidth) {
		// The emitter square is 1.25 % of scrWidth per side (13.5 px at 1080); 5 to 10 particles
		// are emitted per second, at most 100 alive.
		super(pX, pY, new RectangleParticleEmitter(pX, pY, scrWidth*0.0125f, scrWidth*0.0125f) , 5, 10, 100, face, veBoMa);
		setBlendFunction(770, 1);
		
			// white picks full white; otherwise the puffs are tinted to 40 % grey.
			if (white){
				addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
			}
			else
			{
				addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(0.4f, 0.4f, 0.4f));
			} 
			addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(2.5f));
			addParticleInitializer(new BlendFunctionParticleInitializer<UncoloredSprite>(1, 771));
			// Fixed scale of 0.0625 % of scrWidth: 0.675 at 1080 wide.
			addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(scrWidth*0.000625f));
			// Starts at -25 px/s in x; the acceleration below adds -25 to -40 in x and a random
			// ±7.7 in y, so puffs trail off toward smaller x and spread vertically.
			addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-0.025f*1000f, 0));
			addParticleInitializer(new AlphaParticleInitializer<UncoloredSprite>(0.2f));
			addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(-25, -40, -7.7f, 7.7f));
			// Fade in during the first second, fade out afterwards
			addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(0, 1, 0.2f, 0.8f));
			// Second phase runs from 1 to 2.5 s and reaches alpha 0 exactly at the 2.5 s expiry;
			// the first phase raises alpha from 0.2 to 0.8.
			addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(1, 2.5f, 0.8f, 0.0f));
			
			// Start every particle at the current sleigh position
			addParticleInitializer(new IParticleInitializer<UncoloredSprite>() {
				@Override
			    public void onInitializeParticle(final Particle<UncoloredSprite> pParticle) {
			        final UncoloredSprite entity = pParticle.getEntity();
			        // Read as each particle spawns, so puffs follow the sleigh as it moves; this
			        // position replaces the one the emitter chose.
			        entity.setPosition(SpriteSanta.particleX, SpriteSanta.particleY);
			    }
			});
			// Rotation
			addParticleModifier(new IParticleModifier() {
				
				public void onInitializeParticle(final Particle particle) {
					// Direction is drawn once per particle from the shared random generator and
					// kept for its lifetime.
					particle.valueb1 = ParticleSanta.getRandomBoolean();
				}

				// Rotation moves by 1 degree every update, in the particle's random direction.
				public void onUpdateParticle(final Particle particle) {
					float r = ((UncoloredSprite) particle.getEntity()).getRotation();

					if(particle.valueb1) {
						r = r + 1;
					} else {
						r = r - 1;
					}

					((UncoloredSprite) particle.getEntity()).setRotation(r);
				}
			});
			// Attenuation of the horizontal overspeed set by touch
			addParticleModifier(new IParticleModifier() {
				
					public void onInitializeParticle(final Particle pParticle) {
					// Cleared at spawn so a particle begins with no overspeed.
					pParticle.scater_speed_x = 0;
					}
					@SuppressWarnings("unchecked")
					public void onUpdateParticle(final Particle pParticle)
							{
							    if(pParticle.scater_speed_x != 0)
							    {
							       UncoloredSprite _s = (UncoloredSprite) pParticle.getEntity();//Store sprite coordinates to temp vars
							       float _x = _s.getX();
							       float _y = _s.getY();
							       _x += pParticle.scater_speed_x; //Add x overspeed

							       // Decays by 0.01 per update: a push of 1 lasts about 100
							       // updates and moves the particle roughly 50 px in total.
							       if(pParticle.scater_speed_x > 0) pParticle.scater_speed_x-=0.01f;//Attenuate speed
							       if(pParticle.scater_speed_x < 0) pParticle.scater_speed_x+=0.01f;
							       if(pParticle.scater_speed_x < 0.01f && pParticle.scater_speed_x > -0.01f)
							            pParticle.scater_speed_x = 0; //No overspeed. Return to emitter update
							       _s.setPosition(_x, _y);
							    }
							}
		});
	}
	
	/**
	 * Overwrites rather than adds, so touching the same particle again resets its overspeed to ±1.
	 */
	public void touch(float _touchX, float _touchY) {
			Particle<UncoloredSprite>[] _particles = mParticles;
			for(int i = mParticlesAlive-1; i >= 0; i--) 
			{//Iterate through active particles
				float f1 = _particles[i].getEntity().getX();//Temp vars
			   	float f2 = _particles[i].getEntity().getY();
			   	float spWidth = _particles[i].getEntity().getWidth() * _particles[i].getEntity().getScaleX();
			   	float spHeight = _particles[i].getEntity().getHeight() * _particles[i].getEntity().getScaleY();
			   	// A hit is a touch within one scaled sprite width and height of the particle's x/y
			   	// on either side, so the test box is twice the sprite size.
			   	if (Math.abs(_touchX - f1) < spWidth) {
			   		if (Math.abs(_touchY - f2) < spHeight) {
			   			// Touching at or to the right of the particle's x pushes it toward larger
			   			// x; otherwise it goes toward smaller x.
			   			if (_touchX >= f1)
			   			{_particles[i].scater_speed_x = 1f;//1 right shift
			   			} 
			   			else
			   			{
			   				_particles[i].scater_speed_x = -1f;
			   			}
			   		}
			   	}
			}
	}
	public static Random rand = null;
	/**
	 * Creates the shared Random on first use; rand is public, so a Random assigned from outside is
	 * used instead.
	 */
	public static boolean getRandomBoolean() {
	    if (rand == null) {
	        rand = new Random();
	    }

	    return rand.nextBoolean();
	}
	
	/**
	 * Same value as the 0.01 step that the horizontal attenuation modifier uses as a literal.
	 */
	private final float SCATER_SPEED_ATENUATION = 0.01f;
	
}
