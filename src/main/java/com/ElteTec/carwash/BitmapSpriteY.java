/*
 * Draws one bitmap at a stored top-left position on a Canvas, with a visibility flag, centre-based
 * setters and a rectangle hit test. The centre helpers read the current bitmap size, so they need
 * mBitmap to be non-null. fOnUpdate is an empty hook for subclasses.
 */
package com.ElteTec.carwash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapSpriteY
{
	// ----------------------------------------------- //
	//	==>>		                Parts
	// ----------------------------------------------- //
	protected Bitmap mBitmap;
	// ----------------------------------------------- //
	//	==>>		                Position
	// ----------------------------------------------- //
	protected float mXPos;
	protected float mYPos;
	// ----------------------------------------------- //
	//	==>>		                Behaviours
	// ----------------------------------------------- //
	protected boolean mIsVisible = true;
	
	// ----------------------------------------------- //
	//	==>>		               Construct
	// ----------------------------------------------- //
	public BitmapSpriteY (Bitmap bitmap)
	{
		mBitmap = bitmap;
	}
	
	public BitmapSpriteY (Bitmap bitmap, float x, float y)
	{
		mBitmap = bitmap;
		
		fSetXY (x, y);
	}
	
	/**
	 * Fetches through the shared AssetManagerY cache as an immutable bitmap, so sprites built from
	 * the same path share one Bitmap.
	 */
	public BitmapSpriteY (String path)
	{
		mBitmap = GameActivityY.fGetAssetManager ().fGetBitmap (path, false);
	}
	
	// =================================================
	//		                   Getters
	// =================================================

	public Bitmap fGetBitmap ()
	{
		return  mBitmap;
	}
	
	public float fGetX ()
	{
		return mXPos;
	}
	
	public float fGetY ()
	{
		return mYPos;
	}
	
	public float fGetCenterX ()
	{
		// Uses integer division, so a 101-pixel-wide bitmap at x 10 gives a centre of 60, not
		// 60.5.
		return mXPos + mBitmap.getWidth () / 2;
	}
	
	public float fGetCenterY ()
	{
		return mYPos + mBitmap.getHeight () / 2;
	}
	
	// =================================================
	//		                   Setters
	// =================================================
	public void fSetX (float xPos)
	{
		mXPos = xPos;
	}

	public void fSetY (float yPos)
	{
		mYPos = yPos;
	}
	public void fSetXY (float x, float y)
	{
		fSetX (x);
		fSetY (y);
	}
	
	public void fSetXCenter (float x)
	{
		// Converts a centre to a top-left corner: x 400 with a width of 100 stores 350.
		fSetX (x - mBitmap.getWidth () / 2);
	}

	public void fSetYCenter (float y)
	{
		fSetY (y - mBitmap.getHeight () / 2);
	}
	
	public void fSetXYCenter (float x, float y)
	{
		fSetXCenter (x);
		fSetYCenter (y);
	}
	
	// ================================================ //
	// ==>>                   Visible
	// ================================================ //
	public void fSetVisible (boolean value)
	{
		mIsVisible = value;
	}
	
	// =================================================
	//		                   Methods
	// =================================================
	public boolean fCheckOnHitting (float x, float y)
	{
		// The comparisons are strict, so a point exactly on an edge misses. Visibility is not
		// checked, so a hidden sprite still reports hits.
		if (x > mXPos	&&	x < (mXPos + mBitmap.getWidth ()) &&
			y > mYPos	&&	y < (mYPos + mBitmap.getHeight ()))
		{
			return true;
		}
		return false;
	}
	
	// ================================================ //
	// ==>>                   Drawing
	// ================================================ //
	public void fDrawSprite (Canvas canvas, Paint paint)
	{
		if (mIsVisible)
		{
			canvas.drawBitmap (mBitmap, mXPos, mYPos, paint);
		}
	}
	
	/**
	 * Draws at the given point without changing the stored position.
	 */
	public void fDrawSprite (Canvas canvas, float x, float y, Paint paint)
	{
		if (mIsVisible)
		{
			canvas.drawBitmap (mBitmap, x, y, paint);
		}
	}

	// ----------------------------------------------- //
	//	==>>		        Update
	// ----------------------------------------------- //
	public void fOnUpdate ()
	{
		
	}
}
