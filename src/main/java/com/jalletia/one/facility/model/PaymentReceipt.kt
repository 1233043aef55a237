/*
 * Holds a payment receipt's id, number and file name, and carries the three across a Parcel in
 * declaration order through writeValue and readValue. receiptId simply returns id.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class PaymentReceipt(
    val id: Long? = null,
    val receiptNo: String? = null,
    val fileName: String? = null
) : Parcelable {
    /** The id the receipt PDF is generated for. */
    val receiptId: Long? get() = id

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only id is parcelled. receiptId is a getter over id, so it gives the same value again
        // once the object is read back.
        dest.writeValue(id)
        dest.writeValue(receiptNo)
        dest.writeValue(fileName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentReceipt> {
            override fun createFromParcel(p: Parcel): PaymentReceipt {
                val l = PaymentReceipt::class.java.classLoader
                return PaymentReceipt(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<PaymentReceipt?> = arrayOfNulls(size)
        }
    }
}
