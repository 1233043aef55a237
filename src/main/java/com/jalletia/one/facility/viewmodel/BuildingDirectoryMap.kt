/*
 * Pairs an optional office centre uuid with an optional BuildingDirectory and parcels both. The
 * string goes first, then a 0/1 flag, then the directory's own fields when the flag is 1, and
 * createFromParcel reads them back in that same order.
 */
package com.jalletia.one.facility.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.facility.model.BuildingDirectory

@Keep
internal data class BuildingDirectoryMap(
    val officeCentreUuid: String? = null,
    val directory: BuildingDirectory? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so a missing uuid needs no
        // flag of its own.
        dest.writeString(officeCentreUuid)

        // A leading 0/1 flag marks whether a directory follows
        if (directory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            directory.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BuildingDirectoryMap> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            BuildingDirectoryMap(
                readString(),
                when (readInt()) {
                    // Only 0 means absent; any other flag value leads to reading a directory.
                    0 -> null
                    else -> BuildingDirectory.CREATOR.createFromParcel(this)
                }
            )
        }

        override fun newArray(size: Int): Array<BuildingDirectoryMap?> {
            return arrayOfNulls(size)
        }
    }
}
