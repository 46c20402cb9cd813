/*
 * Immutable latitude and longitude pair that PreferenceStorage writes and reads back as the last
 * known position.
 */
package com.example.appshell.data.prefs;

public class LatLon {
    private final double lat;
    private final double lon;

    public LatLon(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
