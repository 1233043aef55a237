/*
 * Holds the price breakdown of a booking: booking and hour counts, the hourly rate, subtotal, tax,
 * discount, the payable total, and whether payment is required. All fifteen fields go through
 * writeValue in declaration order and come back through readValue in that order.
 * discountUnitObject is derived from discountUnit each time it is read and is not parcelled
 * itself.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.facility.constants.DiscountUnit

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class PaymentDetails(
    val noOfBooking: Long? = null,
    val bookedHourPerBooking: Float = 0f,
    val totalBookedHour: Float = 0f,
    val currencySymbol: String? = null,
    val perHourRate: Double? = null,
    val totalCharged: Double? = null,
    val subtotal: Double? = null,
    val taxRate: Float = 0f,
    val tax: Double? = null,
    val totalPayable: Double? = null,
    val discount: Double? = null,
    val discountUnit: String? = null,
    val discountRate: Float? = null,
    val discountRateCap: Float? = null,
    val requirePayment: Boolean? = null
) : Parcelable {
    /**
     * Looks up the discountUnit string in DiscountUnit.mapName. The result is null when
     * discountUnit is null or the lookup finds nothing.
     */
    val discountUnitObject: DiscountUnit? get() = discountUnit?.let { DiscountUnit.mapName[it] }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(noOfBooking)
        // The three Float fields that default to 0f (bookedHourPerBooking, totalBookedHour and
        // taxRate) are never null, so they are written as real numbers and the reader casts them
        // to non-null Float.
        dest.writeValue(bookedHourPerBooking)
        dest.writeValue(totalBookedHour)
        dest.writeValue(currencySymbol)
        dest.writeValue(perHourRate)
        dest.writeValue(totalCharged)
        dest.writeValue(subtotal)
        dest.writeValue(taxRate)
        dest.writeValue(tax)
        dest.writeValue(totalPayable)
        dest.writeValue(discount)
        dest.writeValue(discountUnit)
        // discountRate and discountRateCap are nullable Floats, unlike taxRate, so their casts on
        // the reading side keep the question mark.
        dest.writeValue(discountRate)
        dest.writeValue(discountRateCap)
        dest.writeValue(requirePayment)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetails> {
            override fun createFromParcel(p: Parcel): PaymentDetails {
                val l = PaymentDetails::class.java.classLoader
                return PaymentDetails(
                p.readValue(l) as Long?,
                p.readValue(l) as Float,
                p.readValue(l) as Float,
                p.readValue(l) as String?,
                p.readValue(l) as Double?,
                p.readValue(l) as Double?,
                p.readValue(l) as Double?,
                p.readValue(l) as Float,
                p.readValue(l) as Double?,
                p.readValue(l) as Double?,
                p.readValue(l) as Double?,
                p.readValue(l) as String?,
                p.readValue(l) as Float?,
                p.readValue(l) as Float?,
                p.readValue(l) as Boolean?
                )
            }

            override fun newArray(size: Int): Array<PaymentDetails?> = arrayOfNulls(size)
        }
    }
}
