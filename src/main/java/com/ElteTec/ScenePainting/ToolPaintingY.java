/*
 * Supplies the painting tool bar's two items, a brush and a sticker, by overriding fCreateTools.
 * Each item is added as a child view, stored in the inherited mTools map under its Tools key, and
 * offset by fractions of its own size.
 */
package com.ElteTec.ScenePainting;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.SceneWorkY;
import com.ElteTec.carwash.ToolItemY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.Vector2DY;

public class ToolPaintingY extends ToolY
{

	public ToolPaintingY(SceneWorkY scene, VehicleWashingY vehicleY)
	{
		super(scene, vehicleY);
	}

	@Override
	protected void fCreateTools()
	{
		//涂色笔
		ToolItemY brushViewY = new ToolItemY("painting_brush.png", null);
		fAddView(brushViewY);
		mTools.put(Tools.PAINTING_BRUSH,brushViewY);
		// An x of -0.5 width centres the item on the origin and a negative y lifts it above; a
		// 100x200 brush sits at (-50, -270) with delta (0, -80).
		brushViewY.fSetX(brushViewY.fGetWidth() * -0.5f);
		brushViewY.fSetY(brushViewY.fGetHeight() * -1.35f);
		brushViewY.fSetDelta(new Vector2DY(brushViewY.fGetWidth() * 0.0f, brushViewY.fGetHeight() * -0.4f));

		//贴纸
		ToolItemY stickerViewY = new ToolItemY("painting_sticker.png", null);
		fAddView(stickerViewY);
		mTools.put(Tools.PAINTING_STICKER,stickerViewY);
		stickerViewY.fSetX(stickerViewY.fGetWidth() * -0.5f);
		stickerViewY.fSetY(stickerViewY.fGetHeight() * -1.3f);
		stickerViewY.fSetDelta(new Vector2DY(stickerViewY.fGetWidth() * -0.1f, stickerViewY.fGetHeight() * -0.4f));
	}

}
