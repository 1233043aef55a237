/*
 * Holds a termination remark and optional ids, passed between Android components as a Parcelable.
 * The remark must not be null when read back, because the Parcel constructor asserts it with !!.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ElreRelTerminationRequest(val terminateRequestRemark: String, val ids: List<Long>? = null):
    Parcelable {
    companion object CREATOR : Parcelable.Creator<ElreRelTerminationRequest> {
        override fun createFromParcel(parcel: Parcel): ElreRelTerminationRequest {
            return ElreRelTerminationRequest(parcel)
        }

        override fun newArray(size: Int): Array<ElreRelTerminationRequest?> {
            return arrayOfNulls(size)
        }
    }

    // ids are stored as a presence flag, then the size, then each value
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(terminateRequestRemark)
        if (ids == null) {
            parcel.writeInt(0)
            return
        }
        // For ids [4, 9] this writes 1, 2, 4, 9 after the remark; an empty list writes 1, 0 and
        // reads back as an empty list, not null.
        parcel.writeInt(1)
        parcel.writeInt(ids.size)
        for (id in ids) {
            parcel.writeLong(id)
        }
    }
}
