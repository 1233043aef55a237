/*
 * Holds one event's details, filled by Gson from the JSON keys named in SerializedName (for
 * example "from" goes into startTimestamp), and lets Android carry it between components as a
 * Parcel. writeToParcel writes all 30 properties in constructor order, and the Parcel constructor
 * reads them back in that same order. Any field added, removed or moved must change identically in
 * both. The nullable guest list and the nullable Boolean are each preceded by a presence flag, and
 * CREATOR, backed by the nested creator class, is what the framework calls to rebuild an instance.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.common.model.UnitInfo
import com.jalletia.one.event.model.InvitationDetails
import com.jalletia.one.event.model.UpcomingInstance
import com.jalletia.one.system.model.SystemFile

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so reflective
 * access to CREATOR and Gson's field mapping still find them.
 */
@Keep
data class FlexEventDetailsResponse(
    @com.google.gson.annotations.SerializedName("id")
    val eventId: Long = 0,
    @com.google.gson.annotations.SerializedName("title")
    val eventTitle: String,
    val description: String? = null,
    @com.google.gson.annotations.SerializedName("from")
    val startTimestamp: Long,
    @com.google.gson.annotations.SerializedName("to")
    val endTimestamp: Long = startTimestamp,
    val venue: String,
    @com.google.gson.annotations.SerializedName("invitations")
    val registeredGuests: List<InvitationDetails>? = null,
    @com.google.gson.annotations.SerializedName("noOfRegisteredVisitor")
    val guestCount: Int = 0,
    @com.google.gson.annotations.SerializedName("noOfVisitor")
    val maxVisitors: Int = 0,
    val issueVisitorPass: Boolean? = false,
    @com.google.gson.annotations.SerializedName("eventStatus")
    val eventStatusString: String,
    @com.google.gson.annotations.SerializedName("eventStatusDesc")
    val eventStatusLabel: String,
    val shareUrl: String? = null,
    @com.google.gson.annotations.SerializedName("token")
    val eventToken: String? = null,
    var imageFile: SystemFile? = null,
    val isCancellable: Boolean = false,
    @com.google.gson.annotations.SerializedName("recurrenceFrequency")
    val recurrenceFrequencyString: String? = null,
    val allDay: Boolean = false,
    val daysOfWeek: List<String>? = null,
    val monthlyRecurrenceOption: String? = null,
    val monthlyRecurrenceOptionLabel: String? = null,
    val upcomingEventInstance: UpcomingInstance? = null,
    val hostName: String? = null,
    val phoneNumber: String? = null,
    val hostEmailAddress: String? = null,
    val cancelledByUserFullName: String? = null,
    val cancelledReason: String? = null,
    val cancelledDate: String? = null,
    val blockAddress: String? = null,
    val officeCentreUnit: UnitInfo? = null
) : Parcelable {

    // Each read mirrors one write in writeToParcel at the same position. The !! on title, venue,
    // status and status label throws NullPointerException if any of those was written as null.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        // A zero flag marks a null list; otherwise the size follows, then each guest
        if (parcel.readInt() == 0) null else {
            // The size is present only after a nonzero flag, so a null list and an empty list stay
            // distinct: an empty list reads as 1, 0.
            val size = parcel.readInt()
            val guests = ArrayList<InvitationDetails?>(size)
            repeat(size) {
                // readParcelable is typed to return a nullable value, so elements are collected
                // into a list of nullable InvitationDetails.
                guests.add(parcel.readParcelable(FlexEventDetailsResponse::class.java.classLoader))
            }
            // The cast to a list of non-null InvitationDetails is not checked per element, so a
            // guest that was written as null would only fail later, where it is used.
            @Suppress("UNCHECKED_CAST")
            guests as List<InvitationDetails>
        },
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(FlexEventDetailsResponse::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(FlexEventDetailsResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(FlexEventDetailsResponse::class.java.classLoader)
    ) {
    }

    // Writes the fields in exactly the order the Parcel constructor reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeString(eventTitle)
        parcel.writeString(description)
        parcel.writeLong(startTimestamp)
        parcel.writeLong(endTimestamp)
        parcel.writeString(venue)
        // A null list writes just 0. Two guests write 1, then 2, then each guest in turn.
        if (registeredGuests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(registeredGuests.size)
            for (guest in registeredGuests) {
                parcel.writeParcelable(guest, flags)
            }
        }
        parcel.writeInt(guestCount)
        parcel.writeInt(maxVisitors)
        // Three states need two ints: null writes 0, true writes 1, 1 and false writes 1, 0. The
        // reader tests the first int, then compares the second with zero.
        if (issueVisitorPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (issueVisitorPass) 1 else 0)
        }
        parcel.writeString(eventStatusString)
        parcel.writeString(eventStatusLabel)
        parcel.writeString(shareUrl)
        parcel.writeString(eventToken)
        // writeParcelable accepts null, and readParcelable then returns null, so imageFile,
        // upcomingEventInstance and officeCentreUnit need no separate flag.
        parcel.writeParcelable(imageFile, flags)
        parcel.writeInt(if (isCancellable) 1 else 0)
        parcel.writeString(recurrenceFrequencyString)
        parcel.writeInt(if (allDay) 1 else 0)
        // A null list is written as length -1, which createStringArrayList reads back as null.
        parcel.writeStringList(daysOfWeek)
        parcel.writeString(monthlyRecurrenceOption)
        parcel.writeString(monthlyRecurrenceOptionLabel)
        parcel.writeParcelable(upcomingEventInstance, flags)
        parcel.writeString(hostName)
        parcel.writeString(phoneNumber)
        parcel.writeString(hostEmailAddress)
        parcel.writeString(cancelledByUserFullName)
        parcel.writeString(cancelledReason)
        parcel.writeString(cancelledDate)
        parcel.writeString(blockAddress)
        parcel.writeParcelable(officeCentreUnit, flags)
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable framework
         * looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FlexEventDetailsResponse> = FlexEventDetailsParcelCreator()
    }

    class FlexEventDetailsParcelCreator : Parcelable.Creator<FlexEventDetailsResponse> {
        override fun createFromParcel(input: Parcel) = FlexEventDetailsResponse(input)
        /**
         * newArray returns an array of the requested size with every slot null, for the framework
         * to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<FlexEventDetailsResponse>(size)
    }
}
