/*
 * Holds one QR access code with an optional validity window, user id and office-centre id, and
 * lets it travel between Android components as a Parcelable. Validity times are epoch
 * milliseconds. The computed date properties and toDecryptedString render them as text, the latter
 * after running the code through decodeQrCode. writeToParcel and ParcelCreator must agree field by
 * field on order and on the 0/1 null flags.
 */
package com.jalletia.one.qr.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.qr2.decodeQrCode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
data class QrCode(
    val id: Long,
    val qrCode: String?,
    val validFrom: Long? = null,
    val validTo: Long? = null,
    val userId: Long? = null,
    val officeCentreId: Long? = null

) : Parcelable {

    /** The validity ends as date text, the `validFromDate`/`validToDate` columns of the qrcode table. */
    val validFromDate: String? get() = validFrom?.let { java.util.Date(it).toString() }
    /**
     * Date.toString renders in the device's default time zone, so the text varies by device.
     */
    val validToDate: String? get() = validTo?.let { java.util.Date(it).toString() }

    companion object {
        /**
         * This is the same name the generated database passes to its invalidation tracker and to
         * clearAllTables.
         */
        const val tableName = "qrcode"

        /**
         * JvmField exposes this as the static CREATOR field that Android looks up when
         * unparcelling.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<QrCode> = ParcelCreator()
    }

    /**
     * Builds the line from the decoded copy, not from this object's own fields. Each time shows
     * the raw millis and a formatted form, e.g. null gives validFrom=null (null) and 0 gives
     * validFrom=0 ().
     */
    fun toDecryptedString(): String {
        val decodeQrCode: QrCode = this.decodeQrCode()
        val decryptedId: Long = decodeQrCode.id
        val decryptedOfficeCentreId: Long? = decodeQrCode.officeCentreId
        val decryptedUserId: Long? = decodeQrCode.userId
        val decryptedValidFrom: Long? = decodeQrCode.validFrom

        val normalizedValidFrom = decryptedValidFrom?.let { millis ->
            if (millis != 0L) {
                // Makes a fresh formatter per call, in US locale and the device time zone.
                // SimpleDateFormat is not thread-safe, so none is shared.
                SimpleDateFormat("yyyy.MM.dd-HH:mm:ss.SSS", Locale.US).format(
                    Calendar.getInstance().apply {
                        timeInMillis = millis
                    }.time
                )
            } else ""
        }

        val decryptedValidTo: Long? = decodeQrCode.validTo
        val normalizedValidTo = decryptedValidTo?.let { millis ->
            if (millis != 0L) {
                SimpleDateFormat("yyyy.MM.dd-HH:mm:ss.SSS", Locale.US).format(
                    Calendar.getInstance().apply {
                        timeInMillis = millis
                    }.time
                )
            } else ""
        }

        val decryptedQrCode: String? = decodeQrCode.qrCode
        return "QrCode(id=$decryptedId, " +
                "officeCentreId=$decryptedOfficeCentreId, " +
                "userId=$decryptedUserId, " +
                "validFrom=$decryptedValidFrom ($normalizedValidFrom), " +
                "validTo=$decryptedValidTo ($normalizedValidTo), " +
                "qrCode=$decryptedQrCode)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Long is written as an Int flag: 0 for null, or 1 followed by the value. For
     * example, validFrom=null and validTo=5 writes 0, then 1, 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(qrCode)
        if (validFrom == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(validFrom)
        }
        if (validTo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(validTo)
        }
        if (userId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(userId)
        }
        if (officeCentreId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(officeCentreId)
        }
    }

    class ParcelCreator : Parcelable.Creator<QrCode> {
        override fun createFromParcel(parcel: Parcel): QrCode {

            // Reads must follow writeToParcel's order exactly; a flag of 0 means no Long follows.
            return QrCode(
                id = parcel.readLong(),
                qrCode = parcel.readString(),
                validFrom = if (parcel.readInt() == 0)
                    null else parcel.readLong(),
                validTo = if (parcel.readInt() == 0)
                    null else parcel.readLong(),
                userId = if (parcel.readInt() == 0)
                    null else parcel.readLong(),
                officeCentreId = if (parcel.readInt() == 0)
                    null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<QrCode?> {
            return arrayOfNulls(size)
        }
    }

}
