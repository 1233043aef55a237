/*
 * Writes an int then a long, so a reader must use that order; a null Long throws
 * NullPointerException on unboxing.
 */
package app.util.builders;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeIntAndLong(Parcel parcel, int value, Long l) {
        parcel.writeInt(value);
        parcel.writeLong(l);
    }
}
