/*
 * Immutable record of one beacon sighting: a timestamp, a bssid held as a long, an int signal
 * strength, and telemetry, mac and ibeacon strings. All are set once and read through getters.
 */
package com.telmeno.naosdk.api;

public final class LoggerBeaconData {
    final long timestamp;
    /**
     * bssid and mac are stored separately and never cross-checked, so the two can disagree.
     */
    final long bssid;
    final int rssi;
    final String telemetry;
    final String mac;
    final String ibeacon;

    public LoggerBeaconData(final long timestamp, final long bssid, final int rssi,
        final String telemetry, final String mac, final String ibeacon) {
        this.timestamp = timestamp;
        this.bssid = bssid;
        this.rssi = rssi;
        this.telemetry = telemetry;
        this.mac = mac;
        this.ibeacon = ibeacon;
    }

    public long getBssid() {
        return this.bssid;
    }

    public String getIbeacon() {
        return this.ibeacon;
    }

    public String getMac() {
        return this.mac;
    }

    public int getRssi() {
        return this.rssi;
    }

    public String getTelemetry() {
        return this.telemetry;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        // The long bssid is printed in decimal, not in the colon-separated form a mac string may
        // use.
        return "LoggerBeaconData{" + "timestamp=" + this.timestamp + ',' +
                "bssid=" + this.bssid + ',' +
                "rssi=" + this.rssi + ',' +
                "telemetry=" + this.telemetry + ',' +
                "mac=" + this.mac + ',' +
                "ibeacon=" + this.ibeacon + '}';
    }
}
