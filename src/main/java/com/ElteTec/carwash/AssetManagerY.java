/*
 * Loads image assets from the "1280x720/" folder of the APK, scales them to the current screen
 * with SizeY, and caches the results by file name. The public constants are the asset file names
 * that scenes pass in. Those ending in an underscore are prefixes, completed with a number from
 * fGetNumPng. fGetBitmap is the cached path: on a miss it decodes through fAddBitmapAndGet and
 * fGetScaledBitmap and keeps a soft reference, so the same name returns the same Bitmap until the
 * garbage collector reclaims it. fGetBitmapNoCashe and fGetBitmapOriginal bypass the cache, and
 * the constructor needs GameActivityY.SELF and SizeY already initialised.
 */
package com.ElteTec.carwash;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AssetManagerY
{
	public static final String PACKAGE_NAME = "com.ElteTec.carwash";
	/**
	 * Prefix joined to every asset name before opening, so all loads read from this folder.
	 * fGetScaledBitmap treats the pixel sizes found here as relative to a 720-pixel height, which
	 * matches the divisor in SizeY.fInit.
	 */
	public static final String PATH_NAME = "1280x720/";
	
	public static final String PNG = ".png";
	
	public static final String PATH_1280x720 = "1280x720/";
	public final static String PATH_854x480 = "854x480/";
	
	// ----------------------------------------------- //
	//	==>>		           Preload
	// ----------------------------------------------- //
	public static final String PRELOAD_LOGO = "preload_logo.png";
	
	// ----------------------------------------------- //
	//	==>>		           Menu
	// ----------------------------------------------- //
	public static final String MENU_BACK = "menu_back.jpeg";
	public static final String MENU_BUT_PLAY = "menu_but_play.png";
	public static final String MENU_BUT_RATE = "menu_but_rate.png";
	public static final String MENU_BUT_SITE = "menu_but_site.png";

	// ----------------------------------------------- //
	//	==>>		           Loading
	// ----------------------------------------------- //
	public static final String LOADING_AWISH = "awhish.png";
	
	// ----------------------------------------------- //
	//	==>>		           GLOBALS
	// ----------------------------------------------- //
	public static final String SHADOW = "shadow.png";
	public static final String BUT_GARAGE = "but_garage.png";
	public static final String BUT_MENU = "but_menu.png";
	public static final String BUT_BACK = "but_back.png";
	
	// ----------------------------------------------- //
	//	==>>		           FINISH_SCENE
	// ----------------------------------------------- //
	public static final String FINISH_ROAD = "finish_road.png";
	public static final String FINISH_SKY = "finish_sky.png";
	public static final String FINISH_GRASS_UP = "finish_grass_up.png";
	public static final String FINISH_GRASS_DOWN = "finish_grass_down.png";
	public static final String FINISH_TREE = "finish_tree.png";
	public static final String FINISH_LANTERN = "finish_lantern.png";
	
	// ----------------------------------------------- //
	//	==>>		           CHOOSE_VEHICLE_SCENE
	// ----------------------------------------------- //
	public static final String CHOOSE_VEHICLE_LEFT = "choose_vehicle_left.png";
	public static final String CHOOSE_VEHICLE_LEFTRIGHT = "choose_vehicle_leftright.png";
	public static final String CHOOSE_VEHICLE_CENTER = "choose_vehicle_center.png";
	public static final String CHOOSE_VEHICLE_RIGHT = "choose_vehicle_right.png";
	
	// ----------------------------------------------- //
	//	==>>		           VEHICLE
	// ----------------------------------------------- //
	public static final String V_FRONT_ = "v_front_";
	public static final String V_BACK_ = "v_back_";
	public static final String VEHICLE_DISK_ = "vehicle_disk_";
	public static final String VEHICLE_DISK_STANDART = "vehicle_disk_default.png";
	public static final String VEHICLE_DISK_FURTHER = "vehicle_disk_default.png";
	public static final String VEHICLE_DISK_TANK = "vehicle_disk_3.png";
	
	public static final String WHEEL = "wheel.png";
	public static final String WHEEL_BACK = "wheel_back.png";
	public static final String WHEEL_BACK_SUV_TRUCK = "wheel_back_suv_truck.png";
	public static final String WHEEL_BACK_CONCRETE_MIXER = "wheel_back_concrete_mixer.png";
	// ----------------------------------------------- //
	//	==>>		           PAINTING_SCENE
	// ----------------------------------------------- //
	public static final String PAINTING_BOARD_BACK 		= "painting_board_back.png";
	public static final String PAINTING_BUT_BRUSH 		= "painting_but_brush.png";
	public static final String PAINTING_BUT_DISK			= "painting_but_disk.png";
	public static final String PAINTING_BUT_STICKER		= "painting_but_sticker.png";
	public static final String PAINTING_COLOR_ 			= "painting_color_";
	public static final String PAINTING_CLOSE_BOARD 		= "painting_close_board.png";
	public static final String PAINTING_STICK_BOARD_		= "painting_stick_board_";
	public static final String PAINTING_BRUSH 			= "painting_brush.png";
	public static final String PAINTING_STICKER_ 		= "painting_sticker_";
	public static final String PAINTING_STICKER 			= "painting_sticker.png";

	// ----------------------------------------------- //
	//	==>>		           WASHING_SCENE
	// ----------------------------------------------- //
	public static final String WASHING_BRUSH 			= "washing_brush.png";
	public static final String WASHING_BACK 				= "washing_back.png";
	public static final String WASHING_UP 				= "washing_up.png";
	public static final String WASHING_BUT_BRUSH_DOWN 	= "washing_but_brush_down.png";
	public static final String WASHING_BUT_SPRAYER_DOWN 	= "washing_but_sprayer_down.png";
	public static final String WASHING_BUT_WISP_DOWN 	= "washing_but_wisp_down.png";
	public static final String WASHING_BUT_RIGHT 		= "washing_but_right.png";
	public static final String WASHING_SPRAYER_WATER_ 	= "washing_sprayer_water_";
	public static final String WASHING_SPRAYER 			= "washing_sprayer.png";
	public static final String WASHING_WATER 			= "washing_water.png";
	public static final String WASHING_WISP 				= "washing_wisp.png";
	public static final String WASHING_DIRT_BRUSH 		= "washing_dirt_brush.png";
	public static final String WASHING_DIRT_BRUSH_DEF 	= "washing_dirt_brush_def.png";
	public static final String WASHING_DIRT_SPRAYER		= "washing_dirt_wisp.png";
	public static final String WASHING_DIRT_WISP 		= "washing_dirt_sprayer.png";
	public static final String WASHING_FOAM 				= "washing_foam.png";
	public static final String AUTOWASHING_WATER_ 		= "autowashing_water_";
	
	// ----------------------------------------------- //
	//	==>>		           AUTODRYING_SCENE
	// ----------------------------------------------- //
	public static final String AUTODRYING_AIR_ 			= "autodrying_air_";
	
	// ----------------------------------------------- //
	//	==>>		           AUTOWASHING_SCENE
	// ----------------------------------------------- //
	public static final String AUTOWASHING 				= "autowashing.png";
	
	// ----------------------------------------------- //
	//	==>>		           AUTODRYING_SCENE
	// ----------------------------------------------- //
	public static final String AUTODRYING 				= "autodrying.png";
	
	// ----------------------------------------------- //
	//	==>>		           Fields
	// ----------------------------------------------- //
	private AssetManager mAssetManager;
	
	/**
	 * Cache from asset file name to a soft reference to its scaled bitmap. The garbage collector
	 * may clear a reference under memory pressure, so an entry can exist while get() returns null,
	 * and fGetBitmap treats that as a miss. Keys stay until fClean.
	 */
	private HashMap<String, SoftReference<Bitmap>> mHashMapSoftRef = new HashMap<String, SoftReference<Bitmap>>();

	// ----------------------------------------------- //
	//	==>>		           Constructor
	// ----------------------------------------------- //
	
	public AssetManagerY ()
	{
		// Requires GameActivityY.SELF to be set. The preload below also needs SizeY.fInit to have
		// run, because a zero indexScale gives zero target sizes, which createScaledBitmap
		// rejects.
		mAssetManager = GameActivityY.SELF.getAssets();
		
		// Preloads the logo as an immutable bitmap, so a later fGetBitmap(PRELOAD_LOGO, ...) is a
		// cache hit while the soft reference survives.
		fAddBitmapAndGet (PRELOAD_LOGO, false);
	}
	
    // ----------------------------------------------- //
    // ==>>  				  Methods         
    // ================================================ //
	
    public Bitmap fGetBitmap (String name, boolean mutable)
    {
    	Bitmap result = null;
    	
    	// A name seen for the first time is decoded, scaled and stored. The mutable argument only
    	// matters when decoding happens: on a hit the bitmap comes back as it was first decoded,
    	// shared with every other caller of the same name.
    	if (!mHashMapSoftRef.containsKey (name)) // 1 раз
    	{
    		result = fAddBitmapAndGet (name, Config.ARGB_8888, mutable);
    	}
    	else
    	{
    		SoftReference <Bitmap> bitmapReference = mHashMapSoftRef.get(name);
    		
    		result = bitmapReference.get ();
    		
    		// The garbage collector cleared the reference, so the bitmap is reloaded, and
    		// fAddBitmapAndGet overwrites the stale entry with a fresh reference.
    		if (result == null)
    		{
    			result = fAddBitmapAndGet (name, Config.ARGB_8888, mutable);
    		}
    	}
    	return result;
    }
    
    /**
     * Decodes and scales a new bitmap on every call without reading or writing the cache, so
     * repeated calls never return the same instance.
     */
    public Bitmap fGetBitmapNoCashe (String name, boolean mutable)
    {
    	return fGetScaledBitmap (name, Config.ARGB_8888, mutable);
    }
    
    /**
     * Same decode as fGetScaledBitmap but with no scaling and no cache. The bitmap keeps the
     * asset's own pixel size, and the method returns null if the asset cannot be opened.
     */
    public Bitmap fGetBitmapOriginal (String path, boolean mutable)
    {
    	BitmapFactory.Options options = new BitmapFactory.Options ();
    	// A sample size of 1 decodes at full resolution, and the Options carry the mutable flag
    	// into the decoded bitmap.
    	options.inSampleSize = 1;
    	options.inMutable = mutable;
    		
    	Bitmap bitmap = null;
    	
    	try
    	{
    		InputStream is = mAssetManager.open (PATH_NAME + path);
    			
    		bitmap = BitmapFactory.decodeStream (is, null, options);
    			
    		is.close ();
    	}
    	catch (IOException ex) 
    	{
    	}
    	return bitmap;
    }
    
    /**
     * Decodes the asset, then resizes both sides by SizeY.indexScale with filtering on. Example:
     * indexScale 1.5 on a 1080-high display turns a 200x100 asset into 300x150, and the int cast
     * truncates, so a 101-pixel side becomes 151.
     */
    private Bitmap fGetScaledBitmap (String path, Config bitmapConfig, boolean mutable)
    {
    	BitmapFactory.Options options = new BitmapFactory.Options ();
    	options.inSampleSize = 1;
    	options.inMutable = mutable;
    		
    	Bitmap bitmap = null;
    	
    	try
    	{
    		InputStream is = mAssetManager.open (PATH_NAME + path);
    			
    		bitmap = BitmapFactory.decodeStream (is, null, options);
    			
    		is.close ();
    	}
    	catch (IOException ex) 
    	{
    	}
    	return Bitmap.createScaledBitmap (bitmap, 
						SizeY.fGetCurrentSize (bitmap.getWidth ()),
						SizeY.fGetCurrentSize (bitmap.getHeight ()), true);
    }
    
    private Bitmap fAddBitmapAndGet (String path, boolean mutable)
    {
    	return fAddBitmapAndGet (path, Config.ARGB_8888, mutable);
    }
    
    /**
     * Loads and scales, then stores a soft reference under the same name. Because put replaces any
     * previous entry, a reloaded name never keeps its cleared reference.
     */
    private Bitmap fAddBitmapAndGet (String path, Config bitmapConfig, boolean mutable)
    {
		Bitmap bitmap = fGetScaledBitmap (path, bitmapConfig, mutable);
		
        mHashMapSoftRef.put (path, new SoftReference <Bitmap> (bitmap));
		
		return bitmap;
    }
    
    // =================================================
    //		                      Static methods
    // =================================================
    
	public static String fGetNumPng (int value)
	{
		// Builds the numbered tail of a file name with no padding, e.g. 7 gives "7.png" and 12
		// gives "12.png".
		return String.valueOf (value) + ".png";
	}
	
	public void fClean ()
	{
		// Drops every cache entry without recycling any bitmap. Bitmaps still held by sprites stay
		// usable, and the next fGetBitmap for any name decodes again.
		mHashMapSoftRef.clear ();
	}
}
