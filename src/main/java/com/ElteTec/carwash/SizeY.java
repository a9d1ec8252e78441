/*
 * Holds the display size and the scale factor derived from it, plus random-number helpers. fInit
 * must run after GameActivityY.SELF is set; until then the fields are 0 and every conversion
 * returns 0. The position helpers take fractions of the screen, e.g. fGetCurrentPositionX(0.5f) on
 * a 1280-wide display gives 640.
 */
package com.ElteTec.carwash;

import android.util.DisplayMetrics;

import java.util.Random;

public class SizeY
{
	public static float indexScale;
	
	public static int DISPLAY_HEIGHT;
	public static int DISPLAY_WIDTH;
	private static Random mRandom = new Random ();
	
	public static int fGetCurrentPositionX (float x)
	{
		return (int)(DISPLAY_WIDTH * x);
	}
	
	public static int fGetCurrentPositionY (float y)
	{
		return (int)(DISPLAY_HEIGHT * y);
	}
	
	public static int fGetCurrentSize (float size)
	{
		return (int)(indexScale * size);
	}
	
	public static void fInit ()
	{
		DisplayMetrics displayMetrics = new DisplayMetrics ();
        GameActivityY.SELF.getWindowManager ().getDefaultDisplay ().getMetrics (displayMetrics);
        
        DISPLAY_WIDTH = displayMetrics.widthPixels;
        DISPLAY_HEIGHT = displayMetrics.heightPixels;
        
        // Scale relative to a 720-pixel-high layout: a 1080-high display gives 1.5, so
        // fGetCurrentSize(200) returns 300.
        indexScale = 1f * DISPLAY_HEIGHT / 720;
	}
	// ================================================ //
	// ==>>                  Random
	// ================================================ //
	public static int fNextInt (int min, int max)
	{
		// Random.nextInt needs a positive bound, so max must exceed min. The result lies in [min,
		// max), e.g. (5, 8) gives 5, 6 or 7.
		return mRandom.nextInt (max - min) + min;
	}
	
	public static int fNextInt (int max)
	{
		return fNextInt (0, max);
	}
	
	public static float fNextFloat (float min, float max)
	{
		// Works in hundredths: (0.5, 1.25) draws from 50 to 124 and divides by 100, giving 0.50 to
		// 1.24. The casts drop any part below 0.01.
		int minInt = (int)(min * 100);
		int maxInt = (int)(max * 100);
		return (1f * fNextInt (minInt, maxInt)) / 100;
	}
	
	public static float fNextFloat (float max)
	{
		return fNextFloat (0, max);
	}
}
