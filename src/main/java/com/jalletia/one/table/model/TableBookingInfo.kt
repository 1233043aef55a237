/*
 * A table booking that can be passed between Android components. The raw status string is read
 * from the JSON key bookingStatus and is exposed only as the enum-typed bookingStatus property.
 */
package com.jalletia.one.table.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@kotlinx.android.parcel.Parcelize
@Keep
data class TableBookingInfo(
        val id: Int? = null,
        val uuid: String? = null,
        val name: String? = null,
        val date: String? = null,
        val time: String? = null,
        val mobileNumber: String? = null,
        val remarks: String? = null,
        val noOfPax: Int? = null,
        @SerializedName("bookingStatus")
        private val status: String? = null,
        val floorNo: String? = null,
        val editable: Boolean? = null,
        val cancelable: Boolean? = null
) : Parcelable {

    /**
     * The enum is worked out again on each read. A null status becomes an empty string. Since
     * valueOf is case-sensitive, that string or any unmatched name yields null instead of
     * throwing.
     */
    val bookingStatus: TableBookingStatus?
        get() = try {
            TableBookingStatus.valueOf(status ?: "")
        } catch (e: Exception) {
            null
        }
}
