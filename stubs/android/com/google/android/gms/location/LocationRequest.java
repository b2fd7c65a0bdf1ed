/*
 * Stand-in for Google Play services location (a host service that cannot be had here): only the
 * members the app calls. Fixes come from Android's own LocationManager, GPS or network provider.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private int priority;
    private long interval;
    private long fastestInterval;

    /**
     * Fields start at zero here, unlike Play services, whose create() defaults to balanced power
     * accuracy.
     */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
    }
}
