/*
 * Sets up the game's audio as static state: one looping background track and six looping tool
 * sounds on MediaPlayer instances, plus a SoundPool for short effects whose ids are kept in
 * mTracks. fInit must run once before any of these fields is used. GameActivityY calls it in
 * onCreate and later starts or pauses the players from its resume and pause callbacks. fPlayEffect
 * plays an effect by its AU_ index, and only while mSoundIsTurnedOn is true.
 */
package com.ElteTec.carwash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.ElteTec.carwash2.R;

@SuppressLint("NewApi")
public class AudioY 
{
	public static MediaPlayer mMediaAutodrying;
	public static MediaPlayer mMediaAutowashing;
	public static MediaPlayer mMediaWashingBrush;
	public static MediaPlayer mMediaWashingWisp;
	public static MediaPlayer mMediaPaintingBrush;
	public static MediaPlayer mMediaPaintingSticker;
	public static SoundPool mSoundPool;
	
	// ----------------------------------------------- //
	//	==>>		           Tracks
	// ----------------------------------------------- //
	public static int AU_BUT = 0;
	public static int AU_BEEP = 1;
	public static int AU_PAINTING_DISK = 2;
	public static int[] mTracks;
	public static MediaPlayer mMediaPlayer;
	
	public static boolean mSoundIsTurnedOn = true;
	
// -----------------------------------------------
//		                   Methods
// -----------------------------------------------
     
    @SuppressLint("NewApi")
	public static void fInit(Activity activity)
    {
		mMediaPlayer = MediaPlayer.create(
				activity, 
				R.raw.back_mus);
		mMediaPlayer.setVolume(0.3f, 0.3f);
		mMediaPlayer.setLooping(true);
		
		mMediaAutodrying = MediaPlayer.create(
				activity, 
				R.raw.autodrying);
		mMediaAutodrying.setVolume(0.7f, 0.7f);
		mMediaAutodrying.setLooping(true);
		
		mMediaAutowashing = MediaPlayer.create(
				activity, 
				R.raw.autowash);
		mMediaAutowashing.setVolume(0.7f, 0.7f);
		mMediaAutowashing.setLooping(true);
		
		mMediaWashingBrush= MediaPlayer.create(
				activity, 
				R.raw.washing_brush);
		mMediaWashingBrush.setVolume(0.7f, 0.7f);
		mMediaWashingBrush.setLooping(true);
		
		mMediaWashingWisp= MediaPlayer.create(
				activity, 
				R.raw.washing_wisp);
		mMediaWashingWisp.setVolume(0.9f, 0.9f);
		mMediaWashingWisp.setLooping(true);
		
		mMediaPaintingBrush= MediaPlayer.create(
				activity, 
				R.raw.painting_brush);
		mMediaPaintingBrush.setVolume(0.9f, 0.9f);
		mMediaPaintingBrush.setLooping(true);
		
		mMediaPaintingSticker= MediaPlayer.create(
				activity, 
				R.raw.painting_sticker);
		mMediaPaintingSticker.setVolume(0.9f, 0.9f);
		mMediaPaintingSticker.setLooping(true);
		
        // AudioAttributes and SoundPool.Builder exist only from API 21, so older devices use the
        // legacy constructor on the music stream. Both branches allow up to ten simultaneous
        // effect streams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 
        {
            AudioAttributes aa = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build();

            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .setAudioAttributes(aa)
                    .build();
        } 
        else 
        {
        	mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        }

        // Ten slots, but only indices 0 to 2 are filled below; the other slots hold 0 until
        // something assigns them.
        mTracks = new int[10];
        
    	// SoundPool.load is asynchronous, so an effect played before its loading finishes may be
    	// silent.
    	mTracks [AU_BUT] = AudioY.mSoundPool.load (GameActivityY.SELF, R.raw.button, 1);
    	mTracks [AU_BEEP] = AudioY.mSoundPool.load (GameActivityY.SELF, R.raw.beep, 1);
    	mTracks [AU_PAINTING_DISK] = AudioY.mSoundPool.load (GameActivityY.SELF, R.raw.painting_disk, 1);
    }

    // ================================================ //
    // ==>>    			    METHODS SOUND      
    // ================================================ //
	
    public static void fPlayEffect(int track)
    {
    	float leftVolume = 1;
    	float rightVolume = 1;
    	
    	// Effects from index 3 upward play at half volume, except index 6. For example, track 2
    	// plays at 1.0, track 4 at 0.5 and track 6 at 1.0.
    	if (track >= 3 && track != 6)
    	{
    		leftVolume = 0.5f;
        	rightVolume = 0.5f;
    	}
    	
        if (mSoundIsTurnedOn)
        {
            // Priority 0, no loop and normal rate. The sound flag only gates starting new effects,
            // not ones already playing.
            mSoundPool.play (mTracks[track], leftVolume, rightVolume, 0, 0, 1);
        }
    }
}
