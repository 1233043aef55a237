package app.ble2;

import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.compose.runtime.SensorRecord;

import app.nao.BleUuid;

import com.telmeno.helpers.Log;

import util.ByteHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Record layout: total length (2), advertisement count (2), then per advertisement a timestamp
 * (8), an attribute count (1) and attributes as type (1), length (2), value.
 */
public final class AdvertisementSerializer extends SensorRecord {

    public long                    timestamp;
    public Vector<BleAdvertisement> advertisements;

    public AdvertisementSerializer() {
        super(0);
        clearData();
    }

    /**
     * A new list is installed instead of clearing the old one, so anyone still holding the old
     * list keeps its contents.
     */
    public final void clearData() {
        this.timestamp = 0;
        this.advertisements = new Vector<>();
    }

    /** Empties the buffer for a new scan (the same as clearData). */
    public final void initialize() {
        clearData();
    }

    /**
     * Converts the advertisement data into a transmittable format.
     *
     * @return A byte[] corresponding to the advertisements' data, or null on I/O error
     */
    public final byte[] toByteArray() {

        // We determine the byte-stream's length on the way, so we can directly feed it into a byte[]

        // NECESSARY BYTES INDEPENDENT OF CONTENT: ---------------------------------
        // Record total length (2b) + Number of advertisements (2b)
        int totalLength =
                2
                        + 2;

        // ADVERTISEMENT DATA: -----------------------------------------------------
        for (BleAdvertisement a : advertisements) {
            // Each size added in this loop must use the same condition as the matching write
            // below, or the length header will not match the bytes sent.
            String name = a.name;
            HashMap<ParcelUuid, byte[]> serviceData = a.serviceData;
            SparseArray<byte[]> manufacturerData = a.manufacturerData;
            // Timestamp (8b)
            totalLength += 8;
            // Attribute count (1b) + RSSI attribute: type (1b), length (2b), value (2b)
            totalLength +=
                    1
                            + 1 + 2 + 2;

            // Auxiliary Info: Advertised Name
            if (name != null) {
                // writeBytes emits one byte per char (its low 8 bits), so the char count equals
                // the byte count.
                totalLength += 1 + 2 + name.length();
            }
            // Local name
            if (a.localName != null && !a.localName.equalsIgnoreCase("")) {
                totalLength += 1 + 2 + a.localName.length();
            }

            // Service UUIDs
            if (a.serviceUuids != null) {
                for (ParcelUuid pU : a.serviceUuids) {
                    int size = new BleUuid(pU).getSize();
                    if (size > 0) {
                        totalLength += 1 + 2 + size;
                    }
                }
            }
            // Transmit Power Level
            if (a.txPowerLevel != 0) { // 1 = byte
                // A TX power of 0 means "not specified" and is never sent.
                totalLength += 1 + 2 + 1;
            }
            // Manufacturer Data: type (1b) + length (2b) + manufacturer ID (2b) + Data...
            if (manufacturerData != null) {
                for (int i = 0; i<manufacturerData.size(); i++) {
                    byte[] data = manufacturerData.valueAt(i);
                    // e.g. 3 data bytes: 1 type + 2 length + 2 ID + 3 = 8 bytes.
                    totalLength += 1 + 2 + 2 + data.length;
                }
            }
            // Service Data: type (1b) + length (2b) + UUID + Data...
            if (serviceData != null) {
                if(serviceData.keySet() != null) {
                    for (ParcelUuid pU : serviceData.keySet()) {
                        int size = new BleUuid(pU).getSize();
                        byte[] data = serviceData.get(pU);
                        totalLength += 1 + 2 + size + data.length;
                    }
                }
            }
        }

        // Let's build!
        ByteArrayOutputStream baos = new ByteArrayOutputStream(totalLength);
        DataOutputStream out = new DataOutputStream(baos);
        try {

            // 0. Size of stream
            out.writeShort(totalLength);

            // 1. Size of advertisements list
            out.writeShort((short)(advertisements == null ? 0 : advertisements.size()));

            // PROCESS ALL ADVERTISEMENTS
            for (BleAdvertisement adv : this.advertisements) {

                long timestamp = adv.timestamp;
                ArrayList<ParcelUuid> serviceUuids = adv.serviceUuids;
                SparseArray<byte[]> manufacturerData = adv.manufacturerData;
                String name = adv.name;
                HashMap<ParcelUuid, byte[]> serviceData = adv.serviceData;

                // 1. TIMESTAMP of measurement
                out.writeLong(timestamp);

                // 2. Determine number of attributes in current advertisement
                int attrNb = 1; // RSSI
                if (name != null) { attrNb++; } // advname
                if (adv.localName != null && !adv.localName.equalsIgnoreCase("")) {attrNb++; } // localName
                if (serviceUuids != null) { attrNb += serviceUuids.size(); } // service uuids
                if (adv.txPowerLevel != 0) { attrNb++; } // TX power level
                if (serviceData != null) { attrNb += serviceData.size(); } // service data
                if (manufacturerData != null) { attrNb += manufacturerData.size(); } // manufacturer data
                // One byte: a count above 255 keeps only its low 8 bits.
                out.writeByte(attrNb);

                // A. RSSI
                out.writeByte(1);
                out.writeShort(2);
                // The sign is dropped, e.g. -67 dBm is sent as 67.
                out.writeShort(Math.abs(adv.rssi));

                // B. STRING
                // Advertised Name
                if (name != null) {
                    out.writeByte(9);
                    out.writeShort(name.length());
                    out.writeBytes(name);
                }

                // Local name
                if (adv.localName != null && !adv.localName.equalsIgnoreCase("")) {
                    out.writeByte(2);
                    out.writeShort(adv.localName.length());
                    out.writeBytes(adv.localName);
                }

                // C. Service UUIDs
                for (ParcelUuid pU : serviceUuids != null ? serviceUuids : new ArrayList<ParcelUuid>()) {
                    BleUuid adUuid = new BleUuid(pU);
                    int size = adUuid.getSize();
                    out.writeByte(3);
                    out.writeShort(size);
                    out.write(adUuid.toBytes());
                }

                // D. single data

                if (adv.txPowerLevel != 0) { // 1 = byte
                    out.writeByte(4);
                    out.writeShort(1);
                    out.writeByte((byte)adv.txPowerLevel);
                }

                // E. variable data

                // Manufacturer Data (2b)
                for (int i = 0; manufacturerData != null && i<manufacturerData.size(); i++) {
                    int uuid = manufacturerData.keyAt(i);
                    ByteBuffer bb = ByteBuffer.allocate(2);
                    // e.g. ID 0x004C: putShort gives {0x00, 0x4C} (big-endian), and the reverse
                    // below turns it into {0x4C, 0x00}, the same little-endian order as over the
                    // air.
                    bb.putShort((short) uuid);
                    byte[] uuidBytes = bb.array();
                    byte[] data = manufacturerData.valueAt(i);
                    ByteHelper.reverse(uuidBytes);
                    out.writeByte(5);
                    // The length covers the 2 ID bytes plus the payload.
                    out.writeShort(uuidBytes.length + data.length);
                    out.write(uuidBytes);
                    out.write(data);
                }
                // Service Data
                if (serviceData != null) {
                    if(serviceData.keySet() != null) {
                        for (ParcelUuid pU : serviceData.keySet()) {
                            BleUuid adUuid = new BleUuid(pU);
                            int size = adUuid.getSize();
                            int length = serviceData.get(pU).length;
                            // Attribute type depends on the UUID size in bytes
                            byte attribute = 6;
                            // A 2-byte UUID gives 6, 4-byte gives 14, 16-byte gives 15; any other
                            // size also falls back to 6.
                            switch (size) {
                                case 4:
                                    attribute = 14;
                                    break;
                                case 16:
                                    attribute = 15;
                                    break;
                                default:
                                    break;
                            }
                            out.writeByte(attribute);
                            out.writeShort(length + size);
                            out.write(adUuid.toBytes());
                            out.write(serviceData.get(pU));
                        }
                    }
                }
            }

            // A mismatch is only logged; the bytes are still returned.
            if(out.size() != totalLength) {
                Log.alwaysWarn(AdvertisementSerializer.class.getName(), " We only send " + out.size() + "/" + totalLength + " bytes, something's wrong!");
            }
            out.flush();
            out.close();

        } catch (IOException e) {
            // Callers get null instead of a partial record.
            return null;
        }

        return baos.toByteArray();
    }
}
