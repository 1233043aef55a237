/*
 * Immutable snapshot of one position estimate: a long timestamp, x/y/z coordinates, horizontal
 * accuracy, heading and speed as doubles, and flags for being on the graph and being indoors.
 * Fields are set once in the constructor; getters and toString only read them.
 */
package com.telmeno.naosdk.api;

public final class LocationFix {
    final long time;
    final double x;
    final double y;
    final double z;
    final double hrzAccuracy;
    final double heading;
    final double speed;
    final boolean isOnGraph;
    final boolean isIndoor;

    /**
     * Arguments are positional: time, x, y, z, accuracy, heading, speed, then the two flags.
     * Swapping two of the six doubles still compiles, so callers must keep this order.
     */
    public LocationFix(final long time, final double x, final double y, final double z,
        final double hrzAccuracy, final double heading, final double speed, final boolean isOnGraph,
        final boolean isIndoor) {
        this.time = time;
        this.x = x;
        this.y = y;
        this.z = z;
        this.hrzAccuracy = hrzAccuracy;
        this.heading = heading;
        this.speed = speed;
        this.isOnGraph = isOnGraph;
        this.isIndoor = isIndoor;
    }

    public double getHeading() {
        return this.heading;
    }

    public double getHrzAccuracy() {
        return this.hrzAccuracy;
    }

    public boolean getIsIndoor() {
        return this.isIndoor;
    }

    public boolean getIsOnGraph() {
        return this.isOnGraph;
    }

    public double getSpeed() {
        return this.speed;
    }

    public long getTime() {
        return this.time;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    @Override
    public String toString() {
        // Fields are emitted in declaration order, so strings from different fixes line up for
        // comparison, e.g. time=..., x=..., y=... each time.
        return "LocationFix{" + "time=" + this.time + ',' +
                "x=" + this.x + ',' +
                "y=" + this.y + ',' +
                "z=" + this.z + ',' +
                "hrzAccuracy=" + this.hrzAccuracy + ',' +
                "heading=" + this.heading + ',' +
                "speed=" + this.speed + ',' +
                "isOnGraph=" + this.isOnGraph + ',' +
                "isIndoor=" + this.isIndoor + '}';
    }
}
