/*
 * A mutable float x/y pair; the setters change it in place, so every holder of the same instance
 * sees the change.
 */
package com.ElteTec.carwash;

public class Vector2DY
{
	private	float mX;
	private float mY;

	public Vector2DY(float x, float y)
	{
		mX = x;
		mY = y;
	}
	public float fGetX()
	{
		return mX;
	}
	public float fGetY()
	{
		return mY;
	}
	public void fSetX(float x)
	{
		mX = x;
	}
	public void fSetY(float y)
	{
		mY = y;
	}
	public static Vector2DY fNewVector(float x, float y)
	{
		return new Vector2DY(x, y);
	}
}
