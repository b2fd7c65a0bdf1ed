/*
 * Single-method callback, taking no arguments, for reporting that internet access is unavailable.
 */
package com.torvavia.amis.rest;

public interface InternetConnectionListener {
    void onInternetUnavailable();
}
