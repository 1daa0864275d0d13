/*
 * Base for particle systems that react to touch; subclasses handle a touch given either as a point
 * or as a raw MotionEvent.
 */
package effects;

import android.view.MotionEvent;


public abstract class TouchEffect extends o4.a_2 {
	public abstract void touch(float x, float y);
	public abstract void touch(MotionEvent e);
	public TouchEffect(p4.e_2 pParticleEmitter, float pRateMinimum, float pRateMaximum, int pCapacity, q5.b_2 pTextureRegion, s5.e_2 pVertexBufferObjectManager) {
		// Places the system at 0,0; the rates are particles per second, and capacity caps how many
		// live at once.
		super(0, 0, pParticleEmitter, pRateMinimum, pRateMaximum, pCapacity, pTextureRegion, pVertexBufferObjectManager);
	}
}
