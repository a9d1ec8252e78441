/*
 * Builds a fixed table of nine vehicle layouts when the class is first loaded and lets callers
 * fetch one by its type index. The int constants name the slots of the shared DATA_ITEMS array.
 * The static block fills each slot with a DataItemVehiclesY built through one chain of setters.
 * fGetDataItem is a direct array lookup, so every caller asking for the same index receives the
 * same record object.
 */
package com.ElteTec.DataMangerVehicles;

import com.ElteTec.carwash.Vector2DY;

public class DataManagerVehiclesY {


    /**
     * Type indices run from 0 to 8 with no gaps and double as positions in DATA_ITEMS; a new type
     * needs a new constant, a longer array and a matching entry in the static block, otherwise the
     * lookup returns null or throws.
     */
    public static final int C_FIRE_FIGHTER = 0;
    public static final int C_TRUCK = 1;
    public static final int C_AMBULANCE = 2;
    public static final int C_POLICE = 3;
    public static final int C_TAXI = 4;
    public static final int C_SPORT_CAR = 5;
    public static final int C_TRUCK_2 = 6;
    public static final int C_SUV = 7;
    public static final int C_SUV_2 = 8;


    /**
     * Length 9 matches the constants 0 through 8. The field is public, static and not final, so
     * any code can replace the array or its entries, and such changes show through fGetDataItem.
     */
    public static DataItemVehiclesY[] DATA_ITEMS = new DataItemVehiclesY[9];

    /**
     * Runs once during class initialisation, before any fGetDataItem call can read the array;
     * every one of the nine slots is assigned here, so no lookup of 0 to 8 yields null.
     */
    static
    {
        // Fire fighter: side wheels come in near/further pairs where the further wheel is 0.103
        // greater in x and 0.06 smaller in y, so left near (-0.457, 0.30) gives left further
        // (-0.354, 0.24); the right pair is 0.148 apart in x. The wheel scale is 1.0, and the
        // shadow sits at x = 0 like the case.
        DATA_ITEMS[C_FIRE_FIGHTER] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.06f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.28f, 0.34f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0.09f, 0.34f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.45700002f, 0.3f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.354f, 0.24f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.31300002f, 0.3f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.210f, 0.24f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(0.053f, 0.30f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.201f, 0.24f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.522f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.4f));

        // Truck: same back-wheel positions as the fire fighter, but its side pairs step 0.07 in y
        // (0.33 to 0.26), and its case y of -0.078 is the most negative in the table.
        DATA_ITEMS[C_TRUCK] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.078f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.28f, 0.34f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0.09f, 0.34f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.47599998f, 0.33f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.373f, 0.26f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.26900002f, 0.33f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.16600001f, 0.26f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(0.071f, 0.33f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.219f, 0.26f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.548f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.4f));

        // Ambulance: back wheels sit at y = 0.32 instead of 0.34. Its center pair x values, -0.269
        // and -0.166, match the truck, police, taxi and sport car entries.
        DATA_ITEMS[C_AMBULANCE] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.043f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.28f, 0.32f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0.09f, 0.32f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.356f, 0.27f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.25300002f, 0.20f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.26900002f, 0.27f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.16600001f, 0.20f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(0.031f, 0.27f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.17899999f, 0.20f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.482f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.4f));

        // Police: the first entry with a shadow scale y of 1.2 rather than 1.4, a value it shares
        // only with the taxi.
        DATA_ITEMS[C_POLICE] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.057f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.28f, 0.34f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0.09f, 0.34f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.341f, 0.30f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.238f, 0.23f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.26900002f, 0.30f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.16600001f, 0.23f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(0.006000001f, 0.30f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.154f, 0.23f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.522f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.2f));

        // Taxi: the back right wheel sits at x = 0, and its right pair is 0.162 apart in x (-0.011
        // to 0.151) instead of the 0.148 used by most entries.
        DATA_ITEMS[C_TAXI] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.057f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.25f, 0.34f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0f, 0.34f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.33699998f, 0.30f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.234f, 0.23f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.26900002f, 0.30f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.16600001f, 0.23f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(-0.010999999f, 0.30f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.151f, 0.23f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.522f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.2f));

        // Sport car: its case y of -0.027 is closest to zero, its side-wheel y values (0.22 and
        // 0.15) are the lowest, and its shadow y of 0.452 is the smallest in the table.
        DATA_ITEMS[C_SPORT_CAR] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.027f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.34f, 0.29f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0.09f, 0.29f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.436f, 0.22f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.333f, 0.15f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.26900002f, 0.22f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.16600001f, 0.15f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(0.0f, 0.22f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.148f, 0.15f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.452f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.4f));

        // Truck 2: the back left wheel sits at x = -0.27, and the side pairs step 0.06 in y (0.295
        // to 0.235), the same step as the fire fighter.
        DATA_ITEMS[C_TRUCK_2] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.058f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.27f, 0.34f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0.09f, 0.34f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.421f, 0.295f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.318f, 0.235f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.277f, 0.295f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.174f, 0.235f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(0.012999999f, 0.295f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.161f, 0.235f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.516f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.4f));

        // SUV: its back right wheel x of 0.153 is the largest in the table, and its center pair x
        // values, -0.247 and -0.144, are shared only with SUV 2.
        DATA_ITEMS[C_SUV] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.051f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.3f, 0.31f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0.153f, 0.31f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.391f, 0.27f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.288f, 0.21f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.24700001f, 0.27f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.144f, 0.21f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(0.059f, 0.27f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.207f, 0.21f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.502f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.4f));

        // SUV 2: its right pair is 0.178 apart in x (-0.041 to 0.137), unlike the 0.148 of most
        // entries, and its side wheels use y = 0.31 and 0.25.
        DATA_ITEMS[C_SUV_2] = new DataItemVehiclesY().fSetCaseCenterPosition(Vector2DY.fNewVector(0, -0.062f)).
                fSetWheelBackLeftCenterPosition(Vector2DY.fNewVector(-0.3f, 0.31f)).
                fSetWheelBackRightCenterPosition(Vector2DY.fNewVector(0.063f, 0.31f)).
                fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(-0.371f, 0.310f)).
                fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(-0.268f, 0.250f)).
                fSetWheelCenterNearCenterPosition(Vector2DY.fNewVector(-0.24700001f, 0.310f)).
                fSetWheelCenterFurtherCenterPosition(Vector2DY.fNewVector(-0.144f, 0.250f)).
                fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(-0.040999997f, 0.310f)).
                fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(0.137f, 0.250f)).
                fSetWheelScale(1.0f).fSetShadowPosition(Vector2DY.fNewVector(0, 0.52f)).
                fSetShadowScale(Vector2DY.fNewVector(0.99f, 1.4f));
    }
    /**
     * Returns the shared record for a type constant with no bounds check of its own. A number
     * below 0 or above 8 makes the array access throw ArrayIndexOutOfBoundsException. The record
     * is returned without a copy, so setter calls on it change what every later caller sees.
     */
    public static DataItemVehiclesY fGetDataItem(int number)
    {
        return DATA_ITEMS[number];
    }
}
