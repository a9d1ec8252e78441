/*
 * Draws one vehicle as a stack of bitmap layers that the player washes and paints by dragging. The
 * vehicle's back image, with its front image merged in, serves as a mask. Every frame draws dirt,
 * foam, water or paint layers and then applies the mask with DST_IN, so nothing shows outside the
 * vehicle's shape. Touch moves are converted to view-local paths and drawn into the layer chosen
 * by the current scene and tool, with PorterDuff modes that add or erase pixels. The scene classes
 * call fPrepareForTool, fPrepareAfterTool and fPrepareForScene between steps to merge layers and
 * drop ones no longer drawn, so later calls depend on those having run.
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
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.BitmapSpriteY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.TouchEventY;
import com.ElteTec.carwash.ViewY;

public class CaseWashingY extends ViewY implements TouchEventY{
    //----------------------------------------
    //                 Fields
    //----------------------------------------
    private Path mPathDestination;
    /**
     * Holds the back image with the front image already drawn on top. Its alpha defines the
     * vehicle outline used to clip every frame.
     */
    private Bitmap mMaskBitmap;
    /**
     * Same object as mDirtSprayerBitmap, so painting happens on whatever dirt remains after
     * washing.
     */
    private Bitmap mBackBitmap;
    private Canvas mBackCanvas;
    private Bitmap mFrontBitmap;
    private ToolY.Tools mCurrentTool;
    private BitmapSpriteY mWaterExampleBitmapSprite;

    private Bitmap mDirtSprayerBitmap;
    private Canvas mDirtSprayerCanvas;

    private Bitmap mFoamWispBitmap;
    private Canvas mFoamWispCanvas;
    private Bitmap mFoamExampleBitmap;
    private Bitmap mFoamPathBitmap;
    private Canvas mFoamPathCanvas;

    //------------------------------------------------------------------------
    private Bitmap mStickerBitmap;
    private Canvas mStickerCanvas;
    private Bitmap mStickerExampleBitmap;

    private Bitmap mStickerPathBitmap;
    private Canvas mStickerPathCanvas;
    //------------------------------------------------------------------------

    private Paint mPaint_SIMPLE, mPaint_STANDART, mPaint_SRC_IN, mPaint_DST_IN, mPaint_DST_OUT, mPaint_SRC_ATOP, mPaint_DST_ATOP;
    /**
     * Selects the asset file suffix and, in fGetColorForCar, the base paint color.
     */
    private int mNumOfCar;

    //----------------------------------------
    //                Methods
    //----------------------------------------
    public CaseWashingY(int pNumOfCar){
        // The view's size is derived by passing 802 x 383 through SizeY.fGetCurrentSize.
        super(SizeY.fGetCurrentSize(802), SizeY.fGetCurrentSize(383));
        // Renders the view in a software layer, so the PorterDuff transfer modes used in onDraw
        // are applied by the software renderer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mPathDestination = new Path();
        mNumOfCar = pNumOfCar;
        fSetTool(ToolY.Tools.NO_TOOL);
        fCreatePaints();
        // Order matters: the front must exist before the mask draws it, and the dirt layer must
        // exist before fCreateMain aliases it as the back layer.
        fCreateFront();
        fCreateMaskBitmap(pNumOfCar);
        fCreateDirtSprayerOnVehicle();
        fCreateFoamWispOnVehicle();
        fCreateMain(pNumOfCar);
        invalidate();
    }

    @Override
    public void fUpdate(float deltaTime){
    }

    @Override
    protected void onDraw(Canvas canvas){
        switch(GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
            case WASHING:
                // The auto shower draws the water sprite with SRC_ATOP, so it appears only over
                // pixels already drawn. The final DST_IN pass then keeps only pixels where the
                // mask is opaque.
                if(mCurrentTool == ToolY.Tools.WASHING_AUTO_SHOWER){
                    canvas.drawBitmap(mMaskBitmap, 0, 0, mPaint_SIMPLE);
                    canvas.drawBitmap(mDirtSprayerBitmap, 0, 0, mPaint_SIMPLE);
                    mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SRC_ATOP);
                    canvas.drawBitmap(mMaskBitmap, 0, 0, mPaint_DST_IN);
                } else{
                    // This branch draws the foam layer, which fPrepareForTool(WASHING_AUTO_SHOWER)
                    // sets to null, so it relies on the foam layer still existing.
                    canvas.drawBitmap(mMaskBitmap, 0, 0, mPaint_SIMPLE);
                    canvas.drawBitmap(mDirtSprayerBitmap, 0, 0, mPaint_SIMPLE);
                    canvas.drawBitmap(mFoamWispBitmap, 0, 0, mPaint_SIMPLE);
                    canvas.drawBitmap(mMaskBitmap, 0, 0, mPaint_DST_IN);
                }
                break;
            case PAINTING:{
                // The water sprite is drawn until fPrepareAfterTool(PAINTING_AUTO_DRYING) sets it
                // to null. The null checks let this case run before water is created and after
                // drying.
                canvas.drawBitmap(mBackBitmap, 0, 0, mPaint_SIMPLE);
                if(mFrontBitmap != null) canvas.drawBitmap(mFrontBitmap, 0, 0, mPaint_SIMPLE);
                if(mWaterExampleBitmapSprite != null) mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SRC_ATOP);
                canvas.drawBitmap(mMaskBitmap, 0, 0, mPaint_DST_IN);
                break;
            }
            case FINISH:
                // By now fPrepareForScene(FINISH) has merged the front into the back layer, so
                // only the back layer and the mask remain to draw.
                canvas.drawBitmap(mBackBitmap, 0, 0, mPaint_SIMPLE);
                canvas.drawBitmap(mMaskBitmap, 0, 0, mPaint_DST_IN);
                break;
            default:
                break;
        }
    }

    @Override
    public void fActionDown(float pX, float pY, Path pTouchPath){

    }

    @Override
    public void fActionUp(float pX, float pY, Path pTouchPath){
        switch(GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
            case WASHING:
                switch(mCurrentTool){
                    case WASHING_WISP:
                        // When the wisp stroke ends, the foam path is erased out of the dirt layer
                        // with DST_OUT, so dirt disappears wherever foam was applied.
                        mDirtSprayerCanvas.drawBitmap(mFoamPathBitmap, 0, 0, mPaint_DST_OUT);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // A fresh destination path keeps the next gesture from reusing the previous gesture's
        // geometry.
        mPathDestination = new Path();
    }

    @Override
    public void fActionMove(float pX, float pY, Path pTouchPath){
        // Shifts the screen-space touch path by the view's global position into view-local
        // coordinates, writing the result into mPathDestination and leaving pTouchPath unchanged.
        pTouchPath.offset(-fGetGlobalX(), -fGetGlobalY(), mPathDestination);
        switch(GameActivityY.fGetSceneManagerY().fGetCurrentScene()){
            case WASHING:
                switch(mCurrentTool){
                    case WASHING_SPRAYER:
                        // The sprayer erases the stroke from both the foam layer and the foam
                        // path, so a later wisp release does not remove dirt where foam was
                        // sprayed away.
                        mFoamWispCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
                        mFoamPathCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
                        break;
                    case WASHING_WISP:
                        // The stroke is drawn in the standard paint, then SRC_IN replaces its
                        // pixels with the foam texture, so only the stroked area carries foam
                        // before it is copied onto the foam layer.
                        mFoamPathCanvas.drawPath(mPathDestination, mPaint_STANDART);
                        mFoamPathCanvas.drawBitmap(mFoamExampleBitmap, 0, 0, mPaint_SRC_IN);
                        mFoamWispCanvas.drawBitmap(mFoamPathBitmap, 0, 0, mPaint_STANDART);
                        break;
                    default:
                        break;
                }
                break;
            case PAINTING:
                switch(mCurrentTool){
                    case PAINTING_BRUSH:
                        // Paints the stroke in the color last set by fSetColor onto the back
                        // layer, which is the same bitmap as the dirt layer.
                        mBackCanvas.drawPath(mPathDestination, mPaint_STANDART);
                        break;
                    case PAINTING_STICKER:
                        // Follows the same SRC_IN pattern as the wisp: the stroke mask is filled
                        // with the sticker texture and then stamped onto the back layer. It needs
                        // fPrepareForTool(WASHING_BRUSH) and fSetSticker to have created the
                        // sticker bitmaps and texture.
                        mStickerPathCanvas.drawPath(mPathDestination, mPaint_STANDART);
                        mStickerCanvas.drawBitmap(mStickerPathBitmap, 0, 0, mPaint_STANDART);
                        mStickerCanvas.drawBitmap(mStickerExampleBitmap, 0, 0, mPaint_SRC_IN);
                        mBackCanvas.drawBitmap(mStickerBitmap, 0, 0, mPaint_SIMPLE);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        invalidate();
    }

    //----------------------------------------------------------------------------------------------
    //--------------------------------------VEHICLE-LayersY-----------------------------------------
    //----------------------------------------------------------------------------------------------
    private void fCreatePaints(){
        mPaint_SIMPLE = new Paint();
        mPaint_STANDART = fCreatePaint(Color.BLACK);
        mPaint_DST_IN = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_IN);
        mPaint_DST_OUT = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_OUT);
        mPaint_SRC_IN = fCreatePaint(Color.BLACK, PorterDuff.Mode.SRC_IN);
        mPaint_SRC_ATOP = fCreatePaint(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        mPaint_DST_ATOP = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_ATOP);
    }

    private void fCreateMaskBitmap(int pNumOfCar){
        mMaskBitmap = GameActivityY.fGetAssetManager().fGetBitmap("v_back_" + AssetManagerY.fGetNumPng(pNumOfCar), true);
        // Merges the front onto the back image, so the mask covers both outlines. A Canvas can
        // only wrap a mutable bitmap.
        new Canvas(mMaskBitmap).drawBitmap(mFrontBitmap, 0, 0, mPaint_SIMPLE);
    }

    private void fCreateMain(int pNumOfCar){
        // Aliases the back layer to the dirt layer rather than copying it, so any change to one is
        // a change to the other. pNumOfCar is not read.
        mBackBitmap = mDirtSprayerBitmap;
        mBackCanvas = mDirtSprayerCanvas;
    }

    private void fCreateFront(){
        mFrontBitmap = GameActivityY.fGetAssetManager().fGetBitmap("v_front_" + AssetManagerY.fGetNumPng(mNumOfCar), false);
    }

    private void fCreateDirtSprayerOnVehicle(){
        mDirtSprayerBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_dirt_wisp.png", true);
        mDirtSprayerCanvas = new Canvas(mDirtSprayerBitmap);
    }

    private void fCreateFoamWispOnVehicle(){
        mFoamWispBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_dirt_sprayer.png", true);
        mFoamWispCanvas = new Canvas(mFoamWispBitmap);
        mFoamExampleBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_foam.png", true);
        // An empty transparent buffer of the view's size that collects wisp strokes before they
        // are textured and merged.
        mFoamPathBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mFoamPathCanvas = new Canvas(mFoamPathBitmap);
    }

    private void fCreateWater(){
        mWaterExampleBitmapSprite = new BitmapSpriteY(GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false));
        // Starts the sprite one display height above the origin, placing it off the view until
        // fDrawWater moves it.
        mWaterExampleBitmapSprite.fSetXY(0, -SizeY.DISPLAY_HEIGHT);
    }

    private void fCreateStickerOnVehicle(){
        mStickerBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mStickerCanvas = new Canvas(mStickerBitmap);
        mStickerPathBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mStickerPathCanvas = new Canvas(mStickerPathBitmap);
    }

    private Paint fCreatePaint(int pColor, PorterDuff.Mode pMode){
        Paint lPaint = fCreatePaint(pColor);
        lPaint.setXfermode(new PorterDuffXfermode(pMode));
        return lPaint;
    }

    /**
     * Every paint shares a black color, a round stroke width scaled from 120, and a
     * CornerPathEffect with radius 100 that rounds sharp turns in touch paths. When bitmaps are
     * drawn, only the xfermode and alpha of these paints take effect.
     */
    private Paint fCreatePaint(int pColor){
        Paint lPaint = new Paint();
        lPaint.setAntiAlias(true);
        lPaint.setColor(pColor);
        lPaint.setPathEffect(new CornerPathEffect(100));
        lPaint.setStyle(Paint.Style.STROKE);
        lPaint.setStrokeJoin(Paint.Join.ROUND);
        lPaint.setStrokeCap(Paint.Cap.ROUND);
        lPaint.setStrokeWidth(SizeY.fGetCurrentSize(120));
        return lPaint;
    }

    //----------------------------------------------------------------------------------------------
    //--------------------------------------Control-ToolsY------------------------------------------
    //----------------------------------------------------------------------------------------------
    public void fSetTool(ToolY.Tools pNameTool){
        this.mCurrentTool = pNameTool;
    }

    public void fDrawWater(float pX, float pY){
        // Moves the sprite to view-local coordinates. It requires fCreateWater to have run, which
        // happens in fPrepareForTool(WASHING_AUTO_SHOWER).
        mWaterExampleBitmapSprite.fSetXY(pX - fGetGlobalX(), pY - fGetGlobalY());
        if(GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING){
            // Only in WASHING does the water erase dirt, by drawing the sprite's bitmap with
            // DST_OUT at the same position.
            mDirtSprayerCanvas.drawBitmap(mWaterExampleBitmapSprite.fGetBitmap(), pX - fGetGlobalX(), pY - fGetGlobalY(), mPaint_DST_OUT);
        }
        invalidate();
    }

    public void fPrepareForTool(ToolY.Tools pNameChoosedTool){
        switch(pNameChoosedTool){
            case WASHING_BRUSH:
                // Creates the sticker bitmaps, which later sticker strokes and fSetSticker depend
                // on.
                fCreateStickerOnVehicle();
                break;
            case WASHING_AUTO_SHOWER:
                // Flattens the remaining foam into the dirt layer before the foam references are
                // dropped, so foam already applied stays visible in the auto-shower drawing path.
                mDirtSprayerCanvas.drawBitmap(mFoamWispBitmap, 0, 0, mPaint_SIMPLE);
                mFoamWispBitmap = null;
                mFoamWispCanvas = null;
                mFoamExampleBitmap = null;
                mFoamPathBitmap = null;
                mFoamPathCanvas = null;
                fCreateWater();
                break;
            default:
                break;
        }
    }

    public void fPrepareAfterTool(ToolY.Tools pNameChoosedTool){
        switch(pNameChoosedTool){
            case PAINTING_AUTO_DRYING:
                // Dropping the sprite stops onDraw from drawing water in PAINTING.
                mWaterExampleBitmapSprite = null;
                break;
            default:
                break;
        }
    }

    public void fPrepareForScene(SceneManagerY.Scenes pNewScene){
        switch(pNewScene){
            case PAINTING:
                // drawColor uses source-over, so an opaque car color covers the whole back layer,
                // including leftover dirt.
                mBackCanvas.drawColor(fGetColorForCar(mNumOfCar));
                break;
            case FINISH:
                // Merges the front into the back layer before every other layer is released.
                // onDraw's FINISH case needs only the back layer and the mask.
                mBackCanvas.drawBitmap(mFrontBitmap, 0, 0, mPaint_SIMPLE);
                mFrontBitmap = null;
                mDirtSprayerBitmap = null;
                mDirtSprayerCanvas = null;
                mFoamWispBitmap = null;
                mFoamWispCanvas = null;
                mFoamExampleBitmap = null;
                mFoamPathBitmap = null;
                mFoamPathCanvas = null;
                mWaterExampleBitmapSprite = null;
                mStickerBitmap = null;
                mStickerCanvas = null;
                mStickerExampleBitmap = null;
                mStickerPathBitmap = null;
                mStickerPathCanvas = null;
                mPathDestination = null;
                break;
            default:
                break;
        }
        invalidate();
    }

    public void fSetColor(int pColor){
        // Also changes the brush color. Wisp and sticker strokes are retextured by SRC_IN, so only
        // the paint's alpha matters for them.
        mPaint_STANDART.setColor(pColor);
    }

    public void fSetSticker(int pNumOfSticker){
        mStickerExampleBitmap = GameActivityY.fGetAssetManager().fGetBitmap("painting_sticker_" + AssetManagerY.fGetNumPng(pNumOfSticker), true);
        // With DST_ATOP, a transparent source of 0 gives zero alpha and zero color, which clears
        // both sticker buffers for the new texture.
        mStickerCanvas.drawColor(0, PorterDuff.Mode.DST_ATOP);
        mStickerPathCanvas.drawColor(0, PorterDuff.Mode.DST_ATOP);
    }

    private int fGetColorForCar(int pNumOfCar){
        int lColors[] = {Color.rgb(248, 210, 157),
                Color.rgb(4, 119, 0),
                Color.rgb(184, 223, 245),
                Color.rgb(0, 43, 160),
                Color.rgb(252, 176, 0),
                Color.rgb(135, 0, 204),
                Color.rgb(130, 0, 0),
                Color.rgb(124, 115, 57),
                Color.rgb(255, 106, 0),
        };
        // Valid indices are 0 through 8, e.g. car 3 gives rgb(0, 43, 160). Any other value throws
        // ArrayIndexOutOfBoundsException.
        return lColors[pNumOfCar];
    }
}
