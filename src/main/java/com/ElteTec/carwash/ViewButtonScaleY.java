/*
 * A one-image button that grows to 105% and plays the button effect on press, then returns to
 * normal size and runs fAction on release. Dragging outside its bounds or a cancelled gesture
 * returns it to normal size without running fAction. The mirror flags flip the scale's sign so
 * that press and release sizes stay mirrored.
 */
package com.ElteTec.carwash;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public abstract class ViewButtonScaleY extends ViewSingleY
{
	private boolean			mIsClicked;
	private float 			mMirrorScaleX = 1;
	private float			mMirrorScaleY = 1;
	
	public ViewButtonScaleY(Bitmap bitmap)
	{
		super(bitmap);
	}
	public ViewButtonScaleY(String picture)
	{
		super(picture, false);
	}
	public void fSetMirrorScaleX(boolean isScale)
	{
		// Keeps the current size and flips only the sign; for example, a scale of 1.05 while
		// pressed becomes -1.05.
		mMirrorScaleX = isScale ? -1.0f : 1.0f;
		this.setScaleX(Math.abs(this.getScaleX()) * mMirrorScaleX);
	}
	public void fSetMirrorScaleY(boolean isScale)
	{
		mMirrorScaleY = isScale ? -1.0f : 1.0f;
		this.setScaleY(Math.abs(this.getScaleY()) * mMirrorScaleY);
	}
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mIsClicked = true;
			fActionTouchDown();
			break;
		case MotionEvent.ACTION_UP:
			if (mIsClicked)
			{
				mIsClicked = false;
				fActionTouchUp();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Move coordinates are local to the view, so any point outside 0 to width or 0 to
			// height counts as leaving the button.
			if (event.getX() > this.getWidth() || event.getX() < 0 ||
				event.getY() > this.getHeight() || event.getY() < 0)
				{
					if (mIsClicked)
					{
						mIsClicked = false;
						fActionTouchDragged();
					}
				}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture ends the press as a drag out does.
			if (mIsClicked)
			{
				mIsClicked = false;
				fActionTouchDragged();
			}
			break;
		}
		// Returning true on ACTION_DOWN is what lets the view receive the rest of the gesture.
		return true;
	}
	public abstract void fAction();
	protected void fActionTouchDown()
	{
		AudioY.fPlayEffect(AudioY.AU_BUT);
		this.setScaleX(mMirrorScaleX * 1.05f);
		this.setScaleY(mMirrorScaleY * 1.05f);
	}
	protected void fActionTouchUp()
	{
		this.setScaleX(mMirrorScaleX * 1.0f);
		this.setScaleY(mMirrorScaleY * 1.0f);
		fAction();
	}
	protected void fActionTouchDragged()
	{
		this.setScaleX(mMirrorScaleX * 1.0f);
		this.setScaleY(mMirrorScaleY * 1.0f);
	}
}
