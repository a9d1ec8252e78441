/*
 * Sets up a full-screen window, then builds the shared game services in a fixed order and exposes
 * them through static getters on SELF. Lifecycle callbacks keep audio in step with visibility: the
 * background track resumes on resume, and every playing player is paused on pause. Both callbacks
 * also forward the pause state to mYovoSDK when it is set. The Back key is consumed, so it never
 * reaches the default handling.
 */
package com.ElteTec.carwash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash2.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yovostudio.plugin.YovoSDK;

import java.util.Random;

public class GameActivityY extends Activity
{
	private FirebaseAnalytics mFirebaseAnalytics;
	
	/**
	 * Set in onCreate. Every static getter dereferences it, so calling one before onCreate throws
	 * a NullPointerException.
	 */
	public static GameActivityY SELF;
	private FrameLayout mFrameLayout;
	
	private AssetManagerY mAssetManagerY;
	private SceneManagerY mSceneManagerY;
	
	private Handler mHandler;
	
	public YovoSDK mYovoSDK;
	
	public Bundle mLogParams = new Bundle ();
	
    private Random mRandom;
    
    /**
     * Volatile, so reads from other threads see the latest value. mIsInGame is true between
     * onResume and onPause.
     */
    public static volatile long mTimeForInter;
    public static volatile boolean mIsInGame;
    
// ===================================================================== //
//    	                   &Getters
// ===================================================================== //
	
	public static FrameLayout fGetFrameLayout ()
	{
		return SELF.mFrameLayout;
	}

	public static AssetManagerY fGetAssetManager ()
	{
		return SELF.mAssetManagerY;
	}
	
	public static SceneManagerY fGetSceneManagerY ()
	{
		return SELF.mSceneManagerY;
	}
	
	public static Handler fGetHandlerY ()
	{
		return SELF.mHandler;
	}
	public static Random fGetRandomY ()
	{
		return SELF.mRandom;
	}
	
	public static void fFirebaseAnalyticsLogEvent (String name)
	{
	}
	
//========================================== CONSTRUCT MAIN =============================================

	protected void onCreate (Bundle savedInstanceState) 
	{
		super.onCreate (savedInstanceState);
		
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        getWindow ().setFlags (
        		WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		setContentView (R.layout.activity_main);
        
		//Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance (this); 
		
		// SELF must be assigned before the calls below, because SizeY.fInit, AudioY.fInit and the
		// AssetManagerY constructor all reach the activity through it.
		SELF = this;
 		
        SizeY.fInit ();
        
		AudioY.fInit (this);
		
    	mRandom = new Random ();
    	
    	mHandler = new Handler ();
    	
		// Must be found before any SceneY is constructed, because the SceneY constructor adds
		// itself to this layout.
		mFrameLayout = findViewById (R.id.mainFrame);
		
		// Created after SizeY.fInit because its constructor already decodes and scales the logo
		// with indexScale.
		mAssetManagerY = new AssetManagerY ();
		
		mSceneManagerY = new SceneManagerY (this);
	}

	protected void onRestart ()
	{		
		super.onRestart ();
	}
	
	protected void onResume ()
	{		
		super.onResume ();
		
		mIsInGame = true;
		
        // Only the background track restarts here, and only when sound is enabled; tool loops
        // paused in onPause stay paused.
        if (AudioY.mMediaPlayer != null && 
        		!AudioY.mMediaPlayer.isPlaying ())
        {
            if (AudioY.mSoundIsTurnedOn)
            {
            	AudioY.mMediaPlayer.start ();
            }
        }
		
        if (mYovoSDK != null)
        {
        	mYovoSDK.fOnPause (false);
        }
	}
	
	protected void onPause ()
	{		
		super.onPause ();

		mIsInGame = false;
		
        // The null checks cover a pause that arrives before AudioY.fInit has run. Each playing
        // player is paused so no sound continues while the activity is not in front.
        if (AudioY.mMediaPlayer != null)
        {
            if (AudioY.mMediaPlayer.isPlaying ())
            {
            	AudioY.mMediaPlayer.pause ();
            }
        }
        
        if (AudioY.mMediaAutodrying != null)
        {
            if (AudioY.mMediaAutodrying.isPlaying ())
            {
            	AudioY.mMediaAutodrying.pause ();
            }
        }
        
        if (AudioY.mMediaAutowashing != null)
        {
            if (AudioY.mMediaAutowashing.isPlaying ())
            {
            	AudioY.mMediaAutowashing.pause ();
            }
        }
        
        if (AudioY.mMediaWashingBrush != null)
        {
            if (AudioY.mMediaWashingBrush.isPlaying ())
            {
            	AudioY.mMediaWashingBrush.pause ();
            }
        }
        
        if (AudioY.mMediaWashingWisp != null)
        {
            if (AudioY.mMediaWashingWisp.isPlaying ())
            {
            	AudioY.mMediaWashingWisp.pause ();
            }
        }
        
        if (AudioY.mMediaPaintingBrush !=  null)
        {
            if (AudioY.mMediaPaintingBrush.isPlaying ())
            {
            	AudioY.mMediaPaintingBrush.pause ();
            }
        }
        
        if (AudioY.mMediaPaintingSticker !=  null)
        {
            if (AudioY.mMediaPaintingSticker.isPlaying ())
            {
            	AudioY.mMediaPaintingSticker.pause ();
            }
        }
        
        if (mYovoSDK != null)
        {
        	mYovoSDK.fOnPause (true);
        }
	}
	
	protected void onDestroy ()
	{
		super.onDestroy ();
		
		if (mYovoSDK != null)
		{
			mYovoSDK.fFinish ();
		}
	}
	
	@Override
	protected void onStop ()
	{
		super.onStop ();
		
        Log.e ("ON_STOP", "ON_STOP");
	}
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Returning true consumes Back, so Back never finishes the activity; other keys fall
			// through to the default handling.
			return true;
		}
		return super.onKeyDown (keyCode, event);
	}
	

// -----------------------------------------------
//				      	Interstitial
// -----------------------------------------------
	
	public void fShowInterstitional ()
	{
		// Does nothing when mYovoSDK is not set.
		if (mYovoSDK != null)
		{
			mYovoSDK.fShowInter ();
		}
	}
}
