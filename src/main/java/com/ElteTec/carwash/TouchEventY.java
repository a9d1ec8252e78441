/*
 * Three touch callbacks, each taking event coordinates and a Path, implemented by tools and tool
 * items.
 */
package com.ElteTec.carwash;

import android.graphics.Path;

public interface TouchEventY
{
	public void fActionDown(float eventX, float eventY, Path path);
	public void fActionUp(float eventX, float eventY, Path path);
	public void fActionMove(float eventX, float eventY, Path path);
}
