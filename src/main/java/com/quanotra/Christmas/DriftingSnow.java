/*
 * Sprite that steps right by 3 and down by 1 on each x0 call and wraps back to a new spot once it
 * passes its bounds. After every placement it writes a point offset from its position into the
 * static anchorX and anchorY, which SnowScene reads for its particles; being static, they hold the
 * values of whichever instance was placed last.
 */
package com.quanotra.Christmas;

import s5.e_2;

import v4.d_2;

public class DriftingSnow extends d_2 
{
	boolean fromRight;
	float startX;
	float baseY;
	static float anchorX;
	static float anchorY;
	
	final float windStrength = 0.2f;
	
	public DriftingSnow(float originalX, float originalY, float width, float height, q5.b_2 textureRegion,e_2 vertexBufferManager) 
	{
		super(0,0, width, height, textureRegion, vertexBufferManager);
		this.startX = originalX;
		this.baseY = originalY;
		fromRight = true;
		// newY is drawn from 0 up to 30% of originalY, e.g. originalY 1000 gives a range from 0 to
		// 300.
		float newY = Utils.RandomFromTo(0, (int) (originalY*0.3f));
		int minX;
		if(fromRight)
		{
			minX = (int) (-1f*originalX - textureRegion.getWidth());
		}
		else
		{
			minX = (int)startX;
			originalX = startX+(M0()*2);
		}
		
		float newX = Utils.RandomFromTo(minX, (int)originalX);
		
		C(newX, newY);
		anchorX = (newX+(M0()*windStrength));
		anchorY = (newY+(L0()*0.6951f));
	}

	@Override
	protected void x0(float g) 
	{		
		float newX = P();	
		float newY = Z();
		if(fromRight)
		{
			newX += 3;
			newY -= 1;
			
			if(newX - M0()/2 > startX ||(newY + L0()) < 0)
			{
				newX = Utils.RandomFromTo((int)(M0()*-1), (int)(M0() * -1f/2));
				// Respawn height is 40% of baseY, e.g. 400 for baseY 1000.
				newY = (int)(baseY*0.4f);
			}							
		}
		else
		{
			newX -= 3;
			newY -= 1;
			
			if(newX + M0() < 0 || newY + L0() < 0)
			{
				newX = Utils.RandomFromTo((int)startX, (int)(startX+(M0()*2)));
				newY = (int)(baseY*0.4f);
			}							
		}
		
		C(newX, newY);
		anchorX = (newX+(M0()*windStrength));
		anchorY = (newY+(L0()*0.6951f));
		
		super.x0(g);
	}
}
