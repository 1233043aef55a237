/*
 * Carries a floor plan's optional id and path across a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, or every later value
 * shifts.
 */
package com.jalletia.one.config.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FloorPlan(
    val id: Long? = null,
    val fullPath: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {

        // A leading int marks whether the nullable id follows
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // The path follows the id block, so the reader takes it only after the flag and the
        // optional long.
        dest.writeString(fullPath)
    }

    companion object CREATOR : Parcelable.Creator<FloorPlan> {
        override fun createFromParcel(parcel: Parcel): FloorPlan {

            // Named arguments are evaluated top to bottom: a flag of 0 gives a null id and no long
            // is read, any other flag reads the long, and then the path string.
            return FloorPlan(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                fullPath = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FloorPlan?> {
            return arrayOfNulls(size)
        }
    }
}
