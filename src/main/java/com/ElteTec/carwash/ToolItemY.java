/*
 * Shows a tool picture with optional animation frames layered over it, cycling the frames while
 * the tool is pressed. A press sets the clicked flag and shows the first frame, each fUpdate then
 * advances one frame every 0.07 s, and a release hides every frame and leaves only the tool
 * picture. fSetAnimationIsMoving lets the owner switch the cycling on or off without a touch.
 */
package com.ElteTec.carwash;

import android.graphics.Path;

public class ToolItemY extends ViewGroupY implements TouchEventY
{
	private ViewSingleY			mBackView;
	
	private Vector2DY			mDelta;
	
	private ViewSingleY[]		mAnimationViews;
	
	private String				mTool;
	private String[]			mAnimation;
	private int					mCurrentNumFrame;
	private float				mTimeCounter;
	private boolean				mIsClicked;
	
	public ToolItemY(String tool, String[] animation)
	{
		// The tool bitmap sets the item's size, so the animation frames never change it.
		mHeight = GameActivityY.fGetAssetManager().fGetBitmap(tool, false).getHeight();
		mWidth = GameActivityY.fGetAssetManager().fGetBitmap(tool, false).getWidth();
		mTool = tool;
		mAnimation = animation;
		mBackView = new ViewSingleY(tool, false);
		fAddView(mBackView);
		if (animation != null)
		{
			mAnimationViews = new ViewSingleY[animation.length];
			for (int num = 0; num < mAnimationViews.length; num ++)
			{
				mAnimationViews[num] = new ViewSingleY(animation[num], false);
				fAddView(mAnimationViews[num]);
			}
		}
		// Only the tool picture shows until the first press.
		fSetAnimationUnvisible();
	}
	public ViewSingleY[] fGetAnimationViews()
	{
		return mAnimationViews;
	}
	public ViewSingleY fGetBackView()
	{
		return mBackView;
	}
	public Vector2DY fGetDelta()
	{
		return mDelta;
	}
	public void fSetDelta(Vector2DY delta)
	{
		mDelta = delta;
	}
	public void fActionDown(float eventX, float eventY, Path path)
	{
		mIsClicked = true;
		// mCurrentNumFrame is not reset here, so the next frame step goes on from wherever the
		// last press stopped.
		if (mAnimationViews != null)
			mAnimationViews[0].fSetVisible(true);
	}
	public void fActionUp(float eventX, float eventY, Path path)
	{
		mIsClicked = false;
		fSetAnimationUnvisible();
	}
	public void fActionMove(float eventX, float eventY, Path path)
	{
		
	}
	public void fUpdate(float lSecondPassed)
	{
		if (mIsClicked)
			fTaskForUpdate(lSecondPassed);
	}
	private void fTaskForUpdate(float lSecondPassed)
	{
		if (mAnimationViews != null)
		{
			// mTimeCounter starts at 0, so the first update after a press goes below zero and
			// advances a frame at once. With 3 frames the index then runs 0, 1, 2, 0 at one step
			// per 0.07 s.
			mTimeCounter -= lSecondPassed;
			if (mTimeCounter < 0)
			{
				mTimeCounter = 0.07f;
				mCurrentNumFrame ++;
				if (mCurrentNumFrame >= mAnimationViews.length) mCurrentNumFrame = 0;
				for (int num = 0; num < mAnimationViews.length; num ++)
					mAnimationViews[num].fSetVisible(num == mCurrentNumFrame);
			}
		}
	}
	private void fSetAnimationUnvisible()
	{
		if (mAnimationViews != null)
			for (int num = 0; num < mAnimationViews.length; num ++)
				mAnimationViews[num].fSetVisible(false);
	}
	/**
	 * Passing true restarts cycling but shows nothing until the next frame step; passing false
	 * hides all frames.
	 */
	public void fSetAnimationIsMoving(boolean isTouch)
	{
		mIsClicked = isTouch;
		if (!isTouch)
		{
			if (mAnimationViews != null)
				for (int num = 0; num < mAnimationViews.length; num ++)
					mAnimationViews[num].fSetVisible(isTouch);
		}
	}
}
