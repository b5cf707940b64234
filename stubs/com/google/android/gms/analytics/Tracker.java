/*
 * Stand-in for Google Play services' analytics tracker: there is no server, so each hit is logged.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /**
     * Logged here, never dispatched.
     */
    public void send(Map<String, String> hit) {
        Log.i("GoogleAnalytics", "hit for " + trackingId + ": " + hit);
    }
}
