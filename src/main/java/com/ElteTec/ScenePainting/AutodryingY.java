/*
 * Drives a pair of mirrored drying tools that slide down from above the screen, blow air and slide
 * back up. A small state machine in fUpdate moves the group's y toward POS_VISIBLE or
 * POS_UNVISIBLE; fRunTo picks the direction from outside, and fSetAnimationIsMoving toggles the
 * air animation together with a shared sound player. Finishing the upward move hands control back
 * by setting ScenePaintingY.IS_CAN_WORK and putting the vehicle into IN_CENTER.
 */
package com.ElteTec.ScenePainting;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolItemY;
import com.ElteTec.carwash.ViewGroupSingleY;
import com.ElteTec.carwash.ViewSingleY;

public class AutodryingY extends ViewGroupSingleY {
    public enum AutodryingStates {
        UNVISIBLE,
        VISIBLE,
        MOVE_TO_VISIBLE,
        MOVE_TO_UNVISIBLE
    }

    private ToolItemY mLeftToolY;
    private ToolItemY mRightToolY;

    private AutodryingStates mState;

    /**
     * Travel speed scaled to the display: 30% of the screen height per unit of fTime.
     */
    private float mSpeed = SizeY.DISPLAY_HEIGHT * 0.3f;

    /**
     * Both are derived from the tool bitmap height in fCreateViews, so they are only valid once
     * the constructor has built the views.
     */
    private float POS_UNVISIBLE;
    private float POS_VISIBLE;

    private VehicleWashingY mVehicleY;

    public AutodryingY(VehicleWashingY vehicleY) {
        mVehicleY = vehicleY;
        fCreateViews();
        fSetAnimationIsMoving(false);
        // Starting in MOVE_TO_VISIBLE from POS_UNVISIBLE makes the tools slide in as soon as
        // updates begin; fSetY has to follow fCreateViews, which computes POS_UNVISIBLE.
        mState = AutodryingStates.MOVE_TO_VISIBLE;
        fSetY(POS_UNVISIBLE);
    }

    @Override
    public void fUpdate(float fTime) {
        super.fUpdate(fTime);

        switch (mState) {
            case MOVE_TO_VISIBLE:
                // The step is positive because the visible position lies below the hidden one:
                // with a tool height of 200, y goes from -200 toward -20.
                if (fMoveYTo(POS_VISIBLE, mSpeed * fTime)) {
                    mState = AutodryingStates.VISIBLE;
                }
                break;
            case MOVE_TO_UNVISIBLE:
                // The negated step moves upward back toward minus the tool height; the state
                // changes only when fMoveYTo reports the target reached.
                if (fMoveYTo(POS_UNVISIBLE, -mSpeed * fTime)) {
                    mState = AutodryingStates.UNVISIBLE;

                    // Set only once the tools are fully hidden, just before the vehicle advances
                    // to IN_CENTER.
                    ScenePaintingY.IS_CAN_WORK = true;

                    //set next vehicle state
                    mVehicleY.fSetState(VehicleWashingY.States.IN_CENTER);
                }
                break;
        }
    }

    private void fCreateViews() {
        String sBitmapName = "autodrying.png";

        int nCountOfBitmaps = 2;
        String sAirBitmaps[] = new String[nCountOfBitmaps];
        for (int i = 0; i < sAirBitmaps.length; i++) {
            // Yields two frame names, for indexes 0 and 1, shared by both tools so their air
            // animations have the same length.
            sAirBitmaps[i] = "autodrying_air_" + AssetManagerY.fGetNumPng(i);
        }

        //create left drying tool
        mLeftToolY = new ToolItemY(sBitmapName, sAirBitmaps);
        fAddView(mLeftToolY);
        ViewSingleY[] viewsLeft = mLeftToolY.fGetAnimationViews();
        for (int i = 0; i < viewsLeft.length; i++) {
            // Air frames are placed at 89% of the tool width and 91% of its height, relative to
            // the tool.
            viewsLeft[i].fSetX(mLeftToolY.fGetBackView().fGetWidth() * 0.89f);
            viewsLeft[i].fSetY(mLeftToolY.fGetBackView().fGetHeight() * 0.91f);
        }
        // The left tool is centred 420 design units left of the group centre, converted to screen
        // units by SizeY.fGetCurrentSize; the right tool uses the same distance to the right.
        mLeftToolY.fSetXCenter(fGetCenterX() - SizeY.fGetCurrentSize(420f));


        //create right drying tool, mirrored
        mRightToolY = new ToolItemY(sBitmapName, sAirBitmaps);
        fAddView(mRightToolY);
        // Scale -1 mirrors the tool image; its flipped air frames below use a negative x offset,
        // -0.38 of the width, instead of the left tool's 0.89.
        mRightToolY.fGetBackView().setScaleX(-1);

        ViewSingleY[] viewsRight = mRightToolY.fGetAnimationViews();
        // Bounded by the left array's length. Both tools are built from the same sAirBitmaps, so
        // the lengths match.
        for (int i = 0; i < viewsLeft.length; i++) {
            viewsRight[i].setScaleX(-1);
            viewsRight[i].fSetX(mRightToolY.fGetBackView().fGetWidth() * (-0.38f));
            viewsRight[i].fSetY(mRightToolY.fGetBackView().fGetHeight() * 0.91f);
        }


        mRightToolY.fSetX(SizeY.DISPLAY_WIDTH * 0.5f);
        mRightToolY.fSetXCenter(fGetCenterX() + SizeY.fGetCurrentSize(420f));

        // Hidden puts the whole tool height above the group's origin; visible leaves 10% of it
        // above, so 90% of the tool shows.
        POS_UNVISIBLE = -mRightToolY.fGetBackView().fGetHeight();
        POS_VISIBLE = -mRightToolY.fGetBackView().fGetHeight() * 0.1f;
    }


    public void fRunTo(AutodryingStates state) {
        mState = state;
    }

    public void fSetAnimationIsMoving(boolean isMoving) {
        mLeftToolY.fSetAnimationIsMoving(isMoving);
        mRightToolY.fSetAnimationIsMoving(isMoving);

        if (isMoving) {
            // Sound starts only if the shared player exists, is not already playing and sound is
            // turned on; pausing ignores the sound flag, so a running player is stopped whenever
            // the animation stops.
            if ((AudioY.mMediaAutodrying != null) && !AudioY.mMediaAutodrying.isPlaying() && AudioY.mSoundIsTurnedOn) {
                AudioY.mMediaAutodrying.start();
            }
        } else {
            if ((AudioY.mMediaAutodrying != null) && AudioY.mMediaAutodrying.isPlaying()) {
                AudioY.mMediaAutodrying.pause();
            }
        }

    }

}
