/*
 * Builds the vehicle selection screen: a background that starts washing when tapped, a sliding
 * board of vehicles, left and right arrows that ask the board to slide, and exit, rate and site
 * buttons. The selected index lives in the static mCurrentItem. The board reads it when it is
 * built, updates it when a slide starts, toggles the arrows and calls fBringFrontToFront after
 * loading new vehicles. The ad SDK is created on the activity only if it is not already there.
 */
package com.ElteTec.SceneChooseVehicle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ElteTec.SceneChooseVehicle.VehiclesBoardY.VehicleBoardState;
import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewButtonScaleY;
import com.ElteTec.carwash.ViewY;
import com.yovostudio.plugin.YovoSDK;

//*****************************************************************************
public class SceneChooseVehicleY extends SceneY
//*****************************************************************************
{
	public ViewButtonScaleY mLeftButtonY;
	public ViewButtonScaleY mRightButtonY;

	private VehiclesBoardY mVehiclesBoardY;
	private ViewY[] mViewsForBringingToFront;
	
	/**
	 * This is static so the chosen position outlives the scene, and a newly built scene and board
	 * start at the last selected vehicle.
	 */
	public static int mCurrentItem;
	
	//*************************************************************************
	public SceneChooseVehicleY() 
	//*************************************************************************
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		
		fCreateViews(); 
		
		// This needs the array that fCreateViews fills; before that call it is null and the loop
		// would throw.
		fBringFrontToFront();
		
		// The SDK is kept on the activity, so coming back to this screen does not create a second
		// instance.
		if (GameActivityY.SELF.mYovoSDK == null)
		{	
			String[] lUnits_Banner = new String[3];
			lUnits_Banner[0] = "BANNER_AD_UNIT_ID_1";
			lUnits_Banner[1] = "BANNER_AD_UNIT_ID_2";
			lUnits_Banner[2] = "BANNER_AD_UNIT_ID_3";
			String[] lUnits_Insters = new String[3];
			lUnits_Insters[0] = "INTERSTITIAL_AD_UNIT_ID_1";
			lUnits_Insters[1] = "INTERSTITIAL_AD_UNIT_ID_2";
			lUnits_Insters[2] = "INTERSTITIAL_AD_UNIT_ID_3";
			GameActivityY.SELF.mYovoSDK = new YovoSDK(GameActivityY.SELF, lUnits_Insters, 35, lUnits_Banner, 1);		
		}
	}
	
	//*************************************************************************
	public static int fGetCurrentFrame()
	//*************************************************************************
	{
		return mCurrentItem;
	}
	
	//*************************************************************************
	private void fCreateViews() 
	//*************************************************************************
	{		
		/* FRONT BUTTONS */
		Bitmap lButLeftRight = GameActivityY.fGetAssetManager().fGetBitmap("choose_vehicle_leftright.png", false);
		
		mLeftButtonY = new ViewButtonScaleY(lButLeftRight)
		{
			//*****************************************************************									
			@Override 
			public void fAction() 
			//*****************************************************************									
			{
				mVehiclesBoardY.fSetMoving(VehicleBoardState.MOVE_TO_LEFT);
				
			}
		};
		// At index 0 there is nothing to the left, so the arrow starts hidden; the right arrow is
		// hidden in the same way at VEHICLES_COUNT - 1.
		mLeftButtonY.fSetVisible(mCurrentItem != 0);
		
		mRightButtonY = new ViewButtonScaleY(lButLeftRight)
		{
			//*****************************************************************									
			@Override 
			public void fAction() 
			//*****************************************************************									
			{
				mVehiclesBoardY.fSetMoving(VehicleBoardState.MOVE_TO_RIGHT);
			}
		};
		mRightButtonY.fSetVisible(mCurrentItem != (VehiclesBoardY.VEHICLES_COUNT - 1));
		
		ViewButtonScaleY butMenu = new ViewButtonScaleY("but_exit.png")
		{
			//*****************************************************************									
			@Override 
			public void fAction() 
			//*****************************************************************									
			{
				System.exit(0);
			}
		};
		
		ViewButtonScaleY menuButRate = new ViewButtonScaleY("menu_but_rate.png")
		{
			//*****************************************************************									
			@Override 
			public void fAction() 
			//*****************************************************************									
			{
				// The store-app URI is tried first. If starting it throws, for example because no
				// app handles it, the same page is opened through the web address instead.
				try 
				{
					GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.ElteTec.carwash2")));
				} 
				catch (Exception anfe) 
				{
					GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ElteTec.carwash2")));
				}
			}
		};	

		ViewButtonScaleY menuButSite = new ViewButtonScaleY("menu_but_site.png")
		{
			//*****************************************************************									
			@Override 
			public void fAction() 
			//*****************************************************************									
			{
				GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.games.example/game/com.ElteTec.carwash2")));
			}
		};	
	
		//bringToFront
		mViewsForBringingToFront = new ViewY[5];
		mViewsForBringingToFront[0]= menuButRate;
		mViewsForBringingToFront[1]= menuButSite;
		mViewsForBringingToFront[2] = mLeftButtonY;
		mViewsForBringingToFront[3] = mRightButtonY;
		mViewsForBringingToFront[4] = butMenu;
		
		/* BACK GROUND*/
		ViewButtonScaleY viewBack = new ViewButtonScaleY("choose_vehicle_center.png")
		{									
			// This empty override replaces the inherited touch-down handling for the background.
			@Override 
			protected void fActionTouchDown()
			{
			}

			//*****************************************************************									
			@Override 
			public void fAction() 
			//*****************************************************************									
			{
				// Taps during a slide or a reload are ignored, so the screen can only leave while
				// the board is in SHOW.
				if (mVehiclesBoardY.fIsClickable() == false) return;
				AudioY.fPlayEffect(AudioY.AU_BEEP);
				GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.WASHING, null);
			}
		};
		this.fAddView(viewBack);
		viewBack.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT* 0.5f);
		
		/* VEHICLE BOARD*/
		mVehiclesBoardY = new VehiclesBoardY(this);
		this.fAddView(mVehiclesBoardY);
		this.fAddView(mLeftButtonY);
		mLeftButtonY.fSetYCenter(SizeY.DISPLAY_HEIGHT * 0.55f);
		this.fAddView(mRightButtonY);
		mRightButtonY.fSetYCenter(SizeY.DISPLAY_HEIGHT * 0.55f);
		mRightButtonY.fSetX(SizeY.DISPLAY_WIDTH - mRightButtonY.fGetWidth());
		// Both arrows use one bitmap. The right arrow is aligned to the screen edge and mirrored
		// so it points the other way.
		mRightButtonY.fSetMirrorScaleX(true);
		this.fAddView(butMenu);
		butMenu.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);
		this.fAddView(menuButRate);
		menuButRate.fSetXY(SizeY.DISPLAY_WIDTH * 0.70f , SizeY.DISPLAY_HEIGHT * 0.02f);
		this.fAddView(menuButSite);
		menuButSite.fSetXY(SizeY.DISPLAY_WIDTH * 0.84f, SizeY.DISPLAY_HEIGHT * 0.02f);
	}	
	
	//*************************************************************************
	public void fBringFrontToFront()
	//*************************************************************************
	{
		for (ViewY view: mViewsForBringingToFront)
		{
			view.bringToFront();
		}
	}
}
