/*
 * Static helpers for random numbers, sizing against the screen's smaller side, network checks and
 * error logging; the random helpers share one lazily created Random.
 */
package com.quanotra.Christmas;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Random;

public class Utils {
	
	public static Random rand = null;
	
	public static int RandomFromTo(int from, int to)
	{
		if(rand == null)
			rand = new Random();
	
    	// The result lies in [from, to); a reversed range becomes ten wide, so RandomFromTo(5, 2)
    	// gives 5 to 14.
    	if(to < from)
    		to = from + 10;
    		int dx = to - from;
    		return (from + rand.nextInt(dx));
	}
	/**
	 * return random Float from [from; to), with a resolution of 0.001
	 */
	public static float RandomFromToF(float from, float to) {
		if(rand == null)
			rand = new Random();

		// Working in thousandths, RandomFromToF(0.5f, 1.5f) draws from 500 to 1499 and divides
		// back to 0.5 to 1.499.
		from = from * 1000;
		to = to * 1000;
    	if(to < from)
    		to = from + 10;

    	int dx = (int) (to - from);
    	return (from + rand.nextInt(dx)) / 1000.0f;
	}
	
	/**
	 * Scales voxel by small_side / reference; returns voxel unchanged when reference is 0.
	 */
	public static float proportionalF(float reference, float small_side, float voxel) {
	  return (reference != 0) ? ((voxel * small_side) / reference) : voxel;
	}
	
	public static float getProportionalToSmallSide(float width,float height, float height_denominator, float pixelsize){
		float small_side = width > height ? height : width;
		float x = proportionalF(height_denominator, small_side, pixelsize);
		// For 1280 by 720, denominator 480 and pixel size 10, the result is 720 * 10 / 480 = 15;
		// anything below 5 is raised to 5.
		return x < 5 ? 5 : x;
	}
	
	public static boolean getRandomBoolean(){
		if(rand == null)
			rand = new Random();
		return rand.nextInt(2) == 1 ? true : false;
	}
	
    public static boolean isOnline(Context c) {
        ConnectivityManager cm =
            (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A missing active network counts as offline, and one still connecting counts as online.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    
	public static void mLoge(Exception e, String msg) {
		String out = " ";
		if (e != null)
			out += e.getMessage();
		Log.e("mLoge", msg + out);
	}
}
