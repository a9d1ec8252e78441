/*
 * Slides a tool panel between an off-screen spot and a resting spot, and turns drags of its
 * current tool into paths for the vehicle. fShowTool sets the tool and sends the panel off screen.
 * On arrival it swaps in that tool's picture and slides back, and on reaching rest it sets the
 * scene's mToolIsChosen. Once the panel is VISIBLE, a press moves it with the finger and starts a
 * Path at the finger plus the tool's delta. Each move extends the path and hands it to the
 * vehicle, and a release sends the finished path and slides the panel home. Each tool has a sound
 * that starts on press and pauses on release.
 */
package com.ElteTec.carwash;

import android.graphics.Path;
import android.view.MotionEvent;

import com.ElteTec.VehicleWashing.VehicleWashingY;

import java.util.EnumMap;

public abstract class ToolY extends ViewGroupY implements TouchEventY
{
	public enum Tools
	{	
		NO_TOOL,
		WASHING_BRUSH,
		WASHING_SPRAYER,
		WASHING_WISP,
		WASHING_AUTO_SHOWER,
		PAINTING_AUTO_DRYING,
		PAINTING_BRUSH,
		PAINTING_STICKER
	}; 
	/**
	 * MOVE_TO_INVISIBLE and MOVE_TO_CLOSE head for the same spot, but only MOVE_TO_INVISIBLE turns
	 * back to VISIBLE on arrival; MOVE_TO_CLOSE stays INVISIBLE.
	 */
	public enum ToolState
	{
		INVISIBLE,
		MOVE_TO_INVISIBLE,
		VISIBLE,
		MOVE_TO_VISIBLE,
		MOVE_TO_CLOSE
	};
	
	protected float				mWidth;
	protected float				mHeight;
	
	/**
	 * Both spots use x at 89% of the display width; the hidden y is 30% of the height above the
	 * top edge.
	 */
	protected final Vector2DY	INVISIBLE_POSITION = new Vector2DY(SizeY.DISPLAY_WIDTH * 0.89f, SizeY.DISPLAY_HEIGHT * -0.30f);
	protected final Vector2DY	VISIBLE_POSITION   = new Vector2DY(SizeY.DISPLAY_WIDTH * 0.89f, SizeY.DISPLAY_HEIGHT *  0.40f);
	
	protected ToolState			mCurrentToolState;
	protected Tools				mCurrentTool;
	
	protected Vector2DY			SPEED = new Vector2DY(0, 0);
	protected Vector2DY			DESTINATION_POSITION = new Vector2DY(0, 0);
	protected Vector2DY			DELTA_TOUCH = new Vector2DY(0, 0);
	/**
	 * Filled by fCreateTools. Any tool that is shown or touched needs an entry here whose delta is
	 * set, because fSetCurrentToolVisible and fActionDown read it straight away.
	 */
	protected EnumMap<Tools, ToolItemY> mTools = new EnumMap<Tools, ToolItemY>(Tools.class);
	private Path				mPath = new Path();
	protected VehicleWashingY	mVehicleY;
	private SceneWorkY			mSceneWorkY;
	private boolean				mIsClicked;
	
	public ToolY(SceneWorkY lSceneWorkY, VehicleWashingY lVehicleY)
	{
		super();
		mSceneWorkY = lSceneWorkY;
		mVehicleY = lVehicleY;
		// fCreateTools runs during this superclass constructor, so fields declared in a subclass
		// are not yet initialised when it runs.
		fCreateTools();
		fSetState(ToolState.INVISIBLE);
		// fSetTool also passes the tool on to the vehicle when there is one.
		fSetTool(Tools.NO_TOOL);
	}
	protected void fSetState(ToolState newState)
	{
		switch(newState)
		{
		case INVISIBLE:
			fSetXY(INVISIBLE_POSITION.fGetX(), INVISIBLE_POSITION.fGetY());
			break;
		case VISIBLE:
			fSetXY(VISIBLE_POSITION.fGetX(), VISIBLE_POSITION.fGetY());
			break;
		case MOVE_TO_INVISIBLE:
			fSetSpeedXY(SizeY.DISPLAY_HEIGHT * 5.1f, SizeY.DISPLAY_HEIGHT * 5.1f);
			fChangeSpeedXYTo(INVISIBLE_POSITION.fGetX(), INVISIBLE_POSITION.fGetY());
			// DESTINATION_POSITION points at the same final vector, not a copy.
			DESTINATION_POSITION = INVISIBLE_POSITION;
			break;
		case MOVE_TO_VISIBLE:
			fSetSpeedXY(SizeY.DISPLAY_HEIGHT * 5.1f, SizeY.DISPLAY_HEIGHT * 5.1f);
			fChangeSpeedXYTo(VISIBLE_POSITION.fGetX(), VISIBLE_POSITION.fGetY());
			DESTINATION_POSITION = VISIBLE_POSITION;
			break;
		case MOVE_TO_CLOSE:
			fSetSpeedXY(SizeY.DISPLAY_HEIGHT * 5.1f, SizeY.DISPLAY_HEIGHT * 5.1f);
			fChangeSpeedXYTo(INVISIBLE_POSITION.fGetX(), INVISIBLE_POSITION.fGetY());
			DESTINATION_POSITION = INVISIBLE_POSITION;
			break;
		}
		mCurrentToolState = newState;
	}
	protected void fSetTool(Tools tool)
	{
		mCurrentTool = tool;
		if (mVehicleY != null) mVehicleY.fSetTool(tool);
	}
	
