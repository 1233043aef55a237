/*
 * Holds one car park's identity, sync time and lot counts as an immutable value that can pass
 * between Android components in a Parcel. writeToParcel and CarParkingInfoCreator must use the
 * same field order and flag encoding, because a Parcel is read back by position and not by name.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CarParkingInfo (
    val id: Long = 0,
    val active: Boolean? = false,
    val code: String? = null,
    val name: String? = null,
    val epsLotLastSync: Long? = 0,
    val totalLots: Int = 0,
    val availableLots: Int = 0,
    val carParkFull: Boolean = false
    ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            // Nullable values are written with a leading presence flag
            if (active == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans are stored as ints, and the reader turns any nonzero int back into
                // true.
                writeInt(if (active) 1 else 0)
            }
            writeString(code)
            writeString(name)
            if (epsLotLastSync == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(epsLotLastSync)
            }
            writeInt(totalLots)
            writeInt(availableLots)
            writeInt(if (carParkFull) 1 else 0)
        }
    }

    class CarParkingInfoCreator : Parcelable.Creator<CarParkingInfo> {
        /**
         * Reads fields in the order writeToParcel wrote them. For active, a flag of 0 gives null
         * and otherwise the next int is the value, so the ints 1, 0 decode to false.
         */
        override fun createFromParcel(parcel: Parcel) = CarParkingInfo(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CarParkingInfo?> = arrayOfNulls(size)
    }

    companion object {
        private val NA = CarParkingInfo()

        @JvmField
        val CREATOR: Parcelable.Creator<CarParkingInfo> = CarParkingInfoCreator()
    }
}
