/*
 * A view that holds child views and passes its position, visibility, scene attachment, updates and
 * z-order down to them. A child stores its parent's screen origin as its parent offset, so nested
 * groups add up their offsets level by level.
 */
package com.ElteTec.carwash;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewGroupY extends ViewY
{
	protected List<ViewY> mListViewY = new ArrayList<ViewY>(30);
	
	public ViewGroupY(int width, int height)
	{
		super(width, height);
	}
	public ViewGroupY()
	{
		this(0, 0);
	}
	@Override
	public void fSetX(float pX)
	{
		super.fSetX(pX);
		// A child's offset is this group's own origin. For example, a parent offset of 50 plus an
		// x of 20 gives the children 70.
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetXParent(mParentX + pX);
	}
	@Override
	public void fSetY(float pY)
	{
		super.fSetY(pY);
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetYParent(mParentY + pY);
	}
	@Override
	protected void fSetXParent(float parentX)
	{
		super.mParentX = parentX;
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetXParent(mParentX + parentX);
		// fSetX(fGetX()) recomputes every child from the new parent offset, and that is the value
		// the children keep.
		fSetX(fGetX());
	}
	@Override
	protected void fSetYParent(float parentY)
	{
		super.mParentY = parentY;
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetYParent(mParentY + parentY);
		fSetY(fGetY());
	}
	public void fAddView(ViewY frame)
	{
		frame.fSelfAddOnScene();
		mListViewY.add(frame);
		// A child shows only when this group is visible both locally and through its parents.
		frame.fSetVisibleParent(super.mLocalVisible && super.mParentVisible);
		// re-applies the position so the new child gets this group's offset
		fSetX(fGetX());
		fSetY(fGetY());
	}
	/**
	 * As fAddView(frame), at a place in the list. An index outside 0 to size appends instead.
	 */
	public void fAddView(ViewY frame, int posByIndex)
	{
		frame.fSelfAddOnScene();
		// The list does not check for duplicates, so adding the same view twice lists it twice.
		if (posByIndex >= 0 && posByIndex <= mListViewY.size())
			mListViewY.add(posByIndex, frame);
		else
			mListViewY.add(frame);
		frame.fSetVisibleParent(super.mLocalVisible && super.mParentVisible);
		fSetX(fGetX());
		fSetY(fGetY());
	}
	public void fRemoveView(ViewY view)
	{
		// Detaches the view, and a group's children with it, from the frame layout when attached.
		view.fSelfRemoveOnScene();
		// A view not in the list is still detached from the scene.
		if (mListViewY.contains(view))
			mListViewY.remove(view);
	}
	@Override
	public void fSelfAddOnScene()
	{
		super.fSelfAddOnScene();
		for (int i = 0; i < mListViewY.size(); i++)
		{
			mListViewY.get(i).fSelfAddOnScene();
		}
	}
	@Override
	public void fSelfRemoveOnScene()
	{
		super.fSelfRemoveOnScene();
		for (int i = 0; i < mListViewY.size(); i++)
		{
			mListViewY.get(i).fSelfRemoveOnScene();
		}
	}
	@Override
	public void fOnUpdate(float lSecondPassed)
	{
		// A hidden group skips its own update and every child's, so the whole subtree pauses.
		if (super.mParentVisible && super.mLocalVisible)
		{
			this.fUpdate(lSecondPassed);
			for (int i = 0; i < mListViewY.size(); i++)
				mListViewY.get(i).fOnUpdate(lSecondPassed);
		}
	}
	@Override
	protected void fSetVisibleParent(boolean isVisible)
	{
		super.fSetVisibleParent(isVisible);
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetVisibleParent(mLocalVisible && mParentVisible);
	}
	@Override
	public void fSetVisible(boolean isVisible)
	{
		super.fSetVisible(isVisible);
		for (int i  = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetVisibleParent(mLocalVisible && mParentVisible);
	}
	@Override
	public void bringToFront()
	{
		// The group comes forward first so that its children end up drawn above it.
		super.bringToFront();
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).bringToFront();
	}
}
