/*
 * Holds one online payment's link, link expiry, tax rate, subtotal, tax, total, monthly rate and
 * duration in months, and flattens it into an Android Parcel. writeToParcel writes the nine fields
 * in a fixed order and OnlinePaymentInfoCreator reads them back in that same order, so the two
 * must change together.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SPOnlinePaymentInfo(
    val id: Long = 0L,
    val paymentUrl: String = "",
    val paymentUrlExpiryDate: Long,
    val taxRate: Double = 0.0,
    val subtotal: Double = 0.0,
    val tax: Double = 0.0,
    val total: Double = 0.0,
    val monthlyRate: Double = 0.0,
    val totalDurationInMonth: Double = 0.0
): Parcelable {

    /**
     * No field is nullable, so no presence flags are needed. Swapping two double writes would not
     * fail, but the reader would then hand back, say, tax as total.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(paymentUrl)
        dest.writeLong(paymentUrlExpiryDate)
        dest.writeDouble(taxRate)
        dest.writeDouble(subtotal)
        dest.writeDouble(tax)
        dest.writeDouble(total)
        dest.writeDouble(monthlyRate)
        dest.writeDouble(totalDurationInMonth)
    }

    override fun describeContents(): Int {
        return 0
    }

    class OnlinePaymentInfoCreator : Parcelable.Creator<SPOnlinePaymentInfo> {
        override fun createFromParcel(parcel: Parcel): SPOnlinePaymentInfo {
            return SPOnlinePaymentInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SPOnlinePaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SPOnlinePaymentInfo> = OnlinePaymentInfoCreator()
    }
}
