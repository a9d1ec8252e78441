/*
 * Builds the main menu: a centred background plus buttons that start play, open the game's store
 * page, open a web page and quit. Each button's behaviour lives in an anonymous ViewButtonScaleY
 * whose fAction runs on press. The play button resets the static selection index in
 * SceneChooseVehicleY before switching scenes, so vehicle choice begins at the first item.
 */
package com.ElteTec.SceneMenu;

import android.content.Intent;
import android.net.Uri;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewButtonScaleY;
import com.ElteTec.carwash.ViewSingleY;

public class SceneMenuY extends SceneY {
    public SceneMenuY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

        fCreateViews();
    }

    private void fCreateViews() {
        //background
        ViewSingleY menuBack = new ViewSingleY("choose_vehicle_center.png", false);
        fAddView(menuBack);
        menuBack.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        //play
        ViewButtonScaleY menuButPlay = new ViewButtonScaleY("menu_but_play.png") {
            @Override
            public void fAction() {
                // Shared static state: resetting it here means pressing play starts selection at
                // index 0 rather than at the last viewed item.
                SceneChooseVehicleY.mCurrentItem = 0;
                GameActivityY.SELF.fShowInterstitional();
                GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
            }
        };
        fAddView(menuButPlay);
        menuButPlay.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT * 0.47f);
        //Rate
        ViewButtonScaleY menuButRate = new ViewButtonScaleY("menu_but_rate.png") {
            @Override
            public void fAction() {
                // The market: scheme needs a store app to handle it; if startActivity throws, for
                // example when no activity matches, the same page is opened through its web
                // address instead.
                try {
                    GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ElteTec.carwash2")));
                } catch (Exception e) {
                    GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ElteTec.carwash2")));
                }
            }
        };
        fAddView(menuButRate);
        menuButRate.fSetXY(SizeY.DISPLAY_WIDTH * 0.84f, SizeY.DISPLAY_HEIGHT * 0.28f);
        //site
        ViewButtonScaleY menuButSite = new ViewButtonScaleY("menu_but_site.png") {
            @Override
            public void fAction() {
                GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game-studio.example/game/carwash2")));
            }
        };
        fAddView(menuButSite);
        menuButSite.fSetXY(SizeY.DISPLAY_WIDTH * 0.84f, SizeY.DISPLAY_HEIGHT * 0.02f);
        //exit
        ViewButtonScaleY menuExit = new ViewButtonScaleY("but_back.png") {
            @Override
            public void fAction() {
                // Ends the whole process with status 0 rather than finishing only the activity.
                System.exit(0);
            }
        };
        fAddView(menuExit);
        // Both offsets are a fraction of the display height, giving an equal margin from the
        // top-left corner.
        menuExit.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);
        // The back-arrow image is flipped horizontally to serve as the exit button.
        menuExit.fSetMirrorScaleX(true);
    }
}
