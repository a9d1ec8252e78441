/*
 * Shows a full-screen sticker board laid out like the colour and disk boards: a background that
 * absorbs touches, a close button and ten sticker images in two rows of five. Picking sticker num
 * passes it to the vehicle's fSetSticker, hides the board and switches the owning ScenePaintingY
 * to the sticker tool with mToolIsChosen set. It starts hidden and relies on ChooseItemY to
 * animate the items in.
 */
package com.ElteTec.ScenePainting;

import android.view.MotionEvent;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.ViewGroupSingleY;
import com.ElteTec.carwash.ViewSingleY;

public class ChooseStickerY extends ViewGroupSingleY {
    private ScenePaintingY mScenePaintingY;

    public ChooseStickerY(ScenePaintingY scenePaintingY, final VehicleWashingY vehicleY) {
        mScenePaintingY = scenePaintingY;
        fCreateViews(vehicleY);
        fSetVisible(false);
    }

    private void fCreateViews(final VehicleWashingY vehicleY) {
        ViewSingleY back = new ViewSingleY("painting_board_back.png", false) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Consuming every touch stops taps on empty board areas from passing to the
                // painting scene underneath.
                return true;
            }
        };
        back.setPivotX(0);
        back.setPivotY(0);
        // The float cast keeps the ratio fractional: a 400-pixel-wide image on an 800-pixel
        // display gets 2.0, and a 600-pixel one gets 1.33 instead of an integer-rounded 1.
        back.setScaleX((float) SizeY.DISPLAY_WIDTH / back.fGetWidth());
        back.setScaleY((float) SizeY.DISPLAY_HEIGHT / back.fGetHeight());
        fAddView(back);

        //close button
        ChooseItemY close = new ChooseItemY("painting_close_board.png") {
            @Override
            public void fAction() {
                ChooseStickerY.this.fSetVisible(false);
            }
        };
        close.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.1f);
        fAddView(close);

        fAddViewItems(vehicleY);
    }

    private void fAddViewItems(final VehicleWashingY vehicleY) {

        //board items
        final int countX = 5;
        float posX = SizeY.DISPLAY_WIDTH * 0.1f;
        float posY = SizeY.DISPLAY_HEIGHT * 0.35f;

        float stepX = SizeY.DISPLAY_WIDTH * 0.2f;
        float stepY = SizeY.DISPLAY_HEIGHT * 0.3f;

        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < countX; i++) {
                // num, 0 to 9, picks both the board image painting_stick_board_ num and the
                // sticker index sent to the vehicle.
                final int num = k * countX + i;

                ChooseItemY item = new ChooseItemY("painting_stick_board_" + AssetManagerY.fGetNumPng(num)) {
                    @Override
                    public void fAction() {
                        vehicleY.fSetSticker(num);

                        //close board
                        ChooseStickerY.this.fSetVisible(false);

                        mScenePaintingY.mToolY.fShowTool(ToolY.Tools.PAINTING_STICKER);
                        mScenePaintingY.mToolIsChosen = true;
                    }
                };
                item.fSetXYCenter(posX, posY);
                fAddView(item);
                posX += stepX;
            }
            posX -= (countX * stepX);
            // Resets to the first column's centre and moves down one row, so the rows sit at 0.35
            // and 0.65 of the height.
            posY += stepY;
        }
    }
}
