/*
 * Runs one game scene at a time and drives its per-frame updates. A background daemon thread
 * measures the time between frames and posts a single runnable to the activity's UI thread, and
 * that runnable calls fOnUpdate on the current scene. Two synchronized flags are shared by both
 * threads: mRunning stops the loop, and mFrameIsRendered lets the worker post a new frame only
 * after the UI thread has finished the previous one. fSetScreen switches scenes in a fixed order:
 * it stops the worker, clears shared assets and views, builds the new scene, then restarts the
 * worker. The constructor starts at PRELOAD.
 */
package com.ElteTec.Scenes;

import android.app.Activity;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.SceneFinish.SceneFinishY;
import com.ElteTec.SceneMenu.SceneMenuY;
import com.ElteTec.ScenePainting.ScenePaintingY;
import com.ElteTec.ScenePreload.ScenePreloadY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;

public class SceneManagerY{
    /**
     * NO_SCENE has no case in fSetNewScene, so selecting it leaves mCurrentScene null and frames
     * then update nothing.
     */
    public enum Scenes{
        NO_SCENE,
        PRELOAD,
        MENU,
        CHOOSE_VEHICLE,
        WASHING,
        PAINTING,
        FINISH,
    }

    //----------------------------------------
    //                Fields
    //----------------------------------------

    private final Activity mActivity;
    private boolean mRunning;
    private boolean mFrameIsRendered;
    public SceneY mCurrentScene;
    public Scenes mEnumScene = Scenes.NO_SCENE;
    private final Runnable mRunnable;
    /**
     * Written by the worker thread and read on the UI thread, so it is volatile to make each new
     * value visible across the two threads.
     */
    private volatile float mDeltaTime;
    private Thread thread = null;



    //----------------------------------------
    //               Methods
    //----------------------------------------
    public SceneManagerY(Activity mActivity){
        this.mActivity = mActivity;
        // Runs on the UI thread. It checks fIsRunning so that a post still queued after fJoin does
        // not update a scene. Setting the rendered flag afterwards lets the worker post the next
        // frame.
        mRunnable = new Runnable(){
            @Override
            public void run(){
                if(fIsRunning()){
                    if(mCurrentScene != null) mCurrentScene.fOnUpdate(mDeltaTime);
                    fSetIsFrameRendered(true);
                }
            }
        };
        fSetScreen(Scenes.PRELOAD, null);
    }

    //----------------------------------------------------------------------------------------------
    //--------------------------------------Running-Thread------------------------------------------
    //----------------------------------------------------------------------------------------------
    private synchronized boolean fIsRunning(){
        return mRunning;
    }

    private synchronized void fSetIsRunning(boolean pValue){
        mRunning = pValue;
    }

    private synchronized boolean fIsFrameRendered(){
        return mFrameIsRendered;
    }

    private synchronized void fSetIsFrameRendered(boolean pValue){
        mFrameIsRendered = pValue;
    }

    //----------------------------------------------------------------------------------------------
    //--------------------------------------Control-SceneY------------------------------------------
    //----------------------------------------------------------------------------------------------

    public void fSetScreen(Scenes pKeyScene, VehicleWashingY data){
        // The worker must be stopped before teardown so no update reaches a scene being discarded.
        // On the first call from the constructor, thread is still null and the join is skipped.
        if(thread != null) fJoin();
        // Cleared before assets are cleaned so a stray runnable finds null and skips the update.
        mCurrentScene = null;
        mEnumScene = pKeyScene;
        GameActivityY.fGetAssetManager().fClean();
        GameActivityY.fGetFrameLayout().removeAllViews();
        fSetNewScene(pKeyScene, data);
        fRun();
    }

    public void fRun(){
        fSetIsRunning(true);
        fSetIsFrameRendered(true);
        thread = new Thread(new Runnable(){
            @Override
            public void run(){
                long lStartTime = System.nanoTime();
                while(fIsRunning()){
                    // Posting only after the previous frame has run keeps at most one update
                    // queued on the UI thread. While the flag is false, the loop just checks
                    // again.
                    if(fIsFrameRendered()){
                        fSetIsFrameRendered(false);
                        // Nanoseconds are converted to seconds, e.g. 16,000,000 ns since the last
                        // post gives a delta of 0.016.
                        mDeltaTime = (System.nanoTime() - lStartTime) / 1000000000.0f;
                        lStartTime = System.nanoTime();
                        mActivity.runOnUiThread(mRunnable);
                        try{
                            Thread.sleep(3);
                        } catch(InterruptedException e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Requires fRun to have been called, since thread is dereferenced. Clearing both flags ends
     * the worker loop at its next check.
     */
    public void fJoin(){
        fSetIsRunning(false);
        fSetIsFrameRendered(false);
        // Retries until the join succeeds and ignores interrupts, so the caller never proceeds
        // while the worker is still alive.
        while(true){
            try{
                thread.join();
                break;
            } catch(InterruptedException e){}
        }
    }

    public Scenes fGetCurrentScene(){
        return mEnumScene;
    }

    /**
     * Only PAINTING and FINISH receive data. The other scenes ignore it, so null is accepted for
     * them.
     */
    private void fSetNewScene(Scenes pKeyScene, VehicleWashingY data){
        switch(pKeyScene){
            case PRELOAD:
                mCurrentScene = new ScenePreloadY();
                break;
            case MENU:
                mCurrentScene = new SceneMenuY();
                break;
            case CHOOSE_VEHICLE:
                mCurrentScene = new SceneChooseVehicleY();
                break;
            case WASHING:
                mCurrentScene = new SceneWashingY();
                break;
            case PAINTING:
                mCurrentScene = new ScenePaintingY(data);
                break;
            case FINISH:
                mCurrentScene = new SceneFinishY(data);
                break;
        }
    }
}
