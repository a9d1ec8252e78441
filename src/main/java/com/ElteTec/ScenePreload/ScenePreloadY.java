/*
 * Shows a centred logo and, once more than one unit of accumulated update time has passed, asks
 * the scene manager for the vehicle choice screen.
 */
package com.ElteTec.ScenePreload;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewSingleY;

public class ScenePreloadY extends SceneY
{
	private float mTime;

	public ScenePreloadY()
	{
		super(SizeY.DISPLAY_WIDTH,SizeY.DISPLAY_HEIGHT);
		ViewSingleY view;
		fAddView(view=new ViewSingleY("preload_logo.png",false));
		view.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);
	}

	@Override
	public void fOnUpdate(float delta)
	{
		super.fOnUpdate(delta);
		mTime += delta;
		// mTime is never reset, so the switch is requested on each update after the threshold
		// until this scene stops being updated.
		if (mTime > 1f)
		{
			GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
		}
	}
}
