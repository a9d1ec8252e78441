// Stand-in for the ad SDK (an ad service is not rebuilt here). It has the members the game calls,
// shows no ads and uses no network; fShowInter only leaves a log line, so that a run shows that an
// interstitial was asked for.
package com.yovostudio.plugin;

import android.app.Activity;
import android.util.Log;

public class YovoSDK
{
	public static final String TAG = "YovoSDK";

	public YovoSDK(Activity activity, String[] interstitialUnits, int interstitialValue, String[] bannerUnits, int bannerValue)
	{
	}

	public void fOnPause(boolean isPaused)
	{
	}

	public void fShowInter()
	{
		Log.i(TAG, "interstitial requested");
	}

	public void fFinish()
	{
	}
}
