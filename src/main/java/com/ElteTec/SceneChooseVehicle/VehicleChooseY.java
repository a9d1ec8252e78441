/*
 * Assembles one selectable vehicle from a shadow, wheel groups, two wheel-back views and the body,
 * then lays them out from the vehicle's data item. Every part except the body is placed relative
 * to the body's centre and size, so positioning runs last. The fire fighter and the two truck
 * types get a centre wheel on each side and wide wheel backs; the other vehicles leave the centre
 * slots of mWheels null. The board passes its state through fSetStatus so the wheels can spin
 * while it slides.
 */
package com.ElteTec.SceneChooseVehicle;

import android.graphics.Bitmap;

import com.ElteTec.DataMangerVehicles.DataItemVehiclesY;
import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.SceneChooseVehicle.VehiclesBoardY.VehicleBoardState;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewGroupY;
import com.ElteTec.carwash.ViewSingleY;
import com.ElteTec.carwash.ViewY;

//*****************************************************************************
public class VehicleChooseY extends ViewGroupY
//*****************************************************************************
{
	/**
	 * These are indices into mWheels.
	 */
	public static final int WHEEL_LEFT_FURTHER 		= 0;
	public static final int WHEEL_CENTER_FURTHER 	= 1;
	public static final int WHEEL_RIGHT_FURTHER 	= 2;
	public static final int WHEEL_LEFT_NEAR 		= 3;
	public static final int WHEEL_CENTER_NEAR 		= 4;
	public static final int WHEEL_RIGHT_NEAR 		= 5;
		
	private int mNum;
	/**
	 * There are six slots indexed by the WHEEL_ constants. The two centre slots stay null unless
	 * the vehicle is one of the three large types, so every loop over the array must skip nulls.
	 */
	private WheelGroupChooseY[] mWheels = new WheelGroupChooseY[6];
	private ViewSingleY mShadowY;
	private ViewY mWheelBackLeftY;
	private ViewY mWheelBackRightY;
	private CaseChooseY mCaseY;

	//*************************************************************************
	public VehicleChooseY(int pNumOfCar)
	//*************************************************************************
	{
		super();
		mNum = pNumOfCar;
		
		// Views are added to the group in this order: shadow, far wheels, wheel backs, near
		// wheels, body. fSetPositions must come after fCreateCase because it reads mCaseY's centre
		// and size.
		fCreateShadow();
		fCreateWheelsFurther();
		fCreateWheelBacks();
		fCreateWheelsNear();
		fCreateCase();
		
		fSetPositions(pNumOfCar);
	}	
						
	//*************************************************************************
	private void fSetPositions(int  pNumOfCar)
	//*************************************************************************
	{
		DataItemVehiclesY lItemV = DataManagerVehiclesY.fGetDataItem(pNumOfCar);
		
		// The body centre comes from data coordinates converted to screen coordinates by SizeY,
		// and every part below is offset from it.
		mCaseY.fSetXYCenter(	SizeY.fGetCurrentPositionX(lItemV.fGetCaseCenterPosition().fGetX()), 
							SizeY.fGetCurrentPositionY(lItemV.fGetCaseCenterPosition().fGetY()));
		
		if (mWheels[WHEEL_LEFT_FURTHER] != null)
		{
			// Each part's centre is the body centre plus the body size times a fraction from the
			// data item. For example, a body centre x of 300, a width of 200 and a fraction of
			// -0.3 give 300 + 200 × -0.3 = 240.
			mWheels[WHEEL_LEFT_FURTHER].fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelLeftFurtherCenterPosition().fGetX()), 
									mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelLeftFurtherCenterPosition().fGetY()));
		}
		
		// This slot is null unless the vehicle is the fire fighter or one of the truck types, and
		// then it is left unpositioned.
		if (mWheels[WHEEL_CENTER_FURTHER] != null)
		{
			mWheels[WHEEL_CENTER_FURTHER].fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelCenterFurtherCenterPosition().fGetX()), 
									mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelCenterFurtherCenterPosition().fGetY()));
		}
		
		if (mWheels[WHEEL_RIGHT_FURTHER] != null)
		{
			mWheels[WHEEL_RIGHT_FURTHER].fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelRightFurtherCenterPosition().fGetX()), 
									mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelRightFurtherCenterPosition().fGetY()));
		}
		
		if (mWheelBackLeftY != null)
		{
			mWheelBackLeftY.fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelBackLeftCenterPosition().fGetX()), 
										mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelBackLeftCenterPosition().fGetY()));
		}
		
		if (mWheelBackRightY != null)
		{
			mWheelBackRightY.fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelBackRightCenterPosition().fGetX()), 
										mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelBackRightCenterPosition().fGetY()));
		}
		
		if (mWheels[WHEEL_LEFT_NEAR] != null)
		{
			mWheels[WHEEL_LEFT_NEAR].fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelLeftNearCenterPosition().fGetX()), 
							mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelLeftNearCenterPosition().fGetY()));
		}
		
		if (mWheels[WHEEL_CENTER_NEAR] != null)
		{
			mWheels[WHEEL_CENTER_NEAR].fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelCenterNearCenterPosition().fGetX()), 
							mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelCenterNearCenterPosition().fGetY()));
		}
		
		if (mWheels[WHEEL_RIGHT_NEAR] != null)
		{
			mWheels[WHEEL_RIGHT_NEAR].fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelRightNearCenterPosition().fGetX()), 
							mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelRightNearCenterPosition().fGetY()));
		}
		
		if (mShadowY != null)
		{
			// The shadow's scale is set per axis from the data item. Its centre, like the wheels',
			// is a fraction of the body size away from the body centre.
			mShadowY.setScaleX(lItemV.fGetShadowScale().fGetX());
			mShadowY.setScaleY(lItemV.fGetShadowScale().fGetY());
			
			mShadowY.fSetXYCenter(	mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetShadowPosition().fGetX()), 
									mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetShadowPosition().fGetY()));	
		}
	}
	
	//*************************************************************************
	@Override
	public void fUpdate(float pDeltaTime) 
	//*************************************************************************
	{	
	}	
	
	//*************************************************************************
	private void fCreateShadow()
	//*************************************************************************
	{
		// Every vehicle uses the same shadow asset; its size per vehicle comes only from the scale
		// set in fSetPositions.
		mShadowY = new ViewSingleY("shadow.png", false);
		this.fAddView(mShadowY);
	}
	
	//*************************************************************************
	private void fCreateCase()
	//*************************************************************************
	{
		// The body is built from this vehicle's number, so CaseChooseY loads the matching front
		// and back images.
		mCaseY = new CaseChooseY(mNum);
		this.fAddView(mCaseY);
	}	
	
	//*************************************************************************
	private void fCreateWheelsFurther()
	//*************************************************************************
	{
		// Every vehicle gets the left and right far wheels, and both carry the FURTHER_WHEEL flag.
		mWheels[WHEEL_LEFT_FURTHER] = new WheelGroupChooseY(mNum, WheelGroupChooseY.FURTHER_WHEEL);
		this.fAddView(mWheels[WHEEL_LEFT_FURTHER]);
		mWheels[WHEEL_RIGHT_FURTHER] = new WheelGroupChooseY(mNum, WheelGroupChooseY.FURTHER_WHEEL);
		this.fAddView(mWheels[WHEEL_RIGHT_FURTHER]);
		
		if (mNum == DataManagerVehiclesY.C_FIRE_FIGHTER || mNum == DataManagerVehiclesY.C_TRUCK || mNum == DataManagerVehiclesY.C_TRUCK_2)
		{
			mWheels[WHEEL_CENTER_FURTHER] = new WheelGroupChooseY(mNum, WheelGroupChooseY.FURTHER_WHEEL);
			this.fAddView(mWheels[WHEEL_CENTER_FURTHER]);
		}
	}	
	
	//*************************************************************************
	private void fCreateWheelBacks()
	//*************************************************************************
	{
		// The narrow piece is the default; the three large vehicle types switch to the wide one.
		String lWheelBackName = "wheel_back_narrow.png";
		if (mNum == DataManagerVehiclesY.C_FIRE_FIGHTER || mNum == DataManagerVehiclesY.C_TRUCK || mNum == DataManagerVehiclesY.C_TRUCK_2)
		{
			lWheelBackName = "wheel_back_wide.png";
		}
		
		// One bitmap reference is shared by the left and right wheel-back views.
		Bitmap lBitmap = GameActivityY.fGetAssetManager().fGetBitmap(lWheelBackName, false);
		mWheelBackLeftY = new ViewSingleY(lBitmap);
		this.fAddView(mWheelBackLeftY);
		mWheelBackRightY = new ViewSingleY(lBitmap);
		this.fAddView(mWheelBackRightY);
	}	
	
	//*************************************************************************
	private void fCreateWheelsNear()
	//*************************************************************************
	{
		mWheels[WHEEL_LEFT_NEAR] = new WheelGroupChooseY(mNum, WheelGroupChooseY.NEAR_WHEEL);
		this.fAddView(mWheels[WHEEL_LEFT_NEAR]);
		mWheels[WHEEL_RIGHT_NEAR] = new WheelGroupChooseY(mNum, WheelGroupChooseY.NEAR_WHEEL);
		this.fAddView(mWheels[WHEEL_RIGHT_NEAR]);
		
		if (mNum == DataManagerVehiclesY.C_FIRE_FIGHTER || mNum == DataManagerVehiclesY.C_TRUCK || mNum == DataManagerVehiclesY.C_TRUCK_2)
		{
			mWheels[WHEEL_CENTER_NEAR] = new WheelGroupChooseY(mNum, WheelGroupChooseY.NEAR_WHEEL);
			this.fAddView(mWheels[WHEEL_CENTER_NEAR]);
		}
	}	
		
	//*************************************************************************
	public void fSetStatus(VehicleBoardState pCurrentState)
	//*************************************************************************
	{
		// Forwards the board state to each wheel group that exists and skips the null centre
		// slots; the wheel groups turn their disks while the state is a move.
		for (WheelGroupChooseY wheelG: mWheels)
		{
			if (wheelG != null) wheelG.fSetState(pCurrentState);
		}
	}	
}
