/*
 * Carries a commencement date, a car park id and a renew flag, and flattens them into a Parcel in
 * a fixed order. CREATOR reads them back in that same order.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SpEndMonthsRequest(
    val commencementDate: String,
    val carParkId: Long,
    val isRenew: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(commencementDate)
        dest.writeLong(carParkId)
        // isRenew is written as 1 or 0, and createFromParcel turns any nonzero int back into true.
        dest.writeInt(if (isRenew) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpEndMonthsRequest> {
            override fun createFromParcel(parcel: Parcel): SpEndMonthsRequest {
                return SpEndMonthsRequest(
                    commencementDate = parcel.readString()!!,
                    carParkId = parcel.readLong(),
                    isRenew = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SpEndMonthsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
