// Stand-in for Firebase Analytics, which the package registries here do not serve. It holds the one
// member the game calls, getInstance, and records nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics
{
	public static FirebaseAnalytics getInstance(Context context)
	{
		return new FirebaseAnalytics();
	}
}
