/*
 * Describes a sub-user request and its lifecycle, mapping JSON "id" to requestId. Each timestamp
 * string has its own getter that turns it into a Date. getRequestStatus maps the raw status string
 * onto RequestStatus.
 */
package com.jalletia.one.officecentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class SubUserRequestDetails(
    @SerializedName("id")
    val requestId: Long,
    val requestedByUser: UnitUserInfo,
    val requestedOn: String,
    val status: String,
    val statusLabel: String,
    val approvedByUser: UnitUserInfo? = null,
    val approvedOn: String? = null,
    val rejectedByUser: UnitUserInfo? = null,
    val rejectedOn: String? = null,
    val cancelledOn: String? = null
) {
    fun getRequestedOnDate(): Date? {
        return requestedOn?.let {
            try {
                // This is a 12-hour pattern with an AM/PM marker. Locale.US keeps the marker
                // parsed in English whatever the device locale, and unparsable text gives null.
                SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getApprovedOnDate(): Date? {
        // An absent timestamp returns null without parsing, and the remaining date getters follow
        // the same pattern.
        return approvedOn?.let {
            try {
                SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getRejectedOnDate(): Date? {
        return rejectedOn?.let {
            try {
                SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getCancelledOnDate(): Date? {
        return cancelledOn?.let {
            try {
                SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getRequestStatus(): RequestStatus =
        try {
            // valueOf matches only the exact constant name, so a differently cased or unknown
            // value, for example "approved", falls back to UNKNOWN.
            RequestStatus.valueOf(status)
        } catch (e: IllegalArgumentException) {
            RequestStatus.UNKNOWN
        }

    @Keep
    enum class RequestStatus {
        PENDING_APPROVAL,
        APPROVED,
        CANCELLED,
        REJECTED,
        UNKNOWN
    }
}
