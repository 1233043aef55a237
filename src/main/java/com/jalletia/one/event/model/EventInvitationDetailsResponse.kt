/*
 * A parcelable data model that Gson fills from JSON, reused for an event, for each entry of its
 * invitations list, and for each entry of the data list. @SerializedName maps JSON keys such as
 * fromDate and noOfVisitor onto differently named properties. Every property is nullable and
 * defaults to null, so JSON keys that are absent stay null.
 */
package com.jalletia.one.event.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EventInvitationDetailsResponse(
    @SerializedName("id")
    val eventId: Long? = null,
    val uuid: String? = null,
    val createdDate: String? = null,
    val createdTime: String? = null,
    val isNotifyHost: Boolean? = null,
    val isNotifyVisitorArrived: Boolean? = null,
    @SerializedName("title")
    val eventTitle: String? = null,
    val description: String? = null,
    val floors: List<String>? = null,
    val visitType: String? = null,
    val visitTypeLabel: String? = null,
    val shareUrl: String? = null,
    @SerializedName("fromDate")
    val startDate: String? = null,
    @SerializedName("toDate")
    val endDate: String? = null,
    @SerializedName("fromTime")
    var startTime: String? = null,
    @SerializedName("toTime")
    var endTime: String? = null,
    val cancelledDate: String? = null,
    val cancelledTime: String? = null,
    val cancelledByUserFullName: String? = null,
    val invitations: List<EventInvitationDetailsResponse>? = null,
    val eventStatus: String? = null,
    val eventStatusDesc: String? = null,
    val hostName: String? = null,
    @SerializedName("noOfVisitor")
    val maxVisitors: Int? = null,
    val noOfRegisteredVisitor: Int? = null,
    val invitationStatus: String? = null,
    // list invitation attributes
    var fullName: String? = null,
    var email: String? = null,
    var companyName: String? = null,
    var lastSentDate: String? = null,
    val lastEntryDate: String? = null,
    // end
    val data: List<EventInvitationDetailsResponse>? = null,
    val isAvailable: Boolean? = null,
    val bookingDate: String? = null,
    val isCancellable: Boolean? = null,
    val isEditable: Boolean? = null,
    val isAddVisitorAble: Boolean? = null,
    val displayStatusLabel: String? = null,
) : Parcelable {

    companion object {
        const val STATUS_HISTORY = "HISTORY"
        const val STATUS_ONGOING = "ONGOING"
        const val STATUS_UPCOMING = "UPCOMING"

        /**
         * Every field is null here.
         */
        internal val NA = EventInvitationDetailsResponse()

        /**
         * Differs from NA only by eventId -1 and uuid "DUMMY", so data-class equals tells the two
         * apart.
         */
        internal val DUMMY = EventInvitationDetailsResponse(
            eventId = -1, uuid = "DUMMY"
        )
    }
}
