package com.ElteTec.carwash;

public abstract class SceneY extends ViewGroupY
{
	protected long prev;
	protected float mPrevTimeUpdate;
	
	// ----------------------------------------------- //
	//	==>>		           	  Construct
	// ----------------------------------------------- //
	public SceneY (int width, int height)
	{
		// mWidth and mHeight are set by ViewGroupY, and GameActivityY.onCreate must already have
		// assigned the frame layout.
		super (width, height);
        
		// Attach the scene to the main frame if it has no parent yet
		if (getParent () == null)
		{
			GameActivityY.fGetFrameLayout ().addView (this, mWidth, mHeight);
		}
	}

	// ================================================ //
	// ==>> 				    Callback
	// ================================================ //
	
	public void fUpdate (float dt)
	{

	}
}
