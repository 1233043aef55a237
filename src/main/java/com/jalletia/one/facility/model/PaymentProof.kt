/*
 * Holds an uploaded proof of payment with its id, file name and file URL. It carries them across a
 * Parcel by hand, writing them through writeValue and reading them back in the same order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class PaymentProof(
    val id: Long? = null,
    val fileName: String? = null,
    val fileUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is nullable and writeValue keeps nulls, so a missing id comes back as null.
        dest.writeValue(id)
        dest.writeValue(fileName)
        dest.writeValue(fileUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentProof> {
            override fun createFromParcel(p: Parcel): PaymentProof {
                val l = PaymentProof::class.java.classLoader
                return PaymentProof(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<PaymentProof?> = arrayOfNulls(size)
        }
    }
}
