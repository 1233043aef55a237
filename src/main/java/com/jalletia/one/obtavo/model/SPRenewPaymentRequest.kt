/*
 * Describes a renewal payment for an application id, with an optional pending renewal instance, an
 * end date kept as a string and an optional supporting document file id, and packs it into a
 * Parcel. The two nullable longs use a flag-then-value layout that createFromParcel mirrors
 * exactly.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SPRenewPaymentRequest(
    val calnoLorApplicationId: Long,
    val pendingRenewalInstanceId: Long? = null,
    val endDate: String,
    val supportDocFileId: Long?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(calnoLorApplicationId)
        // Nullable values are preceded by a presence flag: 1 = value follows, 0 = null
        pendingRenewalInstanceId?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        dest.writeString(endDate)
        supportDocFileId?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class RenewPaymentRequestCreator : Parcelable.Creator<SPRenewPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): SPRenewPaymentRequest {
            // Each readInt consumes a presence flag, and only a flag of 1 is followed by a long.
            // For example, supportDocFileId = 7 is written as 1, 7 and read back as 7, while null
            // is written as a lone 0.
            return SPRenewPaymentRequest(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SPRenewPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SPRenewPaymentRequest> = RenewPaymentRequestCreator()
    }
}
