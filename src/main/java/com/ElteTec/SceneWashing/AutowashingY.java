/*
 * Two mirrored wash units that slide vertically as one group, driven by a small state machine.
 * fRunTo only sets the state. On each fUpdate the group then steps by speed times deltaTime toward
 * POS_VISIBLE or POS_UNVISIBLE. Reaching visible starts the water animation and sound and calls
 * fMoveRight on the vehicle, while reaching hidden only changes the state. Both positions come
 * from the unit image height in fCreateViews.
 */
package com.ElteTec.SceneWashing;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolItemY;
import com.ElteTec.carwash.ViewGroupSingleY;
import com.ElteTec.carwash.ViewSingleY;

public class AutowashingY extends ViewGroupSingleY
{
	enum AutowashingStates
	{
		UNVISIBLE, VISIBLE, MOVE_TO_VISIBLE, MOVE_TO_UNVISIBLE,
	}

	private ToolItemY mLeftToolY;

	private ToolItemY mRightToolY;
	private VehicleWashingY mVehicleY;

	/**
	 * Set in fCreateViews: hidden is minus the full image height and visible is minus a tenth of
	 * it, e.g. height 400 gives -400 and -40.
	 */
	private float POS_VISIBLE;
	private float POS_UNVISIBLE;
	/**
	 * Step size per unit of deltaTime; on a 720-high display this is 216.
	 */
	private float mSpeed = SizeY.DISPLAY_HEIGHT * 0.3f;

	private AutowashingStates mState;

	public AutowashingY(VehicleWashingY vehicleY)
	{
		mVehicleY = vehicleY;
		// Views must be built first because POS_UNVISIBLE stays 0 until fCreateViews computes it;
		// passing false also pauses the autowash sound if it is playing.
		fCreateViews();
		fSetAnimationIsMoving(false);
		mState = AutowashingStates.UNVISIBLE;
		fSetY(POS_UNVISIBLE);
	}

	@Override
	public void fUpdate(float deltaTime)
	{
		super.fUpdate(deltaTime);
		// VISIBLE and UNVISIBLE have no case, so the group stays still in those states.
		switch (mState)
		{
			case MOVE_TO_VISIBLE:
				if (fMoveYTo(POS_VISIBLE, mSpeed * deltaTime))
				{
					mState = AutowashingStates.VISIBLE;
					fSetAnimationIsMoving(true);
					mVehicleY.fMoveRight();

				}
				break;
			case MOVE_TO_UNVISIBLE:
				// The step is negated for the move back up.
				if (fMoveYTo(POS_UNVISIBLE, -mSpeed * deltaTime))
				{
					mState = AutowashingStates.UNVISIBLE;
				}
				break;
		}
	}

	private void fCreateViews()
	{
		String backBitmap = "autowashing.png";
		String[] waterBitmaps = new String[2];
		for (int i = 0; i < waterBitmaps.length; i++)
		{
			waterBitmaps[i] = "autowashing_water_" + AssetManagerY.fGetNumPng(i);
		}

		//左边
		mLeftToolY = new ToolItemY(backBitmap, waterBitmaps);
		fAddView(mLeftToolY);
		ViewSingleY[] viewsLeft = mLeftToolY.fGetAnimationViews();
		for (int i = 0; i < viewsLeft.length; i++)
		{
			viewsLeft[i].fSetX(mLeftToolY.fGetBackView().fGetWidth() * 0.89f);
			viewsLeft[i].fSetY(mLeftToolY.fGetBackView().fGetHeight() * 0.91f);
		}
		mLeftToolY.fSetXCenter(fGetCenterX()-SizeY.fGetCurrentSize(420));
		
		//右边
		mRightToolY = new ToolItemY(backBitmap, waterBitmaps);
		fAddView(mRightToolY);
		// The right unit reuses the same images mirrored with scaleX -1, so its water frames need
		// their own x offset of -0.4 width.
		mRightToolY.fGetBackView().setScaleX(-1f);
		ViewSingleY[] viewsRight = mRightToolY.fGetAnimationViews();
		for (int i = 0; i < viewsLeft.length; i++)
		{
			viewsRight[i].setScaleX(-1f);
			viewsRight[i].fSetX(mRightToolY.fGetBackView().fGetWidth() * -0.4f);
			viewsRight[i].fSetY(mRightToolY.fGetBackView().fGetHeight() * 0.91f);
		}
		mRightToolY.fSetX(SizeY.DISPLAY_WIDTH * 0.5f);
		mRightToolY.fSetXCenter(fGetCenterX()+SizeY.fGetCurrentSize(420));

		POS_UNVISIBLE = -mRightToolY.fGetBackView().fGetHeight();
		POS_VISIBLE = -mRightToolY.fGetBackView().fGetHeight() * 0.1f;

	}

	public void fRunTo(AutowashingStates state)
	{
		mState = state;
	}

	public void fSetAnimationIsMoving(boolean isMoving)
	{
		mLeftToolY.fSetAnimationIsMoving(isMoving);
		mRightToolY.fSetAnimationIsMoving(isMoving);

		if (isMoving)
		{
			// The sound starts only when sound is switched on and the player is not already
			// playing.
			if (AudioY.mMediaAutowashing != null && !AudioY.mMediaAutowashing.isPlaying() && AudioY.mSoundIsTurnedOn)
			{
				AudioY.mMediaAutowashing.start();
			}
		}
		else
		{
			if (AudioY.mMediaAutowashing != null && AudioY.mMediaAutowashing.isPlaying())
			{
				AudioY.mMediaAutowashing.pause();
			}
		}
	}
}
