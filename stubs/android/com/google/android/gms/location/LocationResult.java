/*
 * Stand-in for Google Play services location (a host service that cannot be had here): only the
 * members the app calls. Fixes come from Android's own LocationManager, GPS or network provider.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    /**
     * Play services builds these with static create(List) instead.
     */
    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
