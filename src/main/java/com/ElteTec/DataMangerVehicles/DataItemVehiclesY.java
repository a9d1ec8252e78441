/*
 * Holds the layout of one vehicle as two-dimensional positions for its case, two back wheels, six
 * side wheels and shadow, plus scale values for the back wheels, the side wheels and the shadow.
 * Each value is written through a setter that returns the same object, so a full record can be
 * built in one chained expression, and is read back through the matching getter. Nothing here is
 * computed or checked. A position that no setter has touched reads as null, and an unset scale
 * reads as 0.0f.
 */
package com.ElteTec.DataMangerVehicles;

import com.ElteTec.carwash.Vector2DY;

/**
 * A plain mutable record: each getter returns the stored Vector2DY reference as it is, with no
 * copy made here, so every holder of this object sees the same vectors.
 */
public class DataItemVehiclesY {

    private Vector2DY mCaseCenterPosition;
    private Vector2DY mWheelBackLeftCenterPosition;
    private Vector2DY mWheelBackRightCenterPosition;
    /**
     * Six side-wheel positions in left, center and right groups, each with a near and a further
     * variant; in the table built by DataManagerVehiclesY the further x is the near x plus 0.103
     * for the left and center groups of every entry.
     */
    private Vector2DY mWheelLeftNearCenterPosition;
    private Vector2DY mWheelLeftFurtherCenterPosition;
    private Vector2DY mWheelCenterNearCenterPosition;
    private Vector2DY mWheelCenterFurtherCenterPosition;
    private Vector2DY mWheelRightNearCenterPosition;
    private Vector2DY mWheelRightFurtherCenterPosition;

    /**
     * Back wheels and side wheels have separate float scales; as primitives they start at 0.0f,
     * not null, when no setter is called.
     */
    private float mWheelBackScale;
    private float mWheelScale;

    /**
     * Shadow scale is a vector, so its two axes are scaled independently, for example 0.99 by 1.4
     * in most table entries.
     */
    private Vector2DY mShadowScale;
    private Vector2DY mShadowPosition;

    public Vector2DY fGetCaseCenterPosition()
    {
        return mCaseCenterPosition;
    }

    public Vector2DY fGetWheelBackLeftCenterPosition()
    {
        return mWheelBackLeftCenterPosition;
    }

    public Vector2DY fGetWheelBackRightCenterPosition()
    {
        return mWheelBackRightCenterPosition;
    }

    public Vector2DY fGetWheelLeftNearCenterPosition()
    {
        return mWheelLeftNearCenterPosition;
    }

    public Vector2DY fGetWheelLeftFurtherCenterPosition()
    {
        return mWheelLeftFurtherCenterPosition;
    }

    public Vector2DY fGetWheelCenterNearCenterPosition()
    {
        return mWheelCenterNearCenterPosition;
    }

    public Vector2DY fGetWheelCenterFurtherCenterPosition()
    {
        return mWheelCenterFurtherCenterPosition;
    }

    public Vector2DY fGetWheelRightNearCenterPosition()
    {
        return mWheelRightNearCenterPosition;
    }

    public Vector2DY fGetWheelRightFurtherCenterPosition()
    {
        return mWheelRightFurtherCenterPosition;
    }

    public float fGetWheelBackScale()
    {
        return mWheelBackScale;
    }

    public float fGetWheelScale()
    {
        return mWheelScale;
    }

    public Vector2DY fGetShadowScale()
    {
        return mShadowScale;
    }

    public Vector2DY fGetShadowPosition()
    {
        return mShadowPosition;
    }

    /**
     * Each setter stores its argument as given, null included, and returns this so the calls
     * chain; the order of calls does not matter because no setter reads another field.
     */
    public DataItemVehiclesY fSetCaseCenterPosition(Vector2DY caseCenterPosition)
    {
        mCaseCenterPosition = caseCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelBackLeftCenterPosition(Vector2DY wheelBackLeftCenterPosition)
    {
        mWheelBackLeftCenterPosition = wheelBackLeftCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelBackRightCenterPosition(Vector2DY wheelBackRightCenterPosition)
    {
        mWheelBackRightCenterPosition = wheelBackRightCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelLeftNearCenterPosition(Vector2DY wheelLeftNearCenterPosition)
    {
        mWheelLeftNearCenterPosition = wheelLeftNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelLeftFurtherCenterPosition(Vector2DY wheelLeftFurtherCenterPosition)
    {
        mWheelLeftFurtherCenterPosition = wheelLeftFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelCenterNearCenterPosition(Vector2DY wheelCenterNearCenterPosition)
    {
        mWheelCenterNearCenterPosition = wheelCenterNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelCenterFurtherCenterPosition(Vector2DY wheelCenterFurtherCenterPosition)
    {
        mWheelCenterFurtherCenterPosition = wheelCenterFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelRightNearCenterPosition(Vector2DY wheelRightNearCenterPosition)
    {
        mWheelRightNearCenterPosition = wheelRightNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelRightFurtherCenterPosition(Vector2DY wheelRightFurtherCenterPosition)
    {
        mWheelRightFurtherCenterPosition = wheelRightFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelBackScale(float wheelBackScale)
    {
        mWheelBackScale = wheelBackScale;
        return this;
    }

    public DataItemVehiclesY fSetWheelScale(float wheelScale)
    {
        mWheelScale = wheelScale;
        return this;
    }

    public DataItemVehiclesY fSetShadowScale(Vector2DY shadowScale)
    {
        mShadowScale = shadowScale;
        return this;
    }

    public DataItemVehiclesY fSetShadowPosition(Vector2DY shadowPosition)
    {
        mShadowPosition = shadowPosition;
        return this;
    }
}
