/*
 * Holds a PayNow QR string, its expiry date as a string and a price, read from JSON by Gson and
 * passed between Android components as a Parcel. equals, hashCode and toString are written out by
 * hand and cover all three fields, including the private expiry. The parcel layout is two strings,
 * then a flag int and, when the flag is 1, the price as a double.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayNowInfo(
    @SerializedName("payNowQr")
    val payNowQr: String?,
    @SerializedName("payNowQrExpiryDate")
    private val payNowQrExpiryDate: String?,
    @SerializedName("price")
    val price: Double?
) : Parcelable {
    constructor(): this(null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayNowInfo) return false
        if (payNowQr != other.payNowQr) return false
        if (payNowQrExpiryDate != other.payNowQrExpiryDate) return false
        if (price != other.price) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value gives 0, so an instance whose fields are all null
        // hashes to 0 through the 31-multiplier chain.
        var result = payNowQr.hashCode()
        result = 31 * result + payNowQrExpiryDate.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String =
        StringBuilder("PayNowInfo(payNowQr=")
            .append(payNowQr)
            .append(", payNowQrExpiryDate=")
            .append(payNowQrExpiryDate)
            .append(", price=")
            .append(price)
            .append(')')
            .toString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payNowQr)
        dest.writeString(payNowQrExpiryDate)

        // A null price writes only the 0 flag; createFromParcel reads a double only after a
        // nonzero flag, which keeps both sides aligned.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(0x1)
            dest.writeDouble(price)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayNowInfo> = PayNowInfoCreator()
    }

    class PayNowInfoCreator: Parcelable.Creator<PayNowInfo> {
        override fun createFromParcel(parcel: Parcel?): PayNowInfo? {
            return parcel!!.run {
                val payNowQr = readString()
                val payNowQrExpiryDate = readString()
                val hasPrice = readInt()
                val price = if (hasPrice == 0) null else readDouble()

                PayNowInfo(payNowQr, payNowQrExpiryDate, price)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<PayNowInfo>(size)
    }
}
