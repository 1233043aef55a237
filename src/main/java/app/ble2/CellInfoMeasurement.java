package app.ble2;

import androidx.compose.runtime.SensorRecord;

import com.telmeno.helpers.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Record layout: total length (2), cell count (2), then per cell a timestamp (8), a registered
 * flag (1), an attribute count (1) and attributes as type (1), length (2), value.
 */
public final class CellInfoMeasurement extends SensorRecord {

    public ArrayList<CellInfoEntry> cellInfos;

    public CellInfoMeasurement() {
        super(0);
    }

    /**
     * Converts the cell info entries into a transmittable format.
     *
     * @return A byte[] corresponding to the cell info data, or null on I/O error
     */
    public final byte[] serialize() {

        // We determine the byte-stream's length on the way, so we can directly feed it into a byte[]

        // NECESSARY BYTES INDEPENDENT OF CONTENT: ---------------------------------
        // Record total length (2b) + Number of cell entries (2b)
        int totalLength =
                2
                        + 2;

        // CELL DATA: --------------------------------------------------------------
        for (CellInfoEntry c : cellInfos) {
            // Timestamp (8b)
            totalLength += 8;
            // Registered (1b)
            totalLength += 1;
            // Attribute count (1b) + RSSI (1b + 2b + 2b) + cell id, psc and area code (1b + 2b + 4b each)
            totalLength +=
                    1
                            + 5
                            + 3 * 7;


            // Network name
            if (c.networkName != null && !c.networkName.equalsIgnoreCase("")) {
                // The char count is used as the byte count, because writeBytes writes one byte per
                // char.
                totalLength += 1 + 2 + c.networkName.length();
            }

            // PLMN
            if (c.plmn != null && !c.plmn.equalsIgnoreCase("")) {
                totalLength += 1 + 2 + c.plmn.length();
            }

        }

        // Let's build!
        ByteArrayOutputStream baos = new ByteArrayOutputStream(totalLength);
        // A cell without network name or PLMN takes 8+1+1+5+3*7 = 36 bytes, so one such cell gives
        // a 40-byte record; each non-empty string adds 3 + its length.
        DataOutputStream out = new DataOutputStream(baos);
        try {

            // 0. Size of stream
            out.writeShort(totalLength);

            // 1. Size of cell info list
            out.writeShort((short)(cellInfos == null ? 0 : cellInfos.size()));

            // PROCESS ALL CELLS
            for (CellInfoEntry cell : this.cellInfos) {

                long timestamp = cell.timestamp;
                String networkName = cell.networkName;
                String plmn = cell.plmn;

                // 1. TIMESTAMP of measurement
                out.writeLong(timestamp);

                // 1.1 Registered
                out.writeByte(cell.registered ? 1: 0);

                // 2. Determine number of attributes in current cell entry
                int attrNb =
                        1 // RSSI
                        + 1 // Area Code
                        + 1 // Cell id
                        + 1; // PSC
                if (networkName != null && !networkName.equalsIgnoreCase("")) { attrNb++; } // Network Name
                if (plmn != null && !plmn.equalsIgnoreCase("")) { attrNb++; } // PLMN
                // The count must follow the same non-empty checks as the string attributes written
                // below.
                out.writeByte(attrNb);

                // A. RSSI
                out.writeByte(1);
                out.writeShort(2);
                // The sign is dropped, e.g. -95 dBm is sent as 95.
                out.writeShort(Math.abs(cell.signalDbm));

                // Cell Id
                out.writeByte((byte) 3);
                out.writeShort(4);
                out.writeInt(cell.cellId);

                // PSC
                out.writeByte((byte) 4);
                out.writeShort(4);
                out.writeInt(cell.psc);

                // Area Code
                out.writeByte((byte) 5);
                out.writeShort(4);
                out.writeInt(cell.areaCode);

                // B. STRING
                if (networkName != null && !networkName.equalsIgnoreCase("")) {
                    // Type 2 is network name and type 6 is PLMN, written only when non-empty.
                    out.writeByte(2);
                    out.writeShort(networkName.length());
                    out.writeBytes(networkName);
                }

                // PLMN
                if (plmn != null && !plmn.equalsIgnoreCase("")) {
                    out.writeByte((byte) 6);
                    out.writeShort(plmn.length());
                    out.writeBytes(plmn);
                }

            }

            // A mismatch is only logged; the bytes are still returned.
            if(out.size() != totalLength) {
                Log.alwaysWarn("CellInfoMeasurement", " We only send " + out.size() + "/" + totalLength + " bytes, something's wrong!");
            }

        } catch (IOException e) {
            return null;
        }

        return baos.toByteArray();
    }

    @Override
    public final String toString() {
        // Logs every cell at warn level as a side effect and always returns an empty string.
        for (CellInfoEntry cell : this.cellInfos) {
            // DEBUG
            Log.alwaysWarn(
                    "CellInfoMeasurement",
                    "CellInfo : [" + cell.networkName + "] : " +
                            " id:"+cell.cellId + " psc:" + cell.psc + " [" + cell.signalDbm +"dbm]" +
                            "...Reigstred : " + cell.registered
            );
        }
        return "";
    }
}
