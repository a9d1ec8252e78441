/*
 * Builds a horizontal strip of identical bitmap views laid side by side and scrolls the whole
 * group left each frame, wrapping its offset so the strip appears to move endlessly.
 */
package com.ElteTec.SceneFinish;

import android.graphics.Bitmap;

import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.ViewGroupY;
import com.ElteTec.carwash.ViewSingleY;

public class MovingViewY extends ViewGroupY {
    public static final int NO_STEP = -1;

    private float mStep;
    private float mSpeed;

    public MovingViewY(String fileName, int nCountOfViews, float fStep, float fSpeed) {
        mSpeed = fSpeed;
        fCreateViews(fileName, nCountOfViews, fStep);
    }

    private void fCreateViews(String fileName, int nCountOfViews, float fStep) {
        Bitmap bitmap = GameActivityY.fGetAssetManager().fGetBitmap(fileName, false);
        // NO_STEP makes the spacing equal to the bitmap width, so the copies touch edge to edge;
        // any other value leaves gaps or overlaps between them.
        mStep = (fStep == NO_STEP) ? bitmap.getWidth() : fStep;

        for (int i = 0; i < nCountOfViews; i++) {
            ViewSingleY vs = new ViewSingleY(bitmap);
            fAddView(vs);
            vs.fSetX(i * mStep);
        }
    }

    @Override
    public void fUpdate(float fTime) {
        float fX = fGetX() - fTime * mSpeed;
        // wrap around so the strip scrolls endlessly
        fX %= mStep;
        // Java's % keeps the sign of the left operand, so the offset stays within (-mStep, 0]:
        // with mStep 100 and x -130, x becomes -30.
        fSetX(fX);
    }
}
