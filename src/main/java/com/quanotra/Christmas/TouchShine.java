package com.quanotra.Christmas;

import android.view.MotionEvent;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sparkle burst at the touch point, sized relative to screen width.
 */
public class TouchShine extends Touch {
	final long MAXNOTTOUCH = 300;
	final float SPEED = 50;
	long wasTouch;
	float x,y;

	public TouchShine(float W, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// The emitter sits far off-screen, so particles spawned without a recent touch stay
		// invisible. Particles are 60x100, capacity 800.
		super(new PointParticleEmitter(-1000, -1000), 600 / 10, 1000 / 10, 800, pTextureRegion, pVertexBufferObjectManager);
		// Scale is relative to an 800 px width. W=400 gives koeff 0.5 and scales from 0.25 to 2.5.
		final float koeff = W / 800.0f;
		this.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(2));
		this.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-50, 50, -50, 50));

		this.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.5f * koeff, 5.0f * koeff));
		
		this.addParticleInitializer(new IParticleInitializer<UncoloredSprite>() {
			@Override
			public void onInitializeParticle(Particle<UncoloredSprite> pParticle) {
				long cta = System.currentTimeMillis();
				// Only within 300 ms of a touch is the particle moved to it. wasTouch starts at 0,
				// so nothing moves before the first touch.
				if ((cta - wasTouch) < MAXNOTTOUCH) {
					pParticle.getEntity().setPosition(x, y);
				}
			}
		});
	}

	@Override
	public void touch(float x, float y) {
		wasTouch = System.currentTimeMillis();
		this.x = x;
		this.y = y;
	}
	
	 public void touch(MotionEvent me) {
	        
	 }
}
