/*
 * Carries PayNow payment data (a QR string, its expiry date string and an optional price) and
 * passes it through a Parcel. Both strings go first, then a presence flag for the price, and
 * CREATOR reads them in that same order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FacilityBookingPayNowInfoDto(
    val payNowQr : String? = null,
    val payNowQrExpiryDate : String? = null,
    val price : Double? = null
    ): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(payNowQr)
        parcel.writeString(payNowQrExpiryDate)

        // A Double cannot be written as null, so 0 marks a missing price and 1 is followed by the
        // double value, as createFromParcel expects.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacilityBookingPayNowInfoDto> {
            override fun createFromParcel(parcel: Parcel): FacilityBookingPayNowInfoDto {
                return FacilityBookingPayNowInfoDto(
                    payNowQr = parcel.readString(),
                    payNowQrExpiryDate = parcel.readString(),
                    price = if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<FacilityBookingPayNowInfoDto?> {
                return arrayOfNulls(size)
            }
        }
    }

}
