/*
 * Packs a timestamp and an optional Android Location into a fixed-order big-endian byte record.
 * Without a location it writes the same layout with a zero-length provider and zeroed fields, so
 * both cases yield 30 bytes plus the provider length.
 */
package app.ble2;

import android.location.Location;

import androidx.compose.runtime.SensorRecord;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class LocationPayload extends SensorRecord {

    public long     timestamp;
    public Location location;

    public LocationPayload() {
        super(0);
    }

    /**
     * Converts this location into a transmittable format.
     *
     * @return A byte[] corresponding to the Location data
     */
    public byte[] toByteArray() {

        Location loc = this.location;

        // 24 is only the starting capacity; the buffer grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(24);

        DataOutputStream out = new DataOutputStream(baos);
        try {
            // Timestamp
            out.writeLong(this.timestamp);
            // Latitude and longitude are stored in millionths of a degree and altitude in
            // thousandths. Accuracy is stored in quarter units, so 12.5 becomes 50. Speed and
            // bearing are stored in hundredths, with 65535 when absent.
            if (loc != null) {
                // Provider
                if(loc.getProvider() == null) return null;
                // The length prefix counts chars; writeBytes then writes the low byte of each
                // char.
                out.writeShort((short)loc.getProvider().length());
                out.writeBytes(loc.getProvider());
                // Latitude
                out.writeInt((int) Math.round(loc.getLatitude()*1000000));
                // Longitude
                out.writeInt((int) Math.round(loc.getLongitude()*1000000));
                // Altitude
                out.writeInt((int) Math.round(loc.getAltitude()*1000));
                // Precision
                out.writeShort((int) (loc.getAccuracy()*4.0));
                // Vertical accuracy (always 0)
                out.writeShort(0);
                // SPEED
                out.writeShort((int) (loc.hasSpeed() ? loc.getSpeed()*100.0F : 65535.0F));
                // BEARING
                out.writeShort((int) (loc.hasBearing() ? loc.getBearing()*100.0F : 65535.0F));
            }
            else {
                // Without a location: a zero provider length and zeroed fields, 22 bytes after the
                // timestamp.
                out.writeShort(0);
                out.writeInt(0);
                out.writeInt(0);
                out.writeInt(0);
                out.writeShort(0);
                out.writeShort(0);
                out.writeShort(0);
                out.writeShort(0);
            }
            out.flush();
            out.close();
        } catch (IOException e) {
            // Callers get null here, and also when a present location has a null provider.
            return null;
        }
        return baos.toByteArray();
    }
}
