/*
 * Holds a QR code string with its validTo value, and carries both across a Parcel by writing them
 * through writeValue and reading them back in that order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class QrCode(
    val qrCode: String? = null,
    val validTo: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(qrCode)
        // validTo is a boxed Long, so a missing validTo is still null after reading rather than
        // becoming 0.
        dest.writeValue(validTo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrCode> {
            override fun createFromParcel(p: Parcel): QrCode {
                val l = QrCode::class.java.classLoader
                return QrCode(
                p.readValue(l) as String?,
                p.readValue(l) as Long?
                )
            }

            override fun newArray(size: Int): Array<QrCode?> = arrayOfNulls(size)
        }
    }
}
