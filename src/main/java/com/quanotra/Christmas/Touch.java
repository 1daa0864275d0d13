package com.quanotra.Christmas;

import android.view.MotionEvent;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Particle system fed by touches. Subclasses take either raw coordinates or a MotionEvent.
 */
public abstract class Touch extends BatchedSpriteParticleSystem {
	public abstract void touch(float x, float y);
	public abstract void touch(MotionEvent e);
	public Touch(IParticleEmitter pParticleEmitter, float pPartcilesWidth, float pParticlesHeight, int pCapacity, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Placed at the scene origin, so positions set by particle initializers are scene
		// coordinates.
		super(0, 0, pParticleEmitter, pPartcilesWidth, pParticlesHeight, pCapacity, pTextureRegion, pVertexBufferObjectManager);
	}
}
