/*
 * Stand-in for Google Play services location (a host service that cannot be had here): only the
 * members the app calls. Fixes come from Android's own LocationManager, GPS or network provider.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
