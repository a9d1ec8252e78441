/*
 * Base for board buttons that start shrunk to nothing and grow to full size when shown, accepting
 * touches only once fully grown. fUpdate advances the SCALE_UP animation, fSetVisibleParent starts
 * or resets it when the board's visibility is passed down, and subclasses supply fAction.
 */
package com.ElteTec.ScenePainting;

import com.ElteTec.carwash.ViewButtonScaleY;

public abstract class ChooseItemY extends ViewButtonScaleY {
    private ChooseItemStates mState = ChooseItemStates.UNVISIBLE;
    private float mSpeedScale = 3.0f;

    public ChooseItemY(String fileBitmapName) {
        super(fileBitmapName);

        // Zero scale keeps the item invisible and untouchable until fShowItem starts the grow.
        setScaleX(0);
        setScaleY(0);
    }

    @Override
    public void fUpdate(float fTime) {
        super.fUpdate(fTime);

        switch (mState) {
            case SCALE_UP:
                // At 3 per time unit the grow takes a third of a unit: with fTime 0.1 the scale
                // goes 0.3, 0.6, 0.9, then 1.2 is clamped to 1 and the state becomes VISIBLE.
                float currentScale = getScaleX() + mSpeedScale * fTime;
                if (currentScale < 1) {
                    setScaleX(currentScale);
                    setScaleY(currentScale);
                } else {
                    setScaleX(1);
                    setScaleY(1);
                    mState = ChooseItemStates.VISIBLE;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void fActionTouchDown() {
        // Touches while hidden or still growing are dropped, so a half-scaled item cannot fire its
        // action.
        if (mState == ChooseItemStates.VISIBLE) {
            super.fActionTouchDown();
        }
    }

    @Override
    protected void fActionTouchUp() {
        if (mState == ChooseItemStates.VISIBLE) {
            super.fActionTouchUp();
        }
    }

    @Override
    protected void fActionTouchDragged() {
        if (mState == ChooseItemStates.VISIBLE) {
            super.fActionTouchDragged();
        }
    }

    @Override
    public void fSetVisibleParent(boolean visible) {
        super.fSetVisible(visible);
        if (visible) {
            fShowItem();
        } else {
            // Hiding resets the scale to 0, so the next show replays the grow from the start.
            fHideItem();
        }
    }

    public void fShowItem() {
        mState = ChooseItemStates.SCALE_UP;
    }

    public void fHideItem() {
        mState = ChooseItemStates.UNVISIBLE;
        setScaleX(0);
        setScaleY(0);
    }

    enum ChooseItemStates {
        UNVISIBLE, VISIBLE, SCALE_UP, SCALE_DOWN
    }
}
