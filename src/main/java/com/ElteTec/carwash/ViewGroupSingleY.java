/*
 * A group whose own per-frame update does nothing; fOnUpdate is final, so subclasses can change
 * only fUpdate while the children still update.
 */
package com.ElteTec.carwash;

public class ViewGroupSingleY extends ViewGroupY
{
	@Override
	public void fUpdate(float lSecondPassed)
	{
	}
	@Override
	public final void fOnUpdate(float lSecondPassed)
	{
		super.fOnUpdate(lSecondPassed);
	}
	@Override
	protected void fSetVisibleParent(boolean isVisible)
	{
		super.fSetVisibleParent(isVisible);
	}
}
