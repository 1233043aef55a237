/*
 * Carries a payment method name and the id of a supporting document file as a Parcelable. The
 * string is written and read first, then the long.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SPPaymentRequest(
    val paymentMethod: String,
    val supportDocFileId: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethod)
        dest.writeLong(supportDocFileId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PaymentRequestCreator : Parcelable.Creator<SPPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): SPPaymentRequest {
            // Only a non-null method string is ever written, so the !! turns a null here into an
            // immediate exception rather than a broken object.
            return SPPaymentRequest(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SPPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SPPaymentRequest> = PaymentRequestCreator()
    }
}
