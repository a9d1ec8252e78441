/*
 * Assembles the finish screen: strips of sky, trees, grass and road scroll left at different
 * speeds around the washed vehicle passed in, and a button leads back to vehicle selection. The
 * constructor stores the vehicle before fCreateViews, which adds it as a child among the strips
 * and calls its fOnStart only once every layer exists.
 */
package com.ElteTec.SceneFinish;

import android.view.MotionEvent;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewButtonScaleY;

public class SceneFinishY extends SceneY {
    public VehicleWashingY mVehicleY;

    public SceneFinishY(VehicleWashingY vehicleY) {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

        mVehicleY = vehicleY;
        fCreateViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed by returning true; only a press plays a beep, and move and
        // release do nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AudioY.fPlayEffect(AudioY.AU_BEEP);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }

    private void fCreateViews() {
        // The sky moves at one twelfth of the speed of the other strips (width/24 against
        // width/2), giving a slow distant layer.
        MovingViewY sky = new MovingViewY("finish_sky.png", 2, MovingViewY.NO_STEP, SizeY.DISPLAY_WIDTH / 24);
        fAddView(sky);
        sky.fSetY(0);

        // Trees use a fixed step of 1.8 screen widths instead of the bitmap width, so the two
        // copies are spaced that far apart whatever the bitmap's size.
        MovingViewY tree = new MovingViewY("finish_tree.png", 2, SizeY.DISPLAY_WIDTH * 1.8f, SizeY.DISPLAY_WIDTH / 2);
        fAddView(tree);
        tree.fSetY(SizeY.DISPLAY_HEIGHT * 0.05f);


        MovingViewY grass_up = new MovingViewY("finish_grass_up.png", 2, MovingViewY.NO_STEP, SizeY.DISPLAY_WIDTH / 2);
        fAddView(grass_up);
        grass_up.fSetY(SizeY.DISPLAY_HEIGHT * 0.676f);

        MovingViewY road = new MovingViewY("finish_road.png", 2, MovingViewY.NO_STEP, SizeY.DISPLAY_WIDTH / 2);
        fAddView(road);
        road.fSetY(SizeY.DISPLAY_HEIGHT * 0.685f);

        // The vehicle is added after the road and before the lower grass strip, placing it between
        // those layers in the child order.
        fAddView(mVehicleY);
        mVehicleY.fSetHardWare();

        MovingViewY grass_down = new MovingViewY("finish_grass_down.png", 2, MovingViewY.NO_STEP, SizeY.DISPLAY_WIDTH / 2);
        fAddView(grass_down);
        grass_down.fSetY(SizeY.DISPLAY_HEIGHT * 0.81f);

        ViewButtonScaleY homeButton = new ViewButtonScaleY("but_garage.png") {
            @Override
            public void fAction() {
                // Switches to vehicle selection first and only then calls fShowInterstitional.
                GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
                GameActivityY.SELF.fShowInterstitional();
            }
        };
        fAddView(homeButton);
        homeButton.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);

        mVehicleY.fOnStart();
    }
}
