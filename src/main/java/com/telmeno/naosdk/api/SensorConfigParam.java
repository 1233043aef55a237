/*
 * Immutable configuration for one sensor: a long id, its TSENSORTYPE and two integer delays, set
 * by the constructor and read through getters and toString.
 */
package com.telmeno.naosdk.api;

public final class SensorConfigParam {
    final long id;
    final TSENSORTYPE type;
    final int delayUp;
    final int delayDown;

    /**
     * delayUp comes before delayDown; neither is range-checked, so zero or negative values pass
     * through unchanged.
     */
    public SensorConfigParam(final long id, final TSENSORTYPE type, final int delayUp,
        final int delayDown) {
        this.id = id;
        this.type = type;
        this.delayUp = delayUp;
        this.delayDown = delayDown;
    }

    public int getDelayDown() {
        return this.delayDown;
    }

    public int getDelayUp() {
        return this.delayUp;
    }

    public long getId() {
        return this.id;
    }

    public TSENSORTYPE getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "SensorConfigParam{" + "id=" + this.id + ',' +
                "type=" + this.type + ',' +
                "delayUp=" + this.delayUp + ',' +
                "delayDown=" + this.delayDown + '}';
    }
}
