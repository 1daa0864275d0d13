/*
 * Entity that periodically schedules new Snowflake sprites and fades each one out. Every x0 call
 * advances spawnCounter; when it passes 200 it registers an a_3 listener via e1 whose c callback
 * adds a flake and sets LiveWallpaperService.tapAllowed. Each falling flake loses 0.01 alpha per
 * x0 call, and those that reach zero are collected in finishedFlakes, then removed from flakes and
 * released in that same call.
 */
package com.quanotra.Christmas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import android.opengl.GLES20;

import s5.e_2;

import v4.d_2;

public class SnowFlakeSpawner extends v4.a_2 
{
	Iterator<Snowflake> i;
		
	q5.b_2 texture;
	h4.a_2 hud;

	private int flakeCount;
	/**
	 * Static, so every constructor call overwrites the values shared by all spawners.
	 */
	private static int sceneWidth;
	private static int sceneHeight;
	
	private static Random sharedRandom = new Random();

	ArrayList<Snowflake> flakes;
	ArrayList<Snowflake> finishedFlakes;
	
	private int variant;
	
	boolean active = false;
	boolean exhausted = false;
	int flakeWidth;
	int flakeHeight;
	int spawnCounter = 200;

	public SnowFlakeSpawner(float centerX, float centerY,final q5.c_2 pTextureRegion,final e_2 pVertexBufferManager,int sceneWidth,int sceneHeight, int flakeWidth, h4.a_2 hud, q5.b_2 flakeTexture, int flakeHeight) 
	{
		super(centerX, centerY, sceneWidth*0.244697f, sceneHeight*0.488281f, pTextureRegion, pVertexBufferManager);
		SnowFlakeSpawner.sceneHeight = sceneHeight;
		SnowFlakeSpawner.sceneWidth = sceneWidth;
		variant = sharedRandom.nextInt(5);
		// Gives sceneHeight/32 plus a random 0 up to one less than that, e.g. sceneHeight 1280
		// yields 40 to 79; a sceneHeight under 32 makes the bound zero, which nextInt rejects with
		// an exception.
		flakeCount = ((sceneHeight/32)+sharedRandom.nextInt(sceneHeight/32));
		flakes = new ArrayList<Snowflake>();
		finishedFlakes = new ArrayList<Snowflake>();	
		this.hud = hud;
		texture = flakeTexture;
		this.flakeWidth = flakeWidth;
		this.flakeHeight = flakeHeight;
	}
	
	public void spawnFlake()
	{
		flakes.add(new Snowflake(hud, texture, flakeWidth, flakeHeight));		
	}
	
	@Override
	public boolean h(e5.a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		return super.h(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); 
	}

	class Snowflake
	{
		d_2 sprite;
		Random random = new Random();
		float x;
		float y;
		float alpha = 1;
		boolean falling = true;
		
		public Snowflake(s4.e_2 hud, q5.b_2 flakeTexture, int flakeWidth, int flakeHeight)
		{
			// x is in [0, flakeWidth) and y in [flakeHeight/2, flakeHeight/2 + flakeHeight/3),
			// e.g. flakeHeight 300 gives 150 to 249; flakeWidth must be positive and flakeHeight
			// at least 3 for nextInt.
			x = random.nextInt(flakeWidth);
			y = (flakeHeight/2)+random.nextInt(flakeHeight/3);
			sprite = new d_2(x, y, (flakeWidth*0.0937f), (flakeHeight*0.0625f), flakeTexture, X());
			sprite.E(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			sprite.E0(150);
			hud.i0(sprite);
		}
		
		public void release()
		{
			// The null check makes a second release harmless, since sprite is cleared after m0.
			if(sprite != null) {
				sprite.m0();
				sprite = null;
			}
			
			random = null;
		}
	}

	@Override
	protected void x0(float g) 
	{			
		// Post-increment compares the old value: starting at 200 the first call fails and the
		// second fires, and after the reset to 0 it fires again 202 calls later.
		if (spawnCounter++ > 200)
		{
			e1(200, false, new a_3() {
				@Override
				public void a(v4.a_2 pEntity, int pFrameCount, int pFramesPerSecond) {

				}

				@Override
				public void b(v4.a_2 pEntity, int pFrameCount, int pFramesPerSecond) {

				}

				@Override
				public void c(v4.a_2 pEntity) {
					spawnFlake();
					LiveWallpaperService.tapAllowed = true;
				}

				@Override
				public void d(v4.a_2 pEntity, int pLoop) {

				}

			});
			spawnCounter = 0;
		}
		
		for(Snowflake flake : flakes)
		{
			if(flake.falling)
			{
				flake.alpha -= 0.01f;
				
				if(flake.alpha <= 0)
				{
					flake.alpha = 0;
					finishedFlakes.add(flake);
					flake.falling = false;
				}
				
				flake.sprite.i(flake.alpha);
			}
		}
		
		// Removal waits until after the for-each loop, because removing from flakes while
		// iterating over it would throw ConcurrentModificationException.
		i = finishedFlakes.iterator();
		
		while (i.hasNext())
	    {
	        Snowflake flake = i.next();
	        flakes.remove(flake);
	        flake.release();
	    }
		
		i = finishedFlakes.iterator();
	    if(i.hasNext())
	    	finishedFlakes.clear();
	    
	    super.x0(g);
	}
}
