/*
 * Draws one wheel as a tire view with a disk view above it, and spins the disk while the vehicle
 * board slides. The board state arrives through fSetState. fUpdate does nothing in SHOW and
 * otherwise steps the disk rotation on a fixed timer in fTaskForUpdate. The disk's scale comes
 * from the vehicle's data item, and the disk is centred on the tire.
 */
package com.ElteTec.SceneChooseVehicle;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.SceneChooseVehicle.VehiclesBoardY.VehicleBoardState;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.ViewGroupY;
import com.ElteTec.carwash.ViewSingleY;
import com.ElteTec.carwash.ViewY;

//*****************************************************************************
public class WheelGroupChooseY extends ViewGroupY
//*****************************************************************************
{
	public static final int FURTHER_WHEEL 	= 1; 
	public static final int NEAR_WHEEL 	= 0;	
	/**
	 * This is the interval between rotation steps, in the same units as pDeltaTime.
	 */
	private static final float FRAME_DELTA_TIME = 0.04f;
	
	private ViewY mWheelBack;
	private ViewY[] mWheelDisk;
	private float mTimeCounter;
	private VehicleBoardState mCurrentState;
	
	private int mNum;
	private int mDistanceWheel;
		
	//*************************************************************************
	public WheelGroupChooseY(int pNumOfCar, int pFactorWheel)
	//*************************************************************************
	{
		super();
		mNum = pNumOfCar;
		mDistanceWheel = pFactorWheel;
		
		// fCreateWheel must run before the bitmaps are set below, because it creates mWheelBack
		// and mWheelDisk.
		fCreateWheel(pNumOfCar);
		mTimeCounter = FRAME_DELTA_TIME;
		this.fSetState(VehicleBoardState.SHOW);
		
		mWheelBack.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("vehicle_tire.png", false));
				
		String lDiskBitmapName = "vehicle_disk_default.png";
		if (mDistanceWheel == FURTHER_WHEEL)
		{
			lDiskBitmapName = "vehicle_disk_default.png";
		}
		else
		{
			lDiskBitmapName = "vehicle_disk_default.png";
		}
		for (int i = 0; i < mWheelDisk.length; i++)
		{
			mWheelDisk[i].setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(lDiskBitmapName, false));
		}
	}	
	
	//*************************************************************************
	@Override
	public void fUpdate(float pDeltaTime) 
	//*************************************************************************
	{	
		if (mCurrentState != VehicleBoardState.SHOW)
		{
			fTaskForUpdate(pDeltaTime);
		}
	}	
	
	//*************************************************************************
	private void fCreateWheel(int pNumOfCar)
	//*************************************************************************
	{
		mWheelBack = new ViewSingleY("vehicle_tire.png", false);
		this.fAddView(mWheelBack);
			
		String lDiskBitmapName = "vehicle_disk_default.png";
		if (mDistanceWheel == FURTHER_WHEEL)
		{
			lDiskBitmapName = "vehicle_disk_default.png";
		}
		else
		{
			lDiskBitmapName = "vehicle_disk_default.png";
		}
		
		// Each wheel has one disk, and the loops over this array handle any length.
		mWheelDisk = new ViewSingleY[1];
		for (int i = 0; i < mWheelDisk.length; i++)
		{
			mWheelDisk[i] = new ViewSingleY(lDiskBitmapName, false);
			this.fAddView(mWheelDisk[i]);
			
			mWheelDisk[i].setScaleX(DataManagerVehiclesY.fGetDataItem(mNum).fGetWheelScale());
			mWheelDisk[i].setScaleY(DataManagerVehiclesY.fGetDataItem(mNum).fGetWheelScale());
			// The disk is centred on the tire after scaling, so different wheel scales still share
			// the tire's centre.
			mWheelDisk[i].fSetYCenter(mWheelBack.fGetCenterY());
			mWheelDisk[i].fSetXCenter(mWheelBack.fGetCenterX());
		}
	}	
	
	//*************************************************************************
	private void fTaskForUpdate(float pDeltaTime)
	//*************************************************************************
	{
		// Example with steps of 0.016: the counter goes 0.04 → 0.024 → 0.008 → -0.008, so the disk
		// turns on every third frame and the leftover is dropped when the counter resets.
		mTimeCounter -= pDeltaTime;
		if (mTimeCounter < 0)
		{
			mTimeCounter = FRAME_DELTA_TIME;
			// LOAD_VIEWS has no case here, so in that state the counter keeps running but the disk
			// does not turn.
			switch (mCurrentState)
			{
				case MOVE_TO_LEFT:
				{
					for (int i = 0; i < mWheelDisk.length; i++)
					{
						// Each step turns the disk by 10 degrees. The angle is negative while the
						// board moves left, so the disk turns the way a wheel rolling left would.
						mWheelDisk[i].setRotation(mWheelDisk[i].getRotation() - 10);
					}
				}break;
				case MOVE_TO_RIGHT:
				{
					for (int i = 0; i < mWheelDisk.length; i++)
					{
						mWheelDisk[i].setRotation(mWheelDisk[i].getRotation() + 10);
					}
				}break;
			}
			
		}
	}
	
	//*************************************************************************
	@Override 
	public void bringToFront() 
	//*************************************************************************
	{
		// Raises the group, then the tire, then each disk, so the disk ends up above the tire.
		super.bringToFront();
		mWheelBack.bringToFront();
		for (int i = 0; i < mWheelDisk.length; i++)
		{
			mWheelDisk[i].bringToFront();
		}
	}

	//*************************************************************************
	public void fSetState(VehicleBoardState pCurrentState)
	//*************************************************************************
	{
		mCurrentState = pCurrentState;
	}
}
