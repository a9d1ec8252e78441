/*
 * Supplies the washing tool bar's three items (sprayer, wisp and brush) by overriding
 * fCreateTools. Each item is added as a child view and stored in the inherited mTools map under
 * the Tools key that the scene's buttons pass to fShowTool. Each is offset by fractions of its own
 * size. Only the sprayer has animation frames.
 */
package com.ElteTec.SceneWashing;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.SceneWorkY;
import com.ElteTec.carwash.ToolItemY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.Vector2DY;
import com.ElteTec.carwash.ViewSingleY;

public class ToolWashingY extends ToolY
{

	public ToolWashingY(SceneWorkY scene, VehicleWashingY vehicleY)
	{
		super(scene, vehicleY);
	}

	@Override
	protected void fCreateTools()
	{
		// 喷水器
		ToolItemY washing_sprayer = new ToolItemY("washing_sprayer.png", fGetStringArray("washing_sprayer_water_", 1));
		fAddView(washing_sprayer);
		washing_sprayer.fSetX(washing_sprayer.fGetWidth() * -0.13f);
		washing_sprayer.fSetY(washing_sprayer.fGetHeight() * -0.81f);
		mTools.put(Tools.WASHING_SPRAYER, washing_sprayer);
		// The delta is a small fraction of the sprayer's size; a 200x300 sprayer gives (-4.8,
		// -16.8).
		washing_sprayer.fSetDelta(new Vector2DY(washing_sprayer.fGetWidth() * -0.024f, washing_sprayer.fGetHeight() * -0.056f));

		// Water frames are placed relative to the sprayer's back image; for a 200x300 image each
		// frame sits at x = -46, y = 268.2.
		ViewSingleY[] washingSprayerAnimationViews=washing_sprayer.fGetAnimationViews();
		for (int i = 0; i < washingSprayerAnimationViews.length; i++) {
			washingSprayerAnimationViews[i].fSetY(washing_sprayer.fGetBackView().fGetHeight() * 0.894f);
			washingSprayerAnimationViews[i].fSetX(washing_sprayer.fGetBackView().fGetWidth() * -0.23f);
		}
		


		// 刷子
		ToolItemY wispViewY = new ToolItemY("washing_wisp.png", null);
		fAddView(wispViewY);
		wispViewY.fSetX(wispViewY.fGetWidth() * -0.53f);
		wispViewY.fSetY(wispViewY.fGetHeight() * -1.3f);
		mTools.put(Tools.WASHING_WISP,wispViewY);
		// The wisp's delta has no x component, only an upward shift of half its height.
		wispViewY.fSetDelta(new Vector2DY(wispViewY.fGetWidth() * 0.0f, wispViewY.fGetHeight() * -0.5f));
		
		// 毛刷
		ToolItemY brushViewY = new ToolItemY("washing_brush.png", null);
		fAddView(brushViewY);
		brushViewY.fSetX(brushViewY.fGetWidth() * -0.4f);
		brushViewY.fSetY(brushViewY.fGetHeight() * -1.32f);
		mTools.put(Tools.WASHING_BRUSH,brushViewY);
		brushViewY.fSetDelta(new Vector2DY(brushViewY.fGetWidth() * -0.1f, brushViewY.fGetHeight() * -0.35f));

	}

}
