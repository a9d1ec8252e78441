package com.ElteTec.carwash;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Base of every view. Each ViewY is a direct child of the main frame layout; groups are not
 * Android's, so a view's own position is relative to its group, and what shows on screen is the
 * parent offset plus that position. Speeds and move steps are signed amounts per update.
 */
public abstract class ViewY extends ImageView
{
	protected int mWidth;
	protected int mHeight;
	protected float mParentX;
	protected float mParentY;
	protected boolean mLocalVisible = true;
	protected boolean mParentVisible = true;
	protected float mSpeedX;
	protected float mSpeedY;
	private float mX;
	private float mY;
	
	/**
	 * isAsset is not read: every named picture comes from the game's asset manager.
	 */
	public ViewY(String picture, boolean isAsset)
	{
		this(GameActivityY.fGetAssetManager().fGetBitmap(picture, false));
	}
	public ViewY(Bitmap bitmap)
	{
		this(bitmap.getWidth(), bitmap.getHeight());
		setImageBitmap(bitmap);
	}
	public ViewY(int width, int height)
	{
		super(GameActivityY.SELF);
		mWidth = width;
		mHeight = height;
	}
	public abstract void fUpdate(float lSecondPassed);
	protected void fOnUpdate(float lSecondPassed)
	{
		fUpdate(lSecondPassed);
	}
	public void fSelfAddOnScene()
	{
		if (getParent() == null)
			GameActivityY.fGetFrameLayout().addView(this, mWidth, mHeight);
	}
	public void fSelfRemoveOnScene()
	{
		if (getParent() != null)
			GameActivityY.fGetFrameLayout().removeView(this);
	}
	// ----------------------------------------------- //
	//	==>>		           Position
	// ----------------------------------------------- //
	public float fGetX()
	{
		return mX;
	}
	public float fGetY()
	{
		return mY;
	}
	public float fGetGlobalX()
	{
		return mParentX + mX;
	}
	public float fGetGlobalY()
	{
		return mParentY + mY;
	}
	public int fGetWidth()
	{
		return mWidth;
	}
	public int fGetHeight()
	{
		return mHeight;
	}
	public float fGetCenterX()
	{
		return mX + mWidth / 2;
	}
	public float fGetCenterY()
	{
		return mY + mHeight / 2;
	}
	public void fSetX(float pX)
	{
		mX = pX;
		setX(fGetGlobalX());
	}
	public void fSetY(float pY)
	{
		mY = pY;
		setY(fGetGlobalY());
	}
	public void fSetXY(float pX, float pY)
	{
		fSetX(pX);
		fSetY(pY);
	}
	public void fSetXCenter(float pX)
	{
		fSetX(pX - mWidth / 2);
	}
	public void fSetYCenter(float pY)
	{
		fSetY(pY - mHeight / 2);
	}
	public void fSetXYCenter(float pX, float pY)
	{
		fSetXCenter(pX);
		fSetYCenter(pY);
	}
	protected void fSetXParent(float parentX)
	{
		mParentX = parentX;
		setX(fGetGlobalX());
	}
	protected void fSetYParent(float parentY)
	{
		mParentY = parentY;
		setY(fGetGlobalY());
	}
	// ----------------------------------------------- //
	//	==>>		           Visibility
	// ----------------------------------------------- //
	public void fSetVisible(boolean isVisible)
	{
		mLocalVisible = isVisible;
		fApplyVisibility();
	}
	protected void fSetVisibleParent(boolean isVisible)
	{
		mParentVisible = isVisible;
		fApplyVisibility();
	}
	private void fApplyVisibility()
	{
		setVisibility(mLocalVisible && mParentVisible ? VISIBLE : INVISIBLE);
	}
	// ----------------------------------------------- //
	//	==>>		           Motion
	// ----------------------------------------------- //
	public void fSetSpeedXY(float speedX, float speedY)
	{
		mSpeedX = speedX;
		mSpeedY = speedY;
	}
	/**
	 * Keeps both speeds' sizes and points their signs from the own position toward the point.
	 */
	public void fChangeSpeedXYTo(float pX, float pY)
	{
		mSpeedX = pX < mX ? -Math.abs(mSpeedX) : Math.abs(mSpeedX);
		mSpeedY = pY < mY ? -Math.abs(mSpeedY) : Math.abs(mSpeedY);
	}
	/**
	 * Moves x by the signed step and returns true once the target is reached; a step that would
	 * pass it stops on it.
	 */
	public boolean fMoveXTo(float target, float step)
	{
		float next = fGetNextTo(mX, target, step);
		fSetX(next);
		return next == target;
	}
	public boolean fMoveYTo(float target, float step)
	{
		float next = fGetNextTo(mY, target, step);
		fSetY(next);
		return next == target;
	}
	public boolean fMoveCenterXTo(float target, float step)
	{
		float next = fGetNextTo(fGetCenterX(), target, step);
		fSetXCenter(next);
		return next == target;
	}
	private static float fGetNextTo(float from, float target, float step)
	{
		float next = from + step;
		if (step >= 0 ? next >= target : next <= target)
			return target;
		return next;
	}
}
