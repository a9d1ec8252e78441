/*
 * Draws the tire image at the view's origin, at the same scaled 126 by 106 size as the dirt view,
 * which loads the same tire bitmap as its mask, so the two line up.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewSingleY;

public class WheelTireWashingY extends ViewSingleY {

  private Bitmap          mMainBitmap           = null;
  private Paint mPaint_STANDART;

  public WheelTireWashingY(int num) {
    super(SizeY.fGetCurrentSize(126), SizeY.fGetCurrentSize(106));
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    mPaint_STANDART = new Paint();
    mMainBitmap = GameActivityY.fGetAssetManager().fGetBitmap("vehicle_tire.png", true);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_STANDART);
  }
}
