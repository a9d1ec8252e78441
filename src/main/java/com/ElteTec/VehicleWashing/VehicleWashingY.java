/*
 * Builds a vehicle from a shadow, two wheel backs, wheel groups and a body, laid out from
 * per-vehicle data, and drives it through the washing, painting and finish scenes. A caller starts
 * each step with fMoveRight, and fUpdate then advances a state machine each frame, moving the
 * group between off-screen left, screen center and off-screen right. In the WATER state a water
 * position sweeps downward and is passed to the body and to each wheel group that exists. Tool
 * changes, touch moves and releases, and redraw requests are forwarded to the body and to each
 * non-null wheel group. The autowashing and autodrying helpers must be set before the states that
 * use them run.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Build;
import android.view.View;

import com.ElteTec.DataMangerVehicles.DataItemVehiclesY;
import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.ScenePainting.AutodryingY;
import com.ElteTec.ScenePainting.AutodryingY.AutodryingStates;
import com.ElteTec.SceneWashing.AutowashingY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.Scenes.SceneManagerY.Scenes;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY.Tools;
import com.ElteTec.carwash.TouchEventY;
import com.ElteTec.carwash.ViewGroupY;
import com.ElteTec.carwash.ViewSingleY;
import com.ElteTec.carwash.ViewY;

public class VehicleWashingY extends ViewGroupY implements TouchEventY {	
	private CaseWashingY mCaseY;
	public static final int WHEEL_LEFT_FURTHER = 0;
	public static final int WHEEL_CENTER_FURTHER = 1;
	public static final int WHEEL_RIGHT_FURTHER = 2;
	public static final int WHEEL_LEFT_NEAR = 3;
	public static final int WHEEL_CENTER_NEAR = 4;
	public static final int WHEEL_RIGHT_NEAR = 5;
	
	/**
	 * Six slots indexed by the WHEEL_* constants; the two center slots stay null unless the
	 * vehicle is the fire fighter or one of the two trucks, which is why every loop over the array
	 * checks for null.
	 */
	private WheelGroupWashingY[] mWheels;

	private ViewY mWheelBackLeftY, mWheelBackRightY;
	
	private ViewSingleY mShadowY;
	private AutowashingY mAutowashing;
	
	/**
	 * Distance the water line moves per unit of deltaTime, scaled from 120 by SizeY so it matches
	 * the display size.
	 */
	float mSpeedWaterY;
	
	/**
	 * The water sweep starts one display height above the top edge and stops at -0.08 height for
	 * washing or 0.91 height for drying; with a 1000 pixel display that is -1000, -80 and 910.
	 */
	float mYStartPosWater = SizeY.DISPLAY_HEIGHT * -1;
	float mYFinishPosWater = SizeY.DISPLAY_HEIGHT * -0.08f;
	float mYFinishPosDrying = SizeY.DISPLAY_HEIGHT * 0.91f;
	float mXPosWater = (SizeY.DISPLAY_WIDTH / 2) - SizeY.fGetCurrentSize(400);
	float mYPosWater = mYStartPosWater;
	public static enum States{IN_LEFT, IN_RIGHT, IN_CENTER, MOVE_FROM_LEFT_TO_CENTER, MOVE_FROM_CENTER_TO_RIGHT, WATER, WAIT};
	
	private States mCurrentState;
	
	private final int POSITION_LEFT;
	private final int POSITION_CENTER;
	private final int POSITION_RIGHT;
	private final int POSITION_Y;
	
	private AutodryingY mAutodrying;	
	
	private float mSpeed;
	
	/**
	 * Static, so it holds the number of the most recently built vehicle and is shared by all
	 * instances.
	 */
	public static int NUM_CAR;
	
	
	public VehicleWashingY(int numCar){
		mWheels = new WheelGroupWashingY[6];
		NUM_CAR = numCar;
		mSpeedWaterY = SizeY.fGetCurrentSize(120);
		
		//Object creation
		fCreateShadow();
		// The body is created last here, but it must exist before the POSITION_* values, fSetTool
		// and fSetPositions run, because they all read or call it.
		fCreateWheelsFurther(numCar);
		fCreateWheelBacks(numCar);
		fCreateWheelsNear(numCar);
		fCreateCase(numCar);
		
		// Left and right keep the body just off-screen by half its width; with a 1280 pixel
		// display and a 600 pixel body this gives -300, 640 and 1580.
		POSITION_LEFT = -mCaseY.fGetWidth()/2;
		POSITION_CENTER = SizeY.DISPLAY_WIDTH / 2;
		POSITION_RIGHT = SizeY.DISPLAY_WIDTH + mCaseY.fGetWidth() / 2;
		POSITION_Y = (int) (SizeY.DISPLAY_HEIGHT * 0.535f);
		
		// Speed is 0.4 display widths per unit of deltaTime; with the numbers above, the 940 pixel
		// trip from left to center at 512 per unit takes about 1.84 units.
		mSpeed = SizeY.DISPLAY_WIDTH * 0.4f;		
		
		
		fSetTool(Tools.NO_TOOL);
		
		fSetState(States.IN_LEFT);
		
		fSetPositions(numCar);
		
		fSetXYCenter(POSITION_LEFT, POSITION_Y);
		}
	
	public void fSetAutowashing(AutowashingY autowashingY){
		mAutowashing = autowashingY;
	}
	public void fSetAutodryingY(AutodryingY autodryingY) {
		mAutodrying = autodryingY;
	}
	/**
	 * Places the body at its scaled data position, then places every other part at the body center
	 * plus a fraction of the body width and height. For example, a body centered at x 640 and 600
	 * wide, with a wheel fraction of 0.3, puts that wheel at 640 + 180 = 820.
	 */
	private void fSetPositions(int numCar){
		DataItemVehiclesY item = DataManagerVehiclesY.fGetDataItem(numCar);
		mCaseY.fSetXYCenter(SizeY.fGetCurrentPositionX(item.fGetCaseCenterPosition().fGetX())
				, SizeY.fGetCurrentPositionY(item.fGetCaseCenterPosition().fGetY()));
		if(mWheels[WHEEL_LEFT_FURTHER] != null)
			mWheels[WHEEL_LEFT_FURTHER].fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetWheelLeftFurtherCenterPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetWheelLeftFurtherCenterPosition().fGetY());
		if(mWheels[WHEEL_CENTER_FURTHER] != null)
			mWheels[WHEEL_CENTER_FURTHER].fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetWheelCenterFurtherCenterPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetWheelCenterFurtherCenterPosition().fGetY());
		if(mWheels[WHEEL_RIGHT_FURTHER] != null)
			mWheels[WHEEL_RIGHT_FURTHER].fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetWheelRightFurtherCenterPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetWheelRightFurtherCenterPosition().fGetY());
		if(mWheelBackLeftY != null)
			mWheelBackLeftY.fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetWheelBackLeftCenterPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetWheelBackLeftCenterPosition().fGetY());
		if(mWheelBackRightY != null)
			mWheelBackRightY.fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetWheelBackRightCenterPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetWheelBackRightCenterPosition().fGetY());
		if(mWheels[WHEEL_LEFT_NEAR] != null)
			mWheels[WHEEL_LEFT_NEAR].fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetWheelLeftNearCenterPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetWheelLeftNearCenterPosition().fGetY());
		if(mWheels[WHEEL_CENTER_NEAR] != null)
			mWheels[WHEEL_CENTER_NEAR].fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetWheelCenterNearCenterPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetWheelCenterNearCenterPosition().fGetY());
		if(mWheels[WHEEL_RIGHT_NEAR] != null)
			mWheels[WHEEL_RIGHT_NEAR].fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetWheelRightNearCenterPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetWheelRightNearCenterPosition().fGetY());
		if(mShadowY != null){
			mShadowY.setScaleX(item.fGetShadowScale().fGetX());
			mShadowY.setScaleY(item.fGetShadowScale().fGetY());
			mShadowY.fSetXYCenter(mCaseY.fGetCenterX() + mCaseY.fGetWidth() * item.fGetShadowPosition().fGetX()
				, mCaseY.fGetCenterY() + mCaseY.fGetHeight() * item.fGetShadowPosition().fGetY());
		}
		// Resets the water line to the top so the next sweep starts from the beginning.
		mYPosWater = mYStartPosWater;
	}
	
	/**
	 * Puts the vehicle back off-screen left; fMoveRight then starts the drive to the center, since
	 * every scene handles IN_LEFT that way.
	 */
	public void fOnStart(){
		fSetXYCenter(POSITION_LEFT, POSITION_Y);
		fSetState(States.IN_LEFT);
		fMoveRight();
	}
	
	/**
	 * The resting states do nothing; only the moving states and WATER change anything each frame.
	 */
	@Override
	public void fUpdate(float deltaTime){
		switch(mCurrentState){
		case IN_LEFT:
			break;
		case IN_CENTER:
			break;
		case IN_RIGHT:
			break;
		case MOVE_FROM_LEFT_TO_CENTER:
			// Once the group reaches the center it becomes IN_CENTER. In washing, scene work is
			// unlocked. In painting, drying starts at once by switching to WATER.
			if(fMoveCenterXTo(POSITION_CENTER, mSpeed * deltaTime)){
				fSetState(States.IN_CENTER);
				if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.WASHING)
				{
					SceneWashingY.IS_CAN_WORK = true;
				}
				else if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.PAINTING){
					mAutodrying.fSetAnimationIsMoving(true);
					fSetState(States.WATER);
				}
				// The wheels stop turning at the center except in the finish scene, where they
				// keep spinning.
				if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() != Scenes.FINISH)
					fSetWheelsAreMoving(false);
			}
			break;
		case MOVE_FROM_CENTER_TO_RIGHT:
			// On reaching the right edge the body is readied for the next scene and the scene
			// manager switches to it, passing this group along; the state is left unchanged here.
			if(fMoveCenterXTo(POSITION_RIGHT, mSpeed * deltaTime)){
				if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.WASHING){
					mCaseY.fPrepareForScene(Scenes.PAINTING);
					GameActivityY.fGetSceneManagerY().fSetScreen(Scenes.PAINTING, this);
				}
				else if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.PAINTING){
					mCaseY.fPrepareForScene(Scenes.FINISH);
					GameActivityY.fGetSceneManagerY().fSetScreen(Scenes.FINISH, this);					
				}
			}
			break;
		case WATER:
			if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.WASHING){
				// While the water line is above its stop point it is drawn where it is. Once it
				// passes, it is drawn at the stop point itself, so the last frame lands exactly
				// there. Example: -100 plus a step of 60 gives -40, which is past -80, so water is
				// drawn at -80 and the vehicle starts driving right.
				mYPosWater += mSpeedWaterY * deltaTime;				
				if(mYPosWater < mYFinishPosWater){
					mCaseY.fDrawWater(mXPosWater, mYPosWater);
					for(WheelGroupWashingY w : mWheels){
						if(w != null)
							w.fDrawWater(mXPosWater, mYPosWater);
					}
				}
				else{
					mCaseY.fDrawWater(mXPosWater, mYFinishPosWater);
					for(WheelGroupWashingY w : mWheels){
						if(w != null)
							w.fDrawWater(mXPosWater, mYFinishPosWater);
					}		
					fSetState(States.MOVE_FROM_CENTER_TO_RIGHT);
					fSetWheelsAreMoving(true);
					mAutowashing.fSetAnimationIsMoving(false);
				}
			}
			else if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() == Scenes.PAINTING){
				// The drying sweep goes down to 0.91 display height. When it gets there the group
				// waits, the body and wheels finish the drying tool, the body is readied for the
				// brush, and the dryer stops and leaves the screen.
				mYPosWater += mSpeedWaterY * deltaTime;				
				if(mYPosWater < mYFinishPosDrying){
					mCaseY.fDrawWater(mXPosWater, mYPosWater);
					for(WheelGroupWashingY w : mWheels){
						if(w != null)
							w.fDrawWater(mXPosWater, mYPosWater);
					}
				}
				else{
					fSetState(States.WAIT);
					mCaseY.fPrepareAfterTool(Tools.PAINTING_AUTO_DRYING);
					for(int i=0; i < mWheels.length; i++){
						if(mWheels[i] != null)
							mWheels[i].fPrepareAfterTool(Tools.PAINTING_AUTO_DRYING);
					}		
					mCaseY.fPrepareForTool(Tools.WASHING_BRUSH);
					mAutodrying.fSetAnimationIsMoving(false);
					mAutodrying.fRunTo(AutodryingStates.MOVE_TO_UNVISIBLE);
				}
			}
			break;
		default:
			break;
				
		}
	}
	
	@Override
	public void fActionDown(float x, float y, Path pathCurrentTool) {
		
	}
	@Override
	public void fActionUp(float x, float y, Path pathCurrentTool) {
		// Releases go to the body first, then to each wheel group that exists; fActionDown does
		// nothing.
		mCaseY.fActionUp(x, y, pathCurrentTool);
		for(WheelGroupWashingY w : mWheels){
			if(w != null)
				w.fActionUp(x, y, pathCurrentTool);
		}
	}
	@Override
	public void fActionMove(float x, float y, Path pathCurrentTool) {
		mCaseY.fActionMove(x, y, pathCurrentTool);
		for(WheelGroupWashingY w : mWheels){
			if(w != null)
				w.fActionMove(x, y, pathCurrentTool);
		}
	}
	
	/**
	 * Null checks let this run before construction has finished filling the fields.
	 */
	public void fInvalid(){
		if(mCaseY != null)
			mCaseY.invalidate();
		if(mWheels != null){
			for(WheelGroupWashingY w : mWheels){
				if(w != null)
					w.invalidate();
			}
		}
	}
	private void fCreateShadow() {
		mShadowY = new ViewSingleY("shadow.png", false);
		fAddView(mShadowY);
	}
	
	private Bitmap fCreateWater(){
		 return GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);
	}
					
	private void fCreateCase(int numCase){		
		mCaseY = new CaseWashingY(numCase);
		fAddView(mCaseY);
	}
	/**
	 * The left and right far wheels always exist; the center one is added only for the three long
	 * vehicles.
	 */
	private void fCreateWheelsFurther(int numCase) {
		mWheels[WHEEL_LEFT_FURTHER] = new WheelGroupWashingY(numCase, WheelGroupWashingY.FURTHER_WHEEL);
		fAddView(mWheels[WHEEL_LEFT_FURTHER]);
		mWheels[WHEEL_RIGHT_FURTHER] = new WheelGroupWashingY(numCase, WheelGroupWashingY.FURTHER_WHEEL);
		fAddView(mWheels[WHEEL_RIGHT_FURTHER]);
		if(numCase == DataManagerVehiclesY.C_FIRE_FIGHTER || numCase == DataManagerVehiclesY.C_TRUCK || numCase == DataManagerVehiclesY.C_TRUCK_2){
			mWheels[WHEEL_CENTER_FURTHER] = new WheelGroupWashingY(numCase, WheelGroupWashingY.FURTHER_WHEEL);
			fAddView(mWheels[WHEEL_CENTER_FURTHER]);
		}
	}
	private void fCreateWheelBacks(int numCase) {
		String wheelBackName;
		// The long vehicles use the wide wheel back, all others the narrow one.
		if(numCase == DataManagerVehiclesY.C_FIRE_FIGHTER || numCase == DataManagerVehiclesY.C_TRUCK || numCase == DataManagerVehiclesY.C_TRUCK_2)
			wheelBackName = "wheel_back_wide.png";
		else
			wheelBackName = "wheel_back_narrow.png";
		// One bitmap is loaded and shared by both wheel back views.
		Bitmap bitmapWheelBack = GameActivityY.fGetAssetManager().fGetBitmap(wheelBackName, false);
		mWheelBackLeftY = new ViewSingleY(bitmapWheelBack);
		fAddView(mWheelBackLeftY);
		mWheelBackRightY = new ViewSingleY(bitmapWheelBack);
		fAddView(mWheelBackRightY);
	}
	
	/**
	 * Acts only from a resting state, so calls made while the vehicle is moving or spraying are
	 * ignored. In washing, the first call drives the vehicle in, and the call at the center locks
	 * scene work, readies the body and wheels for the auto shower, and starts WATER. In painting,
	 * the dryer is shown as the vehicle drives in, and the next call drives it out. In finish,
	 * only the drive in is handled.
	 */
	public void fMoveRight(){
		switch(GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
		case WASHING:
			switch(mCurrentState){
			case IN_CENTER:
				SceneWashingY.IS_CAN_WORK = false;
				mCaseY.fPrepareForTool(Tools.WASHING_AUTO_SHOWER);
				for(WheelGroupWashingY w : mWheels){
					if(w != null)
						w.fPrepareForTool(Tools.WASHING_AUTO_SHOWER);
				}
				fSetTool(Tools.WASHING_AUTO_SHOWER);
				fSetState(States.WATER);				
				break;
			case IN_LEFT:
				fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
				fSetWheelsAreMoving(true);
				break;
			default:
				break;
			}
			break;
		case PAINTING:
			switch(mCurrentState){
			case IN_CENTER:
				fSetState(States.MOVE_FROM_CENTER_TO_RIGHT);
				fSetWheelsAreMoving(true);
				break;
			case IN_LEFT:
				mAutodrying.fRunTo(AutodryingStates.MOVE_TO_VISIBLE);
				fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
				fSetWheelsAreMoving(true);
				break;
			default:
				break;
			}
			break;
		case FINISH:
			switch(mCurrentState){
			case IN_LEFT:
				fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
				fSetWheelsAreMoving(true);
			// IN_LEFT falls through into default, which only breaks, so nothing more happens.
			default:
				break;
			}
			break;
		default:
			break;

		}
		
	}
	
	public void fSetState(States state){
		mCurrentState = state;
	}
	
	/**
	 * The near wheels follow the same rule as the far ones: left and right always, center only for
	 * the three long vehicles.
	 */
	private void fCreateWheelsNear(int numCase) {
		mWheels[WHEEL_LEFT_NEAR] = new WheelGroupWashingY(numCase, WheelGroupWashingY.NEAR_WHEEL);
		fAddView(mWheels[WHEEL_LEFT_NEAR]);
		mWheels[WHEEL_RIGHT_NEAR] = new WheelGroupWashingY(numCase, WheelGroupWashingY.NEAR_WHEEL);
		fAddView(mWheels[WHEEL_RIGHT_NEAR]);
		if(numCase == DataManagerVehiclesY.C_FIRE_FIGHTER || numCase == DataManagerVehiclesY.C_TRUCK || numCase == DataManagerVehiclesY.C_TRUCK_2){
			mWheels[WHEEL_CENTER_NEAR] = new WheelGroupWashingY(numCase, WheelGroupWashingY.NEAR_WHEEL);
			fAddView(mWheels[WHEEL_CENTER_NEAR]);
		}
	}
	
	/**
	 * The same tool goes to the body and to each wheel group that exists.
	 */
	public void fSetTool(Tools tool){
		mCaseY.fSetTool(tool);			
			for(WheelGroupWashingY w : mWheels){
				if(w != null)
					w.fSetTool(tool);
			}
	}
	public void fSetColor(int color){
		mCaseY.fSetColor(color);
	}
	
	public void fSetSticker(int sticker){
		mCaseY.fSetSticker(sticker);
	}
	public void fSetNewDisk(int newDisk){
		// The loop starts at the first near wheel, so only the near wheels get the new disk.
		for(int i = WHEEL_LEFT_NEAR; i < mWheels.length; i++){
			if(mWheels[i] != null)
				mWheels[i].fSetNewDisk(newDisk);
		}
	}	
	
	/**
	 * Turns the wheel animation on or off on every wheel group that exists, far and near alike.
	 */
	private void fSetWheelsAreMoving(boolean bool){
		for(WheelGroupWashingY w : mWheels){
			if(w != null)
				w.fSetWheelIsMoving(bool);
		}
	}
	public void fSetHardWare(){
		// setLayerType exists only from API level 11, so on older devices nothing is changed.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			mCaseY.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			for(WheelGroupWashingY w : mWheels){
				if(w != null)
					w.fSetHardWare();
			}
		}
	}
	
}
