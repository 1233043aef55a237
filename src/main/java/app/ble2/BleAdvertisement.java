package app.ble2;

import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.compose.runtime.SensorRecord;

import advertising.AdStructure;

import app.nao.BleUuid;

import com.telmeno.helpers.Log;

import util.AdStructureList;
import util.ByteHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** Represents one Bluetooth Low Energy advertisement, as retrieved during a scan */
public final class BleAdvertisement {
    /** Timestamp of initial detection */
    public final long                   timestamp;
    /** Advertised name (Bluetooth device name) */
    public final String                 name;
    /** Signal strength when detected */
    public final int                    rssi;
    /** List of advertised service UUIDs */
    public final ArrayList<ParcelUuid>  serviceUuids;
    /** Transmit power level (0 = not specified) */
    public int                          txPowerLevel;
    /** Local name (as specified in advertising data) */
    public String                       localName;
    /** List of data associated to an advertised service */
    public final HashMap<ParcelUuid, byte[]> serviceData;
    /** List of data associated to an advertised manufacturer ID */
    public final SparseArray<byte[]>    manufacturerData;

    /**
     * Prepares a BLE device's advertisement data, which can then be serialized.
     *
     * @param name Advertised name (should be the device's Bluetooth name)
     * @param rssi Device's signal strength at the time of detection
     * @param bytes Advertising data
     */
    public BleAdvertisement(String name, int rssi, byte[] bytes, long timestamp) {
        this.timestamp = timestamp;
        this.name = name;
        this.rssi = rssi;

        manufacturerData = new SparseArray<>();
        serviceData = new HashMap<>();
        serviceUuids = new ArrayList<>();

        // Errors, including null bytes, are logged and not thrown; fields not reached keep their
        // empty, null or 0 values.
        try{
            // A list of all AD structures
            AdStructureList adStructures = new AdStructureList();
            int index = 0;
            // Each AD structure is [length][type][length-1 data bytes], e.g. 02 01 06 gives type
            // 0x01, data {06}, and index moves on by 3.
            while(index < bytes.length) {
                byte length = bytes[index++];
                // A zero length marks the padding after the last structure.
                if(length == 0) {
                    break;
                }
                int adType = bytes[index++] & 0xff;
                // A zero type also ends parsing, and what follows is ignored.
                if (adType == 0) {
                    break;
                }
                try {
                    // A structure running past the end is zero-padded by copyOfRange; only a start
                    // beyond the end throws.
                    byte[] adData = Arrays.copyOfRange(bytes, index, index + length - 1);
                    adStructures.add(new AdStructure(adData, length, adType));
                } catch(ArrayIndexOutOfBoundsException e) {
                    // Rethrown so the outer catch logs it; nothing after the loop is parsed then.
                    throw new UnsupportedOperationException("Advertisement does not respect AD type format, thus cannot be correctly parsed");
                }

                // Increase index by remaining AD structure bytes
                index += length - 1;
            }

            // Complete local name (AD type 0x09)
            AdStructure adStructure = SensorRecord.firstOfType(adStructures, 9);
            // The complete name (0x09) wins over the shortened one (0x08).
            if(adStructure != null) {
                localName = new String(adStructure.data);
            } else {
                // Shortened local name (AD type 0x08)
                adStructure = SensorRecord.firstOfType(adStructures, 8);
                if(adStructure != null) {
                    localName = new String(adStructure.data);
                }
            }

            // TX power level (AD type 0x0A)
            adStructure = SensorRecord.firstOfType(adStructures, 10);
            if(adStructure != null) {
                // Only the first byte is used, read as signed (-128..127). An empty structure
                // throws here and skips every field below.
                txPowerLevel = adStructure.data[0];
            }

            // Manufacturer specific data (AD type 0xFF)
            AdStructureList manufactStructs = new AdStructureList();
            manufactStructs.addAll(SensorRecord.allOfType(adStructures, 255));
            for (AdStructure adata : manufactStructs) {
                byte[] d = adata.data.clone();
                if (d.length > 1) {
                    // The company ID is little-endian, low byte first, e.g. 0x4C 0x00 gives
                    // 0x004C; the rest is its payload.
                    int id = (d[0] & 0xff) + ((d[1] & 0xff) << 8);
                    // SparseArray.append replaces the value when the ID is already present, so a
                    // later structure with the same ID wins.
                    manufacturerData.append(id, Arrays.copyOfRange(d,2,d.length));
                }
            }

            // 16, 32 and 128-bit service UUIDs (complete and incomplete lists)
            AdStructureList svcUuids = new AdStructureList();
            // AD types 2 to 7 are incomplete and complete lists of 16, 32 and 128-bit UUIDs. Only
            // the first keyLength(length) bytes of each structure become a UUID.
            svcUuids.addAll(SensorRecord.allOfType(adStructures, 3));
            svcUuids.addAll(SensorRecord.allOfType(adStructures, 2));
            svcUuids.addAll(SensorRecord.allOfType(adStructures, 5));
            svcUuids.addAll(SensorRecord.allOfType(adStructures, 4));
            svcUuids.addAll(SensorRecord.allOfType(adStructures, 7));
            svcUuids.addAll(SensorRecord.allOfType(adStructures, 6));
            for (AdStructure adata : svcUuids) {
                byte[] e = Arrays.copyOfRange(adata.data,0,AdStructure.keyLength(adata.length));
                // UUIDs arrive little-endian and are reversed to big-endian before building the
                // UUID.
                ByteHelper.reverse(e);
                serviceUuids.add(BleUuid.fromBytes(e));
            }

            // Service data for 16, 32 and 128-bit UUIDs
            AdStructureList svcData = new AdStructureList();
            // AD types 0x16, 0x20 and 0x21 carry service data for 16, 32 and 128-bit UUIDs.
            svcData.addAll(SensorRecord.allOfType(adStructures, 22));
            svcData.addAll(SensorRecord.allOfType(adStructures, 32));
            svcData.addAll(SensorRecord.allOfType(adStructures, 33));
            for (AdStructure adata : svcData) {

                int partDefinitionByte = adata.type;
                byte[] f = adata.data;
                if (partDefinitionByte > AdStructure.keyLength(adata.length)) {
                    byte[] aLength = Arrays.copyOfRange(f,0, AdStructure.keyLength(adata.length));
                    ByteHelper.reverse(aLength);
                    // The key is the leading UUID and the value the bytes after it; a repeated
                    // UUID keeps the last one.
                    serviceData.put(
                            BleUuid.fromBytes(aLength),
                            Arrays.copyOfRange(f, AdStructure.keyLength(adata.length), f.length)
                    );
                }
            }

        } catch (Exception e) {
            Log.alwaysWarn("parseBleDataFromArray:", e.toString());
        }
    }
}
