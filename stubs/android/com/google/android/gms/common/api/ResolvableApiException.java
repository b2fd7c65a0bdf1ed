/*
 * Stand-in for Google Play services location (a host service that cannot be had here): only the
 * members the app calls. Fixes come from Android's own LocationManager, GPS or network provider.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/** Resolved by opening the device's location settings. */
public class ResolvableApiException extends Exception {
    private final Intent resolution;

    public ResolvableApiException(Intent resolution) {
        this.resolution = resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Starts the Intent directly, whereas Play services sends the resolution's PendingIntent.
        activity.startActivityForResult(resolution, requestCode);
    }
}
