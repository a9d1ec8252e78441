/*
 * Abstract scene base that adds a pause flag and a public mToolIsChosen flag. fIsUpdateOnPause
 * reads the pause flag and fSetOnPause writes it. Construction goes through SceneY, which attaches
 * the view to the main frame.
 */
package com.ElteTec.carwash;

public abstract class SceneWorkY extends SceneY
{
	private boolean mUpdateOnPause;
	public boolean mToolIsChosen;
	
	// ----------------------------------------------- //
	//	==>>		               Construct
	// ----------------------------------------------- //
	public SceneWorkY (int width, int height)
	{
		super (width, height);
	}
	
	// =================================================
	//		                   Getters
	// =================================================
	public boolean fIsUpdateOnPause ()
	{
		return mUpdateOnPause;
	}
	
	// =================================================
	//		                   Setters
	// =================================================
	public void fSetOnPause (boolean value)
	{
		mUpdateOnPause = value;
	}
}
