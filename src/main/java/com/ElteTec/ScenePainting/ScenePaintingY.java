/*
 * Builds the painting screen around a vehicle passed in by the caller. It adds a background, the
 * vehicle, an AutodryingY linked both ways with the vehicle, and three buttons that open the
 * colour, sticker and disk choosers. It also adds the painting tool bar, a back button and a
 * garage button. Touches reach the tool only while mToolIsChosen and the static IS_CAN_WORK flag
 * are both true. The constructor clears both flags, so the scene ignores input until IS_CAN_WORK
 * becomes true. The back button locks the scene again and calls fMoveRight on the vehicle, while
 * the garage button returns to vehicle choice.
 */
package com.ElteTec.ScenePainting;

import android.view.MotionEvent;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneWorkY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.ViewButtonScaleY;
import com.ElteTec.carwash.ViewSingleY;

public class ScenePaintingY extends SceneWorkY
{

	public ToolY mToolY;
	public VehicleWashingY mVehicleY;
	private AutodryingY mAutodrying;	
	/**
	 * Static, so one value is shared by every instance and read directly inside the anonymous
	 * button classes.
	 */
	public static boolean IS_CAN_WORK=false;

	private ChooseColorY mChooseColorY;
	private ChooseStickerY mChooseStickerY;
	private ChooseDiskY mChooseDiskY;

	public ScenePaintingY(VehicleWashingY vehicleY)
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		mVehicleY = vehicleY;
		mToolIsChosen=false;
		ScenePaintingY.IS_CAN_WORK=false;
		fCreateViews();
	}



	/**
	 * Returns true for every event, so all touches are consumed here even when the scene is
	 * locked; the pointer down and up cases do nothing.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				if(mToolIsChosen && ScenePaintingY.IS_CAN_WORK)
				{
					mToolY.fActionDown(event.getX(), event.getY(), null);
				}
				break;
			case MotionEvent.ACTION_UP:
				if(mToolIsChosen && ScenePaintingY.IS_CAN_WORK)
				{
					mToolY.fActionUp(event.getX(), event.getY(), null);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if(mToolIsChosen && ScenePaintingY.IS_CAN_WORK)
				{
					mToolY.fActionMove(event.getX(), event.getY(), null);
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
		}
		return true;
	}



	private void fCreateViews()
	{
		//通用view
		ViewSingleY backViewY=new ViewSingleY("washing_back.png",false);
		fAddView(backViewY);
		backViewY.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

		//车对象
		fAddView(mVehicleY);
		
		// The drying view and the vehicle hold references to each other, and the view is centred
		// horizontally on the scene.
		mAutodrying=new AutodryingY(mVehicleY);
		fAddView(mAutodrying);
		mAutodrying.fSetXCenter(fGetCenterX());
		mVehicleY.fSetAutodryingY(mAutodrying);
		
		//选择笔按钮
		ViewButtonScaleY brushButtonY = new ViewButtonScaleY("painting_but_brush.png")
		{
			@Override
			public void fAction()
			{
				// Opens the chooser only while the scene is unlocked; otherwise the tap is
				// ignored.
				if(ScenePaintingY.IS_CAN_WORK){
					mChooseColorY.fSetVisible(true);
				}

			}
		};
		fAddView(brushButtonY);
		// The three buttons share one row 43 scaled units down, spaced 135 scaled units apart:
		// brush left, sticker centred, disk right.
		brushButtonY.fSetY(SizeY.fGetCurrentSize(43));
		brushButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(135));

		//选择贴纸按钮
		ViewButtonScaleY stickerButtonY = new ViewButtonScaleY("painting_but_sticker.png")
		{
			@Override
			public void fAction()
			{
				if(ScenePaintingY.IS_CAN_WORK){
					mChooseStickerY.fSetVisible(true);
				}
			}
		};
		fAddView(stickerButtonY);
		stickerButtonY.fSetY(SizeY.fGetCurrentSize(43));
		stickerButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

		//选择车碟按钮
		ViewButtonScaleY diskButtonY = new ViewButtonScaleY("painting_but_disk.png")
		{
			@Override
			public void fAction()
			{
				if(ScenePaintingY.IS_CAN_WORK){
					mChooseDiskY.fSetVisible(true);
				}
			}
		};
		fAddView(diskButtonY);
		diskButtonY.fSetY(SizeY.fGetCurrentSize(43));
		diskButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(135));

		//工具条
		mToolY = new ToolPaintingY(ScenePaintingY.this,mVehicleY);
		fAddView(mToolY);

		//返回按钮
		ViewButtonScaleY rightButtonY = new ViewButtonScaleY("but_back.png")
		{
			@Override
			public void fAction()
			{
				// The flag is cleared first so repeated taps do nothing, and the tool is released
				// and unselected so touches stop reaching it before the vehicle moves off.
				if(ScenePaintingY.IS_CAN_WORK){
					ScenePaintingY.IS_CAN_WORK=false;

					mToolY.fFreeTouch();
					mToolIsChosen=false;
					mToolY.fCloseTool();
					mVehicleY.fMoveRight();
				}
			}
		};
		fAddView(rightButtonY);
		rightButtonY.fSetY(SizeY.DISPLAY_HEIGHT * 0.02f);
		// Right-aligned with a margin of 2% of display height, the same as the top margin; on a
		// 1280x720 display with a 100-wide button, x = 1280 - 14.4 - 100 = 1165.6.
		rightButtonY.fSetX(SizeY.DISPLAY_WIDTH - SizeY.DISPLAY_HEIGHT * 0.02f - rightButtonY.fGetWidth());

		//车库按钮
		ViewButtonScaleY homeButtonY = new ViewButtonScaleY("but_garage.png")
		{
			@Override
			public void fAction()
			{

				// Pauses the drying sound only if a player exists and is playing.
				if(AudioY.mMediaAutodrying!=null && AudioY.mMediaAutodrying.isPlaying()){
					AudioY.mMediaAutodrying.pause();
				}

				mToolY.fFreeTouch();
				GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE,null);
				GameActivityY.SELF.fShowInterstitional();
			}
		};
		fAddView(homeButtonY);
		homeButtonY.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);

		//选择颜色view
		mChooseColorY=new ChooseColorY(this, mVehicleY);
		fAddView(mChooseColorY);

		//选择贴纸view
		mChooseStickerY=new ChooseStickerY(this, mVehicleY);
		fAddView(mChooseStickerY);

		//选择车碟view
		mChooseDiskY=new ChooseDiskY(this, mVehicleY);
		fAddView(mChooseDiskY);
		
		// Runs last, once the drying view and all choosers are in place.
		mVehicleY.fOnStart();
	}
}
