package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.security.crypto.DateUtils.formatDate

/**
 * Loan Item Information
 *
 * @property requestId Request identifier
 * @property loanItemId Loan Item identifier
 * @property loanItemName Loan Item name
 * @property locationName Location name
 * @property imagePath Fully qualified image path
 * @property referenceNumber Reference number
 * @property onLoan Is on loan
 * @property available Is available
 * @property loanItemTagline Tagline
 * @property loanItemDesc Description
 * @property loanItemTc Terms and conditions
 * @property loanItemUuid Loan item UUID
 */
@Keep
data class LoanItemInfo(
    @SerializedName("id") val requestId: Long? = null,
    val loanItemId: Long? = null,
    val loanItemName: String? = null,
    val locationName: String? = null,
    @SerializedName("fullPath") val imagePath: String? = null,
    @SerializedName("referenceNo") val referenceNumber: String? = null,
    val createdDate: String? = null,
    val createdTime: String? = null,
    val requestExpiryDate: String? = null,
    val requestExpiryTime: String? = null,
    val status: String? = null,
    val locationNames: String? = null,
    val onLoan: Boolean? = null,
    val available: Boolean? = null,
    val loanItemTagline: String? = null,
    val loanItemDesc: String? = null,
    val loanItemTc: String? = null,
    val loanItemUuid: String? = null
) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are prefixed with a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (requestId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(requestId)
        }
        if (loanItemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(loanItemId)
        }
        // writeString accepts null and readString returns it, so string fields need no presence
        // flag of their own.
        dest.writeString(loanItemName)
        dest.writeString(locationName)
        dest.writeString(imagePath)
        dest.writeString(referenceNumber)
        dest.writeString(createdDate)
        dest.writeString(createdTime)
        dest.writeString(requestExpiryDate)
        dest.writeString(requestExpiryTime)
        dest.writeString(status)
        dest.writeString(locationNames)
        if (onLoan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans travel as an int after their presence flag, so a non-null value takes two
            // ints: true is written as 1, 1 and false as 1, 0.
            dest.writeInt(if (onLoan) 1 else 0)
        }
        if (available == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (available) 1 else 0)
        }
        dest.writeString(loanItemTagline)
        dest.writeString(loanItemDesc)
        dest.writeString(loanItemTc)
        dest.writeString(loanItemUuid)
    }

    /**
     * Request Date: format, "dd MMM yyyy"
     * @return Request Date: format, "dd MMM yyyy"
     */
    fun getRequestDate(): String {
        val inputFormat: Date? = createdDate?.let {
            try {
                // Parsing uses Locale.US so the digit pattern reads the same on any device locale.
                // A null or unparseable value yields an empty string rather than an exception. The
                // default parser is lenient, so an out-of-range day rolls into the next month
                // instead of failing.
                SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    .parse(it)
            } catch (ex: Exception) {
                null
            }
        }
        // The output uses the device locale, so the month abbreviation follows the user's
        // language.
        return inputFormat?.let { formatDate("dd MMM yyyy", it, Locale.getDefault()) } ?: ""
    }

    /**
     * Request Time: format, "hh:mm a"
     * @return Request Time: format, "hh:mm a"
     */
    fun getRequestTime(): String {
        val inputFormat: Date? = createdTime?.let {
            try {
                // The input is 24-hour with seconds. In an English locale, 14:30:00 becomes 02:30
                // PM. Null or unparseable input gives an empty string.
                SimpleDateFormat("HH:mm:ss", Locale.US)
                    .parse(it)
            } catch (ex: Exception) {
                null
            }
        }
        return inputFormat?.let { formatDate("hh:mm a", it, Locale.getDefault()) } ?: ""
    }

    /**
     * Returns LoanItem information in short format.
     *
     * @return Truncated version of LoanItem info
     */
    fun toShortString(): String = """LoanItemInfo(
            requestId = $requestId, 
            loanItemId = $loanItemId, 
            loanItemName = $loanItemName, 
            referenceNumber = $referenceNumber, 
            status = $status
        )""".trimIndent()

    companion object {

        private val NA = LoanItemInfo()

        @JvmField
        val CREATOR: Parcelable.Creator<LoanItemInfo> = object : Parcelable.Creator<LoanItemInfo> {
            // Reads must mirror writeToParcel step for step, since a parcel holds no field names.
            // Every read is a constructor argument in declaration order, so adding, removing or
            // reordering a field means changing the writer, this reader and the constructor
            // together.
            override fun createFromParcel(parcel: Parcel): LoanItemInfo = LoanItemInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<LoanItemInfo?> = arrayOfNulls(size)
        }

        /**
         * LoanItem status: Booked
         */
        const val STATUS_BOOKED = "BOOKED"

        /**
         * LoanItem status: Loaned
         */
        const val STATUS_LOANED = "LOANED"

        /**
         * LoanItem status: Returned
         */
        const val STATUS_RETURNED = "RETURNED"

        /**
         * LoanItem status: Cancelled
         */
        const val STATUS_CANCELLED = "CANCELLED"
    }
}
