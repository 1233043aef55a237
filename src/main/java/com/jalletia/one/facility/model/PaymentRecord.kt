/*
 * Holds one payment entry: its id, status, paid amount, two date strings, method and payment URL.
 * writeToParcel writes the seven fields through writeValue in declaration order, and
 * createFromParcel reads them back in that order, so the two must change together.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class PaymentRecord(
    val id: Long? = null,
    val status: String? = null,
    val paidAmount: Double? = null,
    val paidDate: String? = null,
    val paymentDate: String? = null,
    val paymentMethod: String? = null,
    val paymentUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(status)
        // paidAmount is a boxed Double, so a null survives the trip. paidDate and paymentDate are
        // separate strings, read back in the order they were written.
        dest.writeValue(paidAmount)
        dest.writeValue(paidDate)
        dest.writeValue(paymentDate)
        dest.writeValue(paymentMethod)
        dest.writeValue(paymentUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentRecord> {
            override fun createFromParcel(p: Parcel): PaymentRecord {
                val l = PaymentRecord::class.java.classLoader
                return PaymentRecord(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as Double?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<PaymentRecord?> = arrayOfNulls(size)
        }
    }
}
