/*
 * Shows a wheel's disk image, scaled by the wheel scale of the vehicle selected by
 * VehicleWashingY.NUM_CAR.
 */
package com.ElteTec.VehicleWashing;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewSingleY;

public class WheelDiskWashingY extends ViewSingleY {

  /**
   * Both wheel types start with the default disk image.
   */
  public WheelDiskWashingY(int num, int wheelType) {
    super(SizeY.fGetCurrentSize(59), SizeY.fGetCurrentSize(59));
    String diskPath;
    if(wheelType == WheelGroupWashingY.NEAR_WHEEL) {
      diskPath = "vehicle_disk_default.png";
    } else {
      diskPath = "vehicle_disk_default.png";
    }
    setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(diskPath, false));
    setScaleX(DataManagerVehiclesY.fGetDataItem(VehicleWashingY.NUM_CAR).fGetWheelScale());
    setScaleY(DataManagerVehiclesY.fGetDataItem(VehicleWashingY.NUM_CAR).fGetWheelScale());
  }

  public void fSetNewDisk(int diskNum, int wheelType) {
    String diskPath;
    // Only a near wheel takes the numbered disk file; a further wheel is set back to the default
    // image. The scale is applied again after each image change.
    if(wheelType == WheelGroupWashingY.NEAR_WHEEL) {
      diskPath = "vehicle_disk_" + AssetManagerY.fGetNumPng(diskNum);
    } else {
      diskPath = "vehicle_disk_default.png";
    }
    setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(diskPath, false));
    setScaleX(DataManagerVehiclesY.fGetDataItem(VehicleWashingY.NUM_CAR).fGetWheelScale());
    setScaleY(DataManagerVehiclesY.fGetDataItem(VehicleWashingY.NUM_CAR).fGetWheelScale());
  }
}
