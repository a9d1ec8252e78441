/*
 * Builds a vehicle's body picture by drawing its front bitmap over its back bitmap, scaling the
 * result through SizeY and passing it to the ViewY base. The view has no behaviour of its own on
 * each frame.
 */
package com.ElteTec.SceneChooseVehicle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewY;

//*****************************************************************************
public class CaseChooseY extends ViewY
//*****************************************************************************
{
	private int mNumOfCar;
	/**
	 * One Paint is shared by every instance, and it is used only to copy the front bitmap onto the
	 * back one.
	 */
	private static Paint mPaint_SIMPLE = new Paint();

	//*************************************************************************
	public CaseChooseY(int pNumOfCar) 
	//*************************************************************************
	{
		// getBitmap has to be static, because Java does not allow an instance method to be called
		// in the argument to super().
		super(getBitmap(pNumOfCar));
	}

	//*************************************************************************
	@Override
	public void fUpdate(float pDeltaTime) 
	//*************************************************************************
	{	
	}	
	
	//*************************************************************************
	private static Bitmap getBitmap(int pNumOfCar)
	//*************************************************************************
	{
		Bitmap lBackBitmap =  GameActivityY.fGetAssetManager().fGetBitmapOriginal("v_back_" + AssetManagerY.fGetNumPng(pNumOfCar), true);
		Canvas lCanvas = new Canvas(lBackBitmap);
		Bitmap lFrontBitmap =  GameActivityY.fGetAssetManager().fGetBitmapOriginal("v_front_" + AssetManagerY.fGetNumPng(pNumOfCar), true);
		lCanvas.drawBitmap(lFrontBitmap, 0, 0, mPaint_SIMPLE);
		
		// Front and back are combined at asset size first and then scaled once, so the front layer
		// stays aligned with the back at offset 0,0.
		return Bitmap.createScaledBitmap(lBackBitmap, SizeY.fGetCurrentSize(lBackBitmap.getWidth()), SizeY.fGetCurrentSize(lBackBitmap.getHeight()), true);
	}	
}
