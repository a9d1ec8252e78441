/*
 * Keeps one wheel's dirt in its own ARGB bitmap and wipes it away as the player washes. In the
 * washing scene, brush strokes and water-sprite stamps are drawn into that bitmap with DST_OUT,
 * which clears dirt where they land. Each draw paints the dirt, then the water sprite when one is
 * present, and last the tire bitmap with DST_IN, which keeps only pixels inside the tire's opaque
 * area. Touch and water positions arrive in global coordinates and are shifted by the view's
 * global offset first. The sprite exists only from fPrepareForTool(WASHING_AUTO_SHOWER) until
 * fPrepareAfterTool(PAINTING_AUTO_DRYING).
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.BitmapSpriteY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.TouchEventY;
import com.ElteTec.carwash.ViewSingleY;

public class WheelDirtWashingY extends ViewSingleY implements TouchEventY {

  private Bitmap          mWheelBitmap          = null;
  private Bitmap          mMainBitmap           = null;
  private Canvas          mMainCanvas           = null;
  private ToolY.Tools     mCurrentTool          = null;
  /**
   * Touch path in this view's local coordinates; each move overwrites it, and fActionUp replaces
   * it with an empty path.
   */
  private Path            mPathDestination      = new Path();
  private BitmapSpriteY   mWaterExampleBitmapSprite;

  private Paint mPaint_SIMPLE;
  private Paint mPaint_SRC_IN;
  private Paint mPaint_DST_ATOP;
  private Paint mPaint_DST_OUT;
  private Paint mPaint_DST_IN;

  public WheelDirtWashingY(int num) {
    super(SizeY.fGetCurrentSize(126), SizeY.fGetCurrentSize(106));
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      // A software layer gives the view its own offscreen buffer, so the DST_IN pass in onDraw
      // cuts away only this view's pixels rather than whatever lies beneath it.
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    // Paints must exist before fCreateDirt runs, because it draws with mPaint_DST_ATOP.
    fCreatePaints();
    fSetTool(ToolY.Tools.NO_TOOL);
    fCreateWheelBitmap(num);
    fCreateDirt(num);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Scenes other than WASHING and PAINTING leave the view blank.
    switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()) {
      case WASHING: {
          // The shower branch relies on fPrepareForTool(WASHING_AUTO_SHOWER) having built the
          // sprite, and does not check it for null.
          if(mCurrentTool != ToolY.Tools.WASHING_AUTO_SHOWER) {
            canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
            // Masks everything drawn so far to the tire's alpha: a dirt pixel survives only where
            // the tire bitmap is opaque, so dirt never shows outside the wheel.
            canvas.drawBitmap(mWheelBitmap, 0, 0, mPaint_DST_IN);
          } else {
            canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
            mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);
            canvas.drawBitmap(mWheelBitmap, 0, 0, mPaint_DST_IN);
          }
      } break;
      case PAINTING: {
          canvas.drawBitmap(mMainBitmap, 0, 0, mPaint_SIMPLE);
          // The null check is needed because fPrepareAfterTool(PAINTING_AUTO_DRYING) drops the
          // sprite.
          if(mWaterExampleBitmapSprite != null)mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);
          canvas.drawBitmap(mWheelBitmap, 0, 0, mPaint_DST_IN);
      }
      break;
    }
  }

  @Override
  public void fActionDown(float centerX, float centerY, Path paintPath) {
  }

  @Override
  public void fActionUp(float centerX, float centerY, Path paintPath) {
    mPathDestination = new Path();
  }

  @Override
  public void fActionMove(float centerX, float centerY, Path paintPath) {
    // paintPath is in global coordinates; with the view at global (300, 200), a point at (350,
    // 260) lands at local (50, 60).
    paintPath.offset(-fGetGlobalX(), -fGetGlobalY(), mPathDestination);
    switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene()) {
      case WASHING: {
          // Only the brush erases by stroke, in a band as wide as the paint's stroke width, with
          // round caps, joins and corners.
          if(mCurrentTool == ToolY.Tools.WASHING_BRUSH)mMainCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
      } break;
    }
    invalidate();
  }

  private Paint fCreatePaint(int color, PorterDuff.Mode mode) {
    Paint paint = fCreatePaint(color);
    paint.setXfermode(new PorterDuffXfermode(mode));
    return paint;
  }
  /**
   * Builds a thick, round-capped stroke paint; the stroke shape matters for the DST_OUT brush
   * paths, while drawBitmap calls with these paints take only the transfer mode.
   */
  private Paint fCreatePaint(int color) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(color);
    paint.setPathEffect(new CornerPathEffect(100));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(SizeY.fGetCurrentSize(120));
    return paint;
  }
  private void fCreatePaints() {
    mPaint_SIMPLE       = new Paint();
    mPaint_DST_ATOP     = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_ATOP);
    mPaint_DST_IN       = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_IN);
    mPaint_DST_OUT      = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_OUT);
    mPaint_SRC_IN       = fCreatePaint(Color.BLACK, PorterDuff.Mode.SRC_IN);
  }

  private void fCreateDirt(int num) {
    Bitmap bitmapDirt = GameActivityY.fGetAssetManager().fGetBitmap("washing_dirt_brush_def.png", true);
    mMainBitmap = Bitmap.createBitmap(bitmapDirt.getWidth(), bitmapDirt.getHeight(), Bitmap.Config.ARGB_8888);
    mMainCanvas = new Canvas(mMainBitmap);
    // DST_ATOP onto a fully transparent bitmap reduces to the source: result alpha is the source
    // alpha and, with destination alpha 0, the colour is the source colour, so this copies the
    // dirt image into an editable bitmap.
    mMainCanvas.drawBitmap(bitmapDirt, 0, 0, mPaint_DST_ATOP);
  }

  private void fCreateWaterExample() {
    mWaterExampleBitmapSprite = new BitmapSpriteY(GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false));
    // Starts one display height above the view's top, outside its bounds, until fDrawWater moves
    // it.
    mWaterExampleBitmapSprite.fSetXY(0, -SizeY.DISPLAY_HEIGHT);
  }

  private void fCreateWheelBitmap(int num) {
    mWheelBitmap = GameActivityY.fGetAssetManager().fGetBitmap("vehicle_tire.png", true);
  }

  /**
   * Вызываем анимацию брызг воды
   */
  public void fDrawWater(final float x, final float y) {
    mWaterExampleBitmapSprite.fSetXY(x - fGetGlobalX(), y - fGetGlobalY());
    // Outside washing the sprite only moves; in washing its bitmap is also stamped with DST_OUT,
    // erasing dirt wherever the sprite's pixels are opaque.
    if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING)mMainCanvas.drawBitmap(mWaterExampleBitmapSprite.fGetBitmap(), x - fGetGlobalX(), y - fGetGlobalY(), mPaint_DST_OUT);
    invalidate();
  }

  public void fSetTool(ToolY.Tools tool) {
    mCurrentTool = tool;
  }

  //////////////////////PREPARES///////////////////////////
  /**
   * Очистка данных связанных с данным инструментом
   */
  public void fPrepareAfterTool(ToolY.Tools tool) {
    // Only the drying tool releases state here; any other tool leaves everything as it is.
    switch (tool) {
      case PAINTING_AUTO_DRYING: {
        mWaterExampleBitmapSprite = null;
      } break;
    }
  }

  /**
   * Подготовка данных связанных с данным инструментом
   */
  public void fPrepareForTool(ToolY.Tools tool) {
    switch (tool) {
      case WASHING_AUTO_SHOWER  :  { fCreateWaterExample(); } break;
    }
  }

  /**
   * Подготовка к данной сцене
   */
  public void fPrepareForScene(SceneManagerY.Scenes scene) {
    // Every scene takes the default branch and returns without changing anything.
    switch (scene) {
      default : {
      } return;
    }
  }
  //////////////////////END PREPARES///////////////////////////
}
