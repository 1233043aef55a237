/*
 * Writes an int, then a double, to the parcel; a reader must take them in the same order.
 */
package app.parcel;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeIntAndDouble(Parcel out, int intValue, Double doubleValue) {
        out.writeInt(intValue);
        // A null Double throws NullPointerException here, after the int has already been written.
        out.writeDouble(doubleValue.doubleValue());
    }
}
