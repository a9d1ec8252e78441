/*
 * A toggle button built from two child images, with only one of them visible. Each finished tap
 * swaps the image and then calls fAction; dragging off the button shows the up image without
 * calling fAction. The button starts showing the up image.
 */
package com.ElteTec.carwash;

import android.view.MotionEvent;

public abstract class ViewButtonTwoImagesY extends ViewGroupSingleY
{
	public static final int	BUT_DOWN = 0;
	public static final int	BUT_UP = 1;
	
	private ViewY[]			mViews;
	
	private boolean 		mIsClicked;
	private int				mCurrentButton;
	
	public ViewButtonTwoImagesY(ViewSingleY butDown, ViewSingleY butUp)
	{
		fCreateImages(butDown, butUp);
	}
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mIsClicked = true;
			break;
		case MotionEvent.ACTION_UP:
			if (mIsClicked)
			{
				mIsClicked = false;
				// Successive taps go UP, DOWN, UP; the image swaps before fAction runs.
				fSetButton(mCurrentButton == BUT_DOWN ? BUT_UP : BUT_DOWN);
				fAction();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getX() > this.getWidth() || event.getX() < 0 ||
				event.getY() > this.getHeight() || event.getY() < 0)
				{
					if (mIsClicked)
					{
						mIsClicked = false;
						// A drag out always shows the up image, whatever the toggle state was.
						fSetButton(BUT_UP);
					}
				}
			break;
		}
		return true;
	}
	private void fCreateImages(ViewSingleY butDown, ViewSingleY butUp)
	{
		mViews = new ViewY[2];
		mViews[BUT_DOWN] = butDown;
		mViews[BUT_UP] = butUp; 
		fAddView(mViews[BUT_DOWN]);
		fAddView(mViews[BUT_UP]);
		// fSetButton relies on mViews holding exactly the two entries indexed by BUT_DOWN and
		// BUT_UP.
		fSetButton(BUT_UP);
	}
	private void fSetButton(int but)
	{
		mCurrentButton = but;
		for (int num = 0; num < mViews.length; num ++)
			mViews[num].fSetVisible(num == but);
	}
	public abstract void fAction();
}
