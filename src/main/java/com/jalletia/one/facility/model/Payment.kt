/*
 * Holds a payment's method, amount and currency, and carries the three across a Parcel through
 * writeValue and readValue in declaration order, so both methods must list them the same way.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class Payment(
    val paymentMethod: String? = null,
    val amount: Double? = null,
    val currency: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(paymentMethod)
        // amount is written as a boxed Double, so a missing amount is read back as null, not 0.0.
        dest.writeValue(amount)
        dest.writeValue(currency)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(p: Parcel): Payment {
                val l = Payment::class.java.classLoader
                return Payment(
                p.readValue(l) as String?,
                p.readValue(l) as Double?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
        }
    }
}
