/*
 * Holds the horizontal strip of selectable vehicles and animates it between positions. Vehicle i
 * sits at x = -i*mStep inside the board, and the board's own x is set so that the current vehicle
 * is centred. Only the current vehicle and its two neighbours are kept as views. fSetMoving starts
 * a slide and fUpdate moves the board toward mFinishPosition. LOAD_VIEWS then swaps in the new
 * neighbours and returns to SHOW.
 */
package com.ElteTec.SceneChooseVehicle;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewGroupSingleY;

//*****************************************************************************
public class VehiclesBoardY extends ViewGroupSingleY
//*****************************************************************************
{
	public static enum VehicleBoardState
	{
		SHOW,
		MOVE_TO_LEFT,
		MOVE_TO_RIGHT,
		LOAD_VIEWS;
	}
	
	/**
	 * There is one slot per data item, and the index is the vehicle number passed to
	 * VehicleChooseY.
	 */
	public static final int VEHICLES_COUNT = DataManagerVehiclesY.DATA_ITEMS.length;
	
	private SceneChooseVehicleY mSceneChooseVehicleY;
	private VehicleChooseY[] mVehicles = new VehicleChooseY[VEHICLES_COUNT];
	private VehicleBoardState mCurrentState;
	private float mStep; 
	private float mSpeed;
	private float mFinishPosition;

	//*************************************************************************
	public VehiclesBoardY(SceneChooseVehicleY pSceneChooseVehicleY)
	//*************************************************************************
	{
		super();
		
		this.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.535f);
		mSceneChooseVehicleY = pSceneChooseVehicleY;
		
		// Neighbouring vehicles are 0.9 display widths apart, and the board slides 0.7 display
		// widths per unit of pDeltaTime.
		mStep 	= SizeY.DISPLAY_WIDTH * 0.9f;
		mSpeed 	= SizeY.DISPLAY_WIDTH * 0.7f;

		// No vehicle exists yet at this point, so no child receives this state; each wheel group
		// starts in SHOW on its own.
		this.fSetState(VehicleBoardState.SHOW);
		this.fSetX(SizeY.DISPLAY_WIDTH * 0.5f);
		this.fAddVehiclesOnPosition(SceneChooseVehicleY.fGetCurrentFrame());
		this.fRemoveVehiclesOnPosition(SceneChooseVehicleY.fGetCurrentFrame());
		// Example: a width of 800 and frame 2 give 2 × 720 + 400 = 1840. Vehicle 2 sits at -1440
		// inside the board, so the two positions add up to 400, the middle of the screen.
		this.fSetX(SceneChooseVehicleY.fGetCurrentFrame() * mStep + (SizeY.DISPLAY_WIDTH / 2));
	}
	
	//*************************************************************************
	@Override 
	public void fUpdate(float pDeltaTime) 
	//*************************************************************************
	{
		super.fUpdate(pDeltaTime);
		
		switch (mCurrentState)
		{
			case LOAD_VIEWS:
			{
				this.fAddVehiclesOnPosition(SceneChooseVehicleY.fGetCurrentFrame());
				this.fRemoveVehiclesOnPosition(SceneChooseVehicleY.fGetCurrentFrame());
				// New vehicle views are added after the scene's buttons, so the buttons are raised
				// again to stay above them.
				mSceneChooseVehicleY.fBringFrontToFront();
				this.fSetState(VehicleBoardState.SHOW);
			}break;
			case MOVE_TO_LEFT:
			{
				// A move to the left lowers x toward a smaller finish position. Once fMoveXTo
				// reports arrival, the strip reloads its neighbours.
				if (this.fMoveXTo(mFinishPosition, -mSpeed * pDeltaTime) == true)
				{
					this.fSetState(VehicleBoardState.LOAD_VIEWS);
				}
			}break;
			case MOVE_TO_RIGHT:
			{
				if (this.fMoveXTo(mFinishPosition, mSpeed * pDeltaTime) == true)
				{
					this.fSetState(VehicleBoardState.LOAD_VIEWS);
				}
			}break;
		}
	}	
	
	//*************************************************************************
	private void fAddVehiclesOnPosition(int pPosition)
	//*************************************************************************
	{	
		for (int i = 0; i < mVehicles.length; i++)
		{
			// This keeps a window of three: for position 0 only indices 0 and 1 match, and indices
			// outside the array never match.
			if (i == pPosition - 1 || i == pPosition || i == pPosition + 1)
			{
				if (mVehicles[i] == null)
				{
					VehicleChooseY lVehicleChooseY = new VehicleChooseY(i);
		 			mVehicles[i] = lVehicleChooseY;
					this.fAddView(lVehicleChooseY);	
					lVehicleChooseY.fSetX(i * -mStep);
				}
			}
		}
	}
	
 	//*************************************************************************
	private void fRemoveVehiclesOnPosition(int pPosition)
	//*************************************************************************
	{
		for (int i = 0; i < mVehicles.length; i++)
		{
			if ((i != pPosition - 1) && (i != pPosition) && (i != pPosition + 1))
			{
				if (mVehicles[i] != null) 
				{
					// The vehicle detaches itself first; then the board drops its view and clears
					// the slot so a later fAddVehiclesOnPosition can rebuild it.
					mVehicles[i].fSelfRemoveOnScene();
					this.fRemoveView(mVehicles[i]);
					mVehicles[i] = null;
				}
			}
		}
	}
	
	//*************************************************************************
	public boolean fIsClickable()
	//*************************************************************************
	{
		if(mCurrentState == VehicleBoardState.SHOW) return true;
		return false;
	}
	
	//*************************************************************************
	private void fSetState(VehicleBoardState pCurrentState)
	//*************************************************************************
	{
		mCurrentState = pCurrentState;
		
		for (int i = 0; i < mListViewY.size(); i++)
		{
			// Every child of the board is cast to VehicleChooseY, so adding any other view type
			// here would make the cast throw.
			VehicleChooseY lViewY = (VehicleChooseY)mListViewY.get(i);
			lViewY.fSetStatus(pCurrentState);
		}	
	}

	//*************************************************************************
	public void fSetMoving(VehicleBoardState pCurrentState)
	//*************************************************************************
	{
		// Repeating the running move is ignored, so extra taps during a slide do not skip more
		// vehicles. The opposite direction is accepted and retargets the slide midway.
		if (mCurrentState == pCurrentState)
		{
			return;
		}
		
		switch (pCurrentState)
		{
			case MOVE_TO_LEFT:
			{
				int lNextCurrentFrame = SceneChooseVehicleY.fGetCurrentFrame() - 1;
				if(lNextCurrentFrame < 0)
				{
					return;
				}
				else
				{
					SceneChooseVehicleY.mCurrentItem = lNextCurrentFrame;
					
					mFinishPosition = SceneChooseVehicleY.fGetCurrentFrame() * mStep + (SizeY.DISPLAY_WIDTH / 2);
					
					this.fSetState(VehicleBoardState.MOVE_TO_LEFT);
					
					mSceneChooseVehicleY.mRightButtonY.fSetVisible(true);
					mSceneChooseVehicleY.mLeftButtonY.fSetVisible(SceneChooseVehicleY.fGetCurrentFrame() == 0 ? false : true);
				}
			}break;
			case MOVE_TO_RIGHT:
			{
				int lNextCurrentFrame = SceneChooseVehicleY.fGetCurrentFrame() + 1;
				if(lNextCurrentFrame < VEHICLES_COUNT)
				{
					SceneChooseVehicleY.mCurrentItem = lNextCurrentFrame;
					
					mFinishPosition = SceneChooseVehicleY.fGetCurrentFrame() * mStep + (SizeY.DISPLAY_WIDTH/2);
					
					this.fSetState(VehicleBoardState.MOVE_TO_RIGHT);
					
					mSceneChooseVehicleY.mLeftButtonY.fSetVisible(true);
					mSceneChooseVehicleY.mRightButtonY.fSetVisible(SceneChooseVehicleY.fGetCurrentFrame() == (VEHICLES_COUNT - 1) ? false : true);
				}
				else
				{
					return;
				}
			}break;
		}
	}
}
