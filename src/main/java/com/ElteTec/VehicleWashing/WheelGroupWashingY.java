/*
 * Groups one wheel's tire, its disk and the dirt overlay, and drives them together. The
 * constructor builds the tire, one disk and the dirt view, then centres the disk on the tire and
 * starts it spinning. fUpdate turns the disk in fixed 10-degree steps while moving is on, and
 * touch, water, tool and preparation calls are passed straight to the dirt view.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Path;
import android.os.Build;
import android.view.View;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.TouchEventY;
import com.ElteTec.carwash.ViewGroupY;

public class WheelGroupWashingY extends ViewGroupY implements TouchEventY {

  private WheelTireWashingY         mWheelTire;
  private WheelDiskWashingY[]       mWheelDisk;
  private WheelDirtWashingY         mWheelDirtY;
  private float                     mTimeCounter;
  /**
   * Step interval for the disk spin: 1/25 s, so at most 25 steps of 10 degrees, 250 degrees, per
   * second.
   */
  private final static float        FRAME_DELTA_TIME = 1.0f/25.0f;
  /**
   * Wheel types passed to WheelDiskWashingY; only NEAR_WHEEL can show a numbered disk.
   */
  public final static int           NEAR_WHEEL = 0;
  public final static int           FURTHER_WHEEL = 1;
  private boolean mIsWheelMoving;

  public WheelGroupWashingY(int num, int wheelType) {
    super();
    // The tire must exist before the centring loop below reads its centre.
    fCreateWheel(num, wheelType);
    fCreateWheelDirt(num);
    mTimeCounter = FRAME_DELTA_TIME;
    for (int i = 0; i < mWheelDisk.length; i++) {
      mWheelDisk[i].fSetYCenter(mWheelTire.fGetCenterY());
      mWheelDisk[i].fSetXCenter(mWheelTire.fGetCenterX());
    }
    fSetWheelIsMoving(true);
  }

  @Override
  public void fUpdate(float deltaTime) {
    if(mIsWheelMoving)fTaskForUpdate(deltaTime);
  }

  @Override
  public void fActionDown(float centerX, float centerY, Path paintPath) {
    mWheelDirtY.fActionDown(centerX, centerY, paintPath);
  }

  @Override
  public void fActionUp(float centerX, float centerY, Path paintPath) {
    mWheelDirtY.fActionUp(centerX, centerY, paintPath);
  }

  @Override
  public void fActionMove(float centerX, float centerY, Path paintPath) {
    mWheelDirtY.fActionMove(centerX, centerY, paintPath);
  }

  /**
   * Redraws only the dirt overlay; tire and disk are not invalidated.
   */
  public void fInvalid() {
    if(mWheelDirtY != null) mWheelDirtY.invalidate();
  }

  private void fCreateWheel(int num, int wheelType) {
    mWheelTire = new WheelTireWashingY(num);
    fAddView(mWheelTire);

    // Array of length one, so every loop over it touches just this disk.
    mWheelDisk = new WheelDiskWashingY[1];
    for(int i = 0; i < mWheelDisk.length; i++) {
      mWheelDisk[i] = new WheelDiskWashingY(num, wheelType);
      fAddView(mWheelDisk[i]);
    }
  }

  private void fCreateWheelDirt(int num) {
    mWheelDirtY = new WheelDirtWashingY(num);
    fAddView(mWheelDirtY);
  }

  private void fTaskForUpdate(float deltaTime) {
    mTimeCounter -= deltaTime;
    // Example: a counter of 0.04 with 0.016 s frames goes 0.024, 0.008, -0.008, then rotates once
    // and resets to 0.04. The overshoot is dropped, so a long frame still advances only one step.
    if(mTimeCounter < 0) {
      mTimeCounter = FRAME_DELTA_TIME;
      for(int i = 0; i < mWheelDisk.length; i++) {
        mWheelDisk[i].setRotation(mWheelDisk[i].getRotation() + 10);
      }
    }
  }

  public void fSetWheelIsMoving(boolean moving) {
    mIsWheelMoving = moving;
  }

  public void fDrawWater(final float x, final float y) {
    mWheelDirtY.fDrawWater(x, y);
  }

  public void fSetTool(ToolY.Tools tool) {  mWheelDirtY.fSetTool(tool); }

  @Override
  public void bringToFront() {
    // bringToFront raises a view above its siblings, so calling it on tire, disk, then dirt leaves
    // the dirt on top and the disk above the tire.
    super.bringToFront();
    mWheelTire.bringToFront();
    for (int i = 0; i < mWheelDisk.length; i++) {
      mWheelDisk[i].bringToFront();
    }
    mWheelDirtY.bringToFront();
  }

  public void fSetNewDisk(int diskNum) {
    for(int i = 0; i < mWheelDisk.length; i++) {
      // Always passes NEAR_WHEEL, so every group gets the numbered disk, whatever type it was built
      // with.
      mWheelDisk[i].fSetNewDisk(diskNum, NEAR_WHEEL);
    }
  }

  //////////////////////PREPARES///////////////////////////
  /**
   * Очистка данных связанных с данным инструментом
   */
  public void fPrepareAfterTool(ToolY.Tools tool) {
    mWheelDirtY.fPrepareAfterTool(tool);
  }

  /**
   * Подготовка данных связанных с данным инструментом
   */
  public void fPrepareForTool(ToolY.Tools tool) {
      mWheelDirtY.fPrepareForTool(tool);
  }

  /**
   * Подготовка к данной сцене
   */
  public void fPrepareForScene(SceneManagerY.Scenes scene) {
      mWheelDirtY.fPrepareForScene(scene);
  }
  /**
   * Switches only the dirt view to a hardware layer, replacing the software layer it set for
   * itself.
   */
  public void fSetHardWare() {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      mWheelDirtY.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
  }
  //////////////////////END PREPARES///////////////////////////
}