	@Override
	public void fUpdate(float lSecondPassed)
	{
		switch(mCurrentToolState)
		{
		case MOVE_TO_INVISIBLE:
			// The single & makes both axes move every frame; with && the Y move would wait until X
			// had arrived.
			if (fMoveXTo(DESTINATION_POSITION.fGetX(), mSpeedX * lSecondPassed) &
				fMoveYTo(DESTINATION_POSITION.fGetY(), mSpeedY * lSecondPassed))
			{
				// Arriving off screen hides every tool item, shows the chosen one and takes its
				// size, and then the panel slides back in.
				fSetCurrentToolVisible();
				fSetState(ToolState.MOVE_TO_VISIBLE);
			}
			break;
		case MOVE_TO_VISIBLE:
			if (fMoveXTo(DESTINATION_POSITION.fGetX(), mSpeedX * lSecondPassed) &
				fMoveYTo(DESTINATION_POSITION.fGetY(), mSpeedY * lSecondPassed))
			{
				fSetState(ToolState.VISIBLE);
				mSceneWorkY.mToolIsChosen = true;
			}
			break;
		case MOVE_TO_CLOSE:
			if (fMoveXTo(DESTINATION_POSITION.fGetX(), mSpeedX * lSecondPassed) &
				fMoveYTo(DESTINATION_POSITION.fGetY(), mSpeedY * lSecondPassed))
			{
				fSetState(ToolState.INVISIBLE);
			}
			break;
		}
	}
	public void fActionDown(float eventX, float eventY, Path path)
	{
		// Touches count only once the panel is at rest; mIsClicked then gates move and up.
		if (mCurrentToolState == ToolState.VISIBLE)
		{
			mIsClicked = true;
			ToolItemY tool = mTools.get(mCurrentTool);
			// The delta values are copied, so later changes to the item's delta do not affect the
			// stroke in progress.
			DELTA_TOUCH.fSetX(tool.fGetDelta().fGetX());
			DELTA_TOUCH.fSetY(tool.fGetDelta().fGetY());
			tool.fActionDown(eventX, eventY, path);
			// The stroke point is the finger plus the delta. For example, delta (20, -30) and a
			// touch at (100, 200) give (120, 170), which is the point the vehicle receives.
			mPath.moveTo(DELTA_TOUCH.fGetX() + eventX, DELTA_TOUCH.fGetY() + eventY);
			// The sprayer is drawn a scaled 100 to the right of and 170 above the finger; the
			// other tools sit at the finger.
			if (mCurrentTool == Tools.WASHING_SPRAYER)
				fSetXY(SizeY.fGetCurrentSize(100) + eventX, eventY - SizeY.fGetCurrentSize(170));
			else
				fSetXY(eventX, eventY);
			switch(mCurrentTool)
			{
			case WASHING_BRUSH:
				if (AudioY.mMediaWashingBrush != null && !AudioY.mMediaWashingBrush.isPlaying() && AudioY.mSoundIsTurnedOn)
					AudioY.mMediaWashingBrush.start();
				break;
			case WASHING_WISP:
				if (AudioY.mMediaWashingWisp != null && !AudioY.mMediaWashingWisp.isPlaying() && AudioY.mSoundIsTurnedOn)
					AudioY.mMediaWashingWisp.start();
				break;
			case WASHING_SPRAYER:
				if (AudioY.mMediaAutodrying != null && !AudioY.mMediaAutodrying.isPlaying() && AudioY.mSoundIsTurnedOn)
					AudioY.mMediaAutodrying.start();
				break;
			case PAINTING_BRUSH:
				if (AudioY.mMediaPaintingBrush != null && !AudioY.mMediaPaintingBrush.isPlaying() && AudioY.mSoundIsTurnedOn)
					AudioY.mMediaPaintingBrush.start();
				break;
			case PAINTING_STICKER:
				if (AudioY.mMediaPaintingSticker != null && !AudioY.mMediaPaintingSticker.isPlaying() && AudioY.mSoundIsTurnedOn)
					AudioY.mMediaPaintingSticker.start();
				break;
			}
		}
	}
	public void fActionUp(float eventX, float eventY, Path path)
	{
		if (mIsClicked)
		{
			mIsClicked = false;
			// Release sends the panel from the finger back to its resting spot, and mToolIsChosen
			// is set again on arrival.
			fSetState(ToolState.MOVE_TO_VISIBLE);
			mTools.get(mCurrentTool).fActionUp(eventX, eventY, path);
			mPath.lineTo(DELTA_TOUCH.fGetX() +eventX, DELTA_TOUCH.fGetY() + eventY);
			// The vehicle gets the final point and the whole stroke, and a fresh Path then starts
			// the next stroke.
			mVehicleY.fActionUp(DELTA_TOUCH.fGetX() + eventX, DELTA_TOUCH.fGetY() + eventY, mPath);
			mPath = new Path();
		}
		// Sound is paused on every up, even when the press started outside the VISIBLE state.
		fFreeTouch();
	}
	public void fFreeTouch()
	{
		switch(mCurrentTool)
		{
		case WASHING_BRUSH:
			if (AudioY.mMediaWashingBrush != null && AudioY.mMediaWashingBrush.isPlaying())
				AudioY.mMediaWashingBrush.pause();
			break;
		case WASHING_WISP:
			if (AudioY.mMediaWashingWisp != null && AudioY.mMediaWashingWisp.isPlaying())
				AudioY.mMediaWashingWisp.pause();
			break;
		case WASHING_SPRAYER:
			if (AudioY.mMediaAutodrying != null && AudioY.mMediaAutodrying.isPlaying())
				AudioY.mMediaAutodrying.pause();
			break;
		case PAINTING_BRUSH:
			if (AudioY.mMediaPaintingBrush != null && AudioY.mMediaPaintingBrush.isPlaying())
				AudioY.mMediaPaintingBrush.pause();
			break;
		case PAINTING_STICKER:
			if (AudioY.mMediaPaintingSticker != null && AudioY.mMediaPaintingSticker.isPlaying())
				AudioY.mMediaPaintingSticker.pause();
			break;
		}
	}
	public void fActionMove(float eventX, float eventY, Path path)
	{
		if (mIsClicked)
		{
			if (mCurrentTool == Tools.WASHING_SPRAYER)
				fSetXY(SizeY.fGetCurrentSize(100) + eventX, eventY - SizeY.fGetCurrentSize(170));
			else
				fSetXY(eventX, eventY);
			mPath.lineTo(DELTA_TOUCH.fGetX() + eventX, DELTA_TOUCH.fGetY() + eventY);
			mVehicleY.fActionMove(DELTA_TOUCH.fGetX() + eventX, DELTA_TOUCH.fGetY() + eventY, mPath);
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}
	public void fShowTool(Tools tool)
	{
		fSetTool(tool);
		fSetState(ToolState.MOVE_TO_INVISIBLE);
	}
	public void fCloseTool()
	{
		fSetState(ToolState.MOVE_TO_CLOSE);
	}
	protected void fSetCurrentToolVisible()
	{
		for (ViewY imageY : mTools.values())
			imageY.fSetVisible(false);
		mTools.get(mCurrentTool).fSetVisible(true);
		mWidth = mTools.get(mCurrentTool).fGetWidth();
		mHeight = mTools.get(mCurrentTool).fGetHeight();
	}
	public boolean fCheckOnHitting(float eventX, float eventY)
	{
		// Position is the bottom-left corner: at x=500, y=400 with a size of 100×80, a hit needs
		// 500<x<600 and 320<y<400, edges excluded. The size stays 0 until a tool has been shown,
		// so nothing hits before that.
		if (eventX > fGetX() && eventX < fGetX() + mWidth &&
			eventY > fGetY() - mHeight && eventY < fGetY())
		{
			return true;
		}
		return false;
	}
	protected String[] fGetStringArray(String path, int amount)
	{
		// Names run from path plus index 0 up to amount-1. An amount of 0 gives an empty array and
		// a negative amount throws NegativeArraySizeException.
		String[] result = new String[amount];
		for (int num = 0; num < amount; num ++)
			result[num] = path + AssetManagerY.fGetNumPng(num);
		return result;
	}
	protected abstract void fCreateTools();
}
