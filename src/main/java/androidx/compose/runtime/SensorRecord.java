package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.List;

import advertising.AdStructure;

/**
 * Not Compose: the base that R8 merged the BLE, Wi-Fi and cell records into, with the AD
 * structure list helpers (see docs/scrambled-names.md). The int names which record a merged
 * class was.
 */
public class SensorRecord {

    public SensorRecord(int kind) {
    }

    /** The first structure of the given AD type, or null. */
    public static AdStructure firstOfType(List<AdStructure> structures, int type) {
        for (AdStructure structure : structures) {
            if (structure.type == type) {
                return structure;
            }
        }
        return null;
    }

    /** Every structure of the given AD type, in order. */
    public static List<AdStructure> allOfType(List<AdStructure> structures, int type) {
        List<AdStructure> found = new ArrayList<>();
        for (AdStructure structure : structures) {
            if (structure.type == type) {
                found.add(structure);
            }
        }
        return found;
    }
}
