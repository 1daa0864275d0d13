package effects;

import android.view.MotionEvent;


/**
 * Sparkle burst at the touch point, sized relative to screen width.
 */
public class ShineEffect extends TouchEffect {
	final long MAXNOTTOUCH = 300;
	final float SPEED = 50;
	long wasTouch;
	float x,y;

	public ShineEffect(float W, q5.b_2 pTextureRegion,
			s5.e_2 pVertexBufferObjectManager) {
		// The emitter sits far off-screen, so particles spawned without a recent touch stay
		// invisible. Spawns 60 to 100 particles a second, up to 800 alive.
		super(new p4.e_2(-1000, -1000, 0, 0), 600 / 10, 1000 / 10, 800, pTextureRegion, pVertexBufferObjectManager);
		// Scale is relative to an 800 px width. W=400 gives koeff 0.5 and scales from 0.25 to 2.5.
		final float koeff = W / 800.0f;
		this.H0(new r4.d_2<v4.f_2>(2));
		this.H0(new q4.k_2<v4.f_2>(-50, 50, -50, 50));

		this.H0(new q4.j_2<v4.f_2>(0.5f * koeff, 5.0f * koeff));
		
		this.H0(new q4.h_2<v4.f_2>() {
			@Override
			public void a(o4.c_2<v4.f_2> pParticle) {
				long cta = System.currentTimeMillis();
				// Only within 300 ms of a touch is the particle moved to it. wasTouch starts at 0,
				// so nothing moves before the first touch.
				if ((cta - wasTouch) < MAXNOTTOUCH) {
					pParticle.a().C(x, y);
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
