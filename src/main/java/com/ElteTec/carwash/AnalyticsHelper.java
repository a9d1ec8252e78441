/*
 * Translates a numeric car id into a fixed lowercase name string through one switch, with no
 * shared state.
 */
package com.ElteTec.carwash;

public class AnalyticsHelper {

    public static String GetCarPictureNameBy(int dressUpCarId) {
        // Starts empty so any id without a case, such as -1 or 9, falls through the switch and
        // returns an empty string rather than null.
        String dress_car_event_name = "";
        // Ids 0 through 8 each select one name; for example, id 5 yields sport_car and id 0 yields
        // fire_truck.
        switch (dressUpCarId) {
            case 0: {
                dress_car_event_name = "fire_truck";
                break;
            }
            case 1: {
                dress_car_event_name = "truck";
                break;
            }
            case 2: {
                dress_car_event_name = "ambulance_car";
                break;
            }
            case 3: {
                dress_car_event_name = "police_car";
                break;
            }
            case 4: {
                dress_car_event_name = "taxi";
                break;
            }
            case 5: {
                dress_car_event_name = "sport_car";
                break;
            }
            case 6: {
                dress_car_event_name = "dump_truck";
                break;
            }
            case 7: {
                dress_car_event_name = "hummer";
                break;
            }
            case 8: {
                dress_car_event_name = "off_road_car";
                break;
            }
        }
        return dress_car_event_name;
    }

}
