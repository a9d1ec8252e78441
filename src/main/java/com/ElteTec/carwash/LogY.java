/*
 * Static overloads that write a message at error level to the Android log under the given tag.
 * Non-String values go through String.valueOf, so true logs "true" and 2.5f logs "2.5".
 */
package com.ElteTec.carwash;

import android.util.Log;

public class LogY
{
	// ----------------------------------------------- //
	//	==>>		                Logging
	// ----------------------------------------------- //
	
	public static void fLogE (String TAG, String message) 
	{
		Log.e (TAG, message);
	}
	
	public static void fLogE (String TAG, boolean message) 
	{
		Log.e (TAG, String.valueOf (message));
	}
	
	public static void fLogE (String TAG, int message) 
	{
		Log.e (TAG, String.valueOf (message));
	}
	
	public static void fLogE (String TAG, long message) 
	{
		Log.e (TAG, String.valueOf (message));
	}
	
	public static void fLogE (String TAG, float message) 
	{
		Log.e (TAG, String.valueOf (message));
	}
	
	public static void fLogE (String TAG, double message) 
	{
		Log.e (TAG, String.valueOf (message));
	}
}
