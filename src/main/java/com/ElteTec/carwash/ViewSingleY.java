/*
 * A leaf view made from a picture name, a bitmap, or a blank size; the no-argument form gives a
 * 0×0 view. Its per-frame update does nothing, and fOnUpdate is final.
 */
package com.ElteTec.carwash;

import android.graphics.Bitmap;

public class ViewSingleY extends ViewY
{
	public ViewSingleY(String picture, boolean isAsset)
	{
		super(picture, isAsset);
	}
	public ViewSingleY(Bitmap bitmap)
	{
		super(bitmap);
	}
	public ViewSingleY(int width, int height)
	{
		super(width, height);
	}
	public ViewSingleY()
	{
		this(0, 0);
	}
	@Override
	public void fUpdate(float lSecondPassed)
	{
	}
	@Override
	protected final void fOnUpdate(float lSecondPassed)
	{
		super.fOnUpdate(lSecondPassed);
	}
	@Override
	protected void fSetVisibleParent(boolean isVisible)
	{
		super.fSetVisibleParent(isVisible);
	}
}
