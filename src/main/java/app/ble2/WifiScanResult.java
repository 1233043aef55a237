/*
 * Holds one Wi-Fi scan entry and packs it into a fixed-order big-endian binary record through
 * DataOutputStream. reset restores placeholder values, and toString gives a short log form.
 * toBytes reads the lengths of ssid and bssid, so both must be set, for example by reset, before
 * it is called.
 */
package app.ble2;

import androidx.compose.runtime.SensorRecord;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class WifiScanResult extends SensorRecord {
    public String bssid;
    public String ssid;
    public long timestamp;
    public byte flags;
    public int rssi;

    public final void reset() {
        timestamp = 0L;
        flags = 0;
        ssid = "UNKNOWN";
        bssid = "000000000000";
        rssi = 0;
    }

    public final byte[] toBytes() {
        DataOutputStream DataOutputStream;
        // 61 bytes is the largest record: 8 for the timestamp, 4 for the flag word, 12 for the
        // bssid, 2 for the length, 32 for the ssid, 1 for flags and 2 for rssi.
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(61);
        try {
            DataOutputStream = new DataOutputStream(localByteArrayOutputStream);
            DataOutputStream.writeLong(timestamp);
            // flags is written twice: here as an int collapsed to 0 or 1, and again as its raw
            // byte after the ssid.
            DataOutputStream.writeInt(this.flags == 0 ? 0 : 1);
            // A bssid that is not exactly 12 characters long is replaced, so the field is always
            // 12 bytes wide.
            DataOutputStream.writeBytes(this.bssid.length() == 12 ? this.bssid : "000000000000");
            if (this.ssid.length() > 32) {
                // Truncation changes the field itself, so the object keeps the shortened ssid
                // after serialization.
                this.ssid = this.ssid.substring(0, 32);
            }
            DataOutputStream.writeShort((short) this.ssid.length());
            DataOutputStream.writeBytes(this.ssid);
            DataOutputStream.writeByte(flags);
            // Only the magnitude is kept, so an rssi of -67 is written as 67.
            DataOutputStream.writeShort((short) Math.abs(this.rssi));
            DataOutputStream.flush();
            DataOutputStream.close();
            return localByteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("{SSID : ").append(this.ssid).append(" }{BSSID : ").append(bssid).append(" }{RSSI : ").append(rssi).append(" }").toString();
    }

    public WifiScanResult() {
        super(0);
    }
}
