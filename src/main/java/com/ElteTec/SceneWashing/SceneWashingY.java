/*
 * Builds the washing screen. It creates a vehicle from the frame chosen in SceneChooseVehicleY,
 * links it both ways with an AutowashingY, and adds three tool buttons, the washing tool bar, a
 * back button and a garage button. Touches reach the tool only while mToolIsChosen and this
 * scene's static IS_CAN_WORK flag are both true, and the constructor clears both flags. The tool
 * buttons show a tool through fShowTool. The back button locks the scene and starts the autowash,
 * and the autowash calls fMoveRight on the vehicle once it is fully shown. The garage button
 * pauses sounds and returns to vehicle choice.
 */
package com.ElteTec.SceneWashing;

import android.view.MotionEvent;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneWorkY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.ViewButtonScaleY;
import com.ElteTec.carwash.ViewSingleY;

public class SceneWashingY extends SceneWorkY
{

	private ToolY mToolY;
	public VehicleWashingY mVehicleY;
	private AutowashingY mAutowashing;
	/**
	 * Separate from the painting scene's flag of the same name; static, so it is shared and read
	 * inside the anonymous button classes.
	 */
	public static boolean IS_CAN_WORK=false;

	public SceneWashingY()
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		mToolIsChosen=false;
		SceneWashingY.IS_CAN_WORK=false;
		fCreateViews();
	}



	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every event is consumed by returning true, even when the scene is locked or no tool is
		// chosen.
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				if(mToolIsChosen && SceneWashingY.IS_CAN_WORK){
					mToolY.fActionDown(event.getX(),event.getY(),null);
				}
				break;
			case MotionEvent.ACTION_UP:
				if(mToolIsChosen && SceneWashingY.IS_CAN_WORK){
					mToolY.fActionUp(event.getX(),event.getY(),null);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if(mToolIsChosen && SceneWashingY.IS_CAN_WORK){
					mToolY.fActionMove(event.getX(),event.getY(),null);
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
		mVehicleY = new VehicleWashingY(SceneChooseVehicleY.fGetCurrentFrame());
		fAddView(mVehicleY);

		mAutowashing = new AutowashingY(mVehicleY);
		fAddView(mAutowashing);
		mAutowashing.fSetXCenter(fGetCenterX());
		// Gives the vehicle a reference back to the autowash it will be driven by.
		mVehicleY.fSetAutowashing(mAutowashing);

										 
		//选择刷子按钮
		ViewButtonScaleY brushButtonY = new ViewButtonScaleY("washing_but_brush_down.png")
		{
			@Override
			public void fAction()
			{
				if(SceneWashingY.IS_CAN_WORK){
					// Choosing a tool first clears mToolIsChosen, so touches are not forwarded to
					// the tool until it becomes true again.
					mToolIsChosen=false;
					mToolY.fShowTool(ToolY.Tools.WASHING_BRUSH);
				}
				
			}
		};
		fAddView(brushButtonY);
		brushButtonY.fSetY(SizeY.fGetCurrentSize(43));
		// Same row as the other tool buttons: brush right, sprayer centred, wisp left, 135 scaled
		// units apart.
		brushButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(135));

		//选择水箍按钮
		ViewButtonScaleY sprayerButtonY = new ViewButtonScaleY("washing_but_sprayer_down.png")
		{
			@Override
			public void fAction()
			{
				if(SceneWashingY.IS_CAN_WORK){
					mToolIsChosen=false;
					mToolY.fShowTool(ToolY.Tools.WASHING_SPRAYER);
				}
			}
		};
		fAddView(sprayerButtonY);
		sprayerButtonY.fSetY(SizeY.fGetCurrentSize(43));
		sprayerButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

		//选择擦火按钮
		ViewButtonScaleY wispButtonY = new ViewButtonScaleY("washing_but_wisp_down.png")
		{
			@Override
			public void fAction()
			{
				if(SceneWashingY.IS_CAN_WORK){
					mToolIsChosen=false;
					mToolY.fShowTool(ToolY.Tools.WASHING_WISP);
				}
			}
		};
		fAddView(wispButtonY);
		wispButtonY.fSetY(SizeY.fGetCurrentSize(43));
		wispButtonY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(135));

		//工具条
		mToolY = new ToolWashingY(this,mVehicleY);
		fAddView(mToolY);

		//返回按钮
		ViewButtonScaleY rightButtonY = new ViewButtonScaleY("but_back.png")
		{
			@Override
			public void fAction()
			{
				if(SceneWashingY.IS_CAN_WORK){

					// Cleared first so further taps and touches are ignored while the autowash
					// lowers; the vehicle only moves on when the autowash reaches VISIBLE.
					SceneWashingY.IS_CAN_WORK=false;

					mToolY.fFreeTouch();
					mToolY.fCloseTool();
					mAutowashing.fRunTo(AutowashingY.AutowashingStates.MOVE_TO_VISIBLE);
				}
			}
		};
		fAddView(rightButtonY);
		rightButtonY.fSetY(SizeY.DISPLAY_HEIGHT * 0.02f);
		rightButtonY.fSetX(SizeY.DISPLAY_WIDTH - SizeY.DISPLAY_HEIGHT * 0.02f - rightButtonY.fGetWidth());

		//车库按钮
		ViewButtonScaleY homeButtonY = new ViewButtonScaleY("but_garage.png")
		{
			@Override
			public void fAction()
			{
				// Both looping sounds are paused before leaving so they do not keep playing on the
				// next screen.
				if(AudioY.mMediaAutowashing!=null && AudioY.mMediaAutowashing.isPlaying()){
					AudioY.mMediaAutowashing.pause();
				}
				if(AudioY.mMediaWashingBrush!=null && AudioY.mMediaWashingBrush.isPlaying()){
					AudioY.mMediaWashingBrush.pause();
				}

				mToolY.fFreeTouch();
				GameActivityY.SELF.fShowInterstitional();
				GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE,null);
			}
		};
		fAddView(homeButtonY);
		homeButtonY.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);
		
		// Runs last, after the autowash and tool bar exist.
		mVehicleY.fOnStart();
		
	}
}
