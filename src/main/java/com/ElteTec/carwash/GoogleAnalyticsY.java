/*
 * Static helpers that map the rating, site and billing actions to fixed event names and pass each
 * one to f_SendEvents.
 */
package com.ElteTec.carwash;

import android.app.Activity;

public class GoogleAnalyticsY
{
	public static void f_Init (final Activity _activity, final String idAppAnalitics)
	{
	}
	
	public static void f_Send_GoogleRate ()
	{
		f_SendEvents ("GoogleRate");
	}
	
	public static void f_Send_YovoSite ()
	{
		f_SendEvents ("YovoSite");
	}
	
	public static void f_Send_GoogleBilling ()
	{
		f_SendEvents ("Billing");
	}
	
	//***************************************
	// INTERNAL FUNCTIONS
	//***************************************
    private static void f_SendEvents (String _nameAction)
    {
    }
}
