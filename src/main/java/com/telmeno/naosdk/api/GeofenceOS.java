/*
 * Immutable record of one geofence: an integer site id, a name and code, a latitude/longitude pair
 * stored as floats, a radius and a location timeout. All are set once by the constructor and
 * exposed through getters and toString.
 */
package com.telmeno.naosdk.api;

public final class GeofenceOS {
    final int siteId;
    final String name;
    final String code;
    /**
     * Coordinates are floats and keep about seven significant digits; the constructor takes float,
     * so a caller holding doubles must cast them explicitly.
     */
    final float lat;
    final float lon;
    final int radius;
    final int locationTimeout;

    public GeofenceOS(final int siteId, final String name, final String code, final float lat,
        final float lon, final int radius, final int locationTimeout) {
        this.siteId = siteId;
        this.name = name;
        this.code = code;
        this.lat = lat;
        this.lon = lon;
        this.radius = radius;
        this.locationTimeout = locationTimeout;
    }

    public String getCode() {
        return this.code;
    }

    public float getLat() {
        return this.lat;
    }

    public int getLocationTimeout() {
        return this.locationTimeout;
    }

    public float getLon() {
        return this.lon;
    }

    public String getName() {
        return this.name;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getSiteId() {
        return this.siteId;
    }

    @Override
    public String toString() {
        // Floats are appended with Float.toString, so a latitude given as 48.85f appears as 48.85.
        return "GeofenceOS{" + "siteId=" + this.siteId + ',' +
                "name=" + this.name + ',' +
                "code=" + this.code + ',' +
                "lat=" + this.lat + ',' +
                "lon=" + this.lon + ',' +
                "radius=" + this.radius + ',' +
                "locationTimeout=" + this.locationTimeout + '}';
    }
}
