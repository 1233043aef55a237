/*
 * Computes a map capacity for an enum's entries, never below the given minimum.
 */
package app.ui4;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.ranges.RangesKt;

public final class EnumMapSizing {
    public static int capacityFor(EnumEntries enumEntries, int i) {
        // The entries' real size goes into mapCapacity, which scales it for the load factor. For
        // example, 12 entries give 17, and a minimum of 16 keeps 17; 3 entries give 5, which a
        // minimum of 16 raises to 16.
        return RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(enumEntries, 10)), i);
    }
}
