/*
 * Holds the fields of a facility booking request, lets Gson map them to and from JSON, and passes
 * them between Android components as a Parcel. writeToParcel writes every property in one fixed
 * sequence, and CREATOR.createFromParcel reads them back in that same sequence. The two sides must
 * be edited together: adding, removing or reordering a field on only one side shifts every later
 * read onto the wrong data. Nested InviteeDetails, FacilityInfo, FlexibleFacilityInfo and Payment
 * values use their own writeToParcel and CREATOR.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.event.constants.RecurrenceFrequency

@Keep
data class BookingDetailsRequest(
    @SerializedName("id")        var bookingId: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val objective: String? = null,
    val agenda: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val recurrenceFrequency: RecurrenceFrequency? = null,
    val recurrenceInterval: Int? = null,
    val daysOfWeek: List<String>? = null,
    val monthlyRecurrenceOption: String? = null,
    val monthlyRecurrenceOptionLabel: String? = null,
    val allDay: Boolean? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val requirement: String? = null,
    val requestedByUserId: Long? = null,
    val attendeesList: List<InviteeDetails>? = null,
    val facilityId: Long? = null,
    val facility: FacilityInfo? = null,
    val facilities: List<FlexibleFacilityInfo>? = null,
    val isOnlineMeeting: Boolean? = null,
    val facilityUuid: String? = null,
    val facilityBookingUuid: String? = null,
    val payment: Payment? = null,
    val paymentCustomerId: String? = null,
    val paymentMethodId: String? = null,
    val supportDocFileId: String?=null,
    val referenceNo:String?=null,
    val contactNumber: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingDetailsRequest> {
            // Each nullable non-string value is preceded by a presence flag (0 = null)
            override fun createFromParcel(parcel: Parcel) = BookingDetailsRequest(
                bookingId = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                description = parcel.readString(),
                objective = parcel.readString(),
                agenda = parcel.readString(),
                startDate = parcel.readString(),
                endDate = parcel.readString(),
                recurrenceFrequency = if (parcel.readInt() == 0) null else {
                    // The writer puts a name here only after flag 1, so this string is expected to
                    // be non-null.
                    val string = parcel.readString()
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // RecurrenceFrequency constant, for example after a constant is renamed.
                    RecurrenceFrequency.valueOf(string!!)
                },
                recurrenceInterval = if (parcel.readInt() == 0) null else parcel.readInt(),
                daysOfWeek = parcel.createStringArrayList(),
                monthlyRecurrenceOption = parcel.readString(),
                monthlyRecurrenceOptionLabel = parcel.readString(),
                allDay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                startTime = parcel.readString(),
                endTime = parcel.readString(),
                requirement = parcel.readString(),
                requestedByUserId = if (parcel.readInt() == 0) null else parcel.readLong(),
                attendeesList = if (parcel.readInt() == 0) null else {
                    // Lists are stored as a flag, then a count, then each element's own parcel
                    // data; for two attendees that is 1, 2, then two InviteeDetails payloads.
                    val size = parcel.readInt()
                    ArrayList<InviteeDetails>(size).apply {
                        // Each nested creator reads from the current parcel position, so its reads
                        // must line up with what that element's writeToParcel wrote.
                        repeat(size) { add(InviteeDetails.CREATOR.createFromParcel(parcel)) }
                    }
                },
                facilityId = if (parcel.readInt() == 0) null else parcel.readLong(),
                facility = if (parcel.readInt() == 0) null else FacilityInfo.CREATOR.createFromParcel(parcel),
                facilities = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<FlexibleFacilityInfo>(size).apply {
                        repeat(size) { add(FlexibleFacilityInfo.CREATOR.createFromParcel(parcel)) }
                    }
                },
                isOnlineMeeting = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                facilityUuid = parcel.readString(),
                facilityBookingUuid = parcel.readString(),
                payment = if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel),
                paymentCustomerId = parcel.readString(),
                paymentMethodId = parcel.readString(),
                supportDocFileId=parcel.readString(),
                referenceNo=parcel.readString(),
                contactNumber = parcel.readString()
            )
            // Lets the framework allocate typed arrays when arrays of this class are unparceled.
            override fun newArray(size: Int) = arrayOfNulls<BookingDetailsRequest>(size)
        }

        /**
         * Data class equality compares all fields, so any request with bookingId -1 and every
         * other field null equals this instance.
         */
        val NOT_AVAILABLE = BookingDetailsRequest(bookingId = -1L)
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
        // bookingId is a var, so Kotlin cannot smart-cast it after a null check. Copying it to a
        // local reads it once and lets writeLong take a non-null Long. The other nullable
        // properties are vals, so they smart-cast directly.
        val bookingIdValue = bookingId
        // A lone 0 means null; otherwise a 1 comes before the value, so bookingId 42 writes 1 and
        // then 42L.
        if (bookingIdValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(bookingIdValue)
        }
        // Strings need no flag because writeString and readString carry null through themselves.
        writeString(title)
        writeString(description)
        writeString(objective)
        writeString(agenda)
        writeString(startDate)
        writeString(endDate)
        if (recurrenceFrequency == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The enum is written by name rather than by ordinal, so reordering the
            // RecurrenceFrequency constants does not change what is read back.
            writeString(recurrenceFrequency.name)
        }
        if (recurrenceInterval == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(recurrenceInterval)
        }
        // writeStringList records null as a length of -1, which createStringArrayList turns back
        // into null, so daysOfWeek needs no separate flag.
        writeStringList(daysOfWeek)
        writeString(monthlyRecurrenceOption)
        writeString(monthlyRecurrenceOptionLabel)
        if (allDay == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // After its presence flag the Boolean becomes 1 or 0, and the reader maps any non-zero
            // int back to true.
            writeInt(if (allDay) 1 else 0)
        }
        writeString(startTime)
        writeString(endTime)
        writeString(requirement)
        if (requestedByUserId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(requestedByUserId)
        }
        if (attendeesList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(attendeesList.size)
            // Each attendee gets the same flags this call received.
            attendeesList.forEach { it.writeToParcel(this, flags) }
        }
        if (facilityId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(facilityId)
        }
        if (facility == null) {
            writeInt(0)
        } else {
            writeInt(1)
            facility.writeToParcel(this, flags)
        }
        if (facilities == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(facilities.size)
            facilities.forEach { it.writeToParcel(this, flags) }
        }
        if (isOnlineMeeting == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isOnlineMeeting) 1 else 0)
        }
        writeString(facilityUuid)
        writeString(facilityBookingUuid)
        if (payment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            payment.writeToParcel(this, flags)
        }
        writeString(paymentCustomerId)
        writeString(paymentMethodId)
        writeString(supportDocFileId)
        writeString(referenceNo)
        writeString(contactNumber)
        // run returns its block's last expression, and ending with Unit keeps that result matching
        // the declared Unit return type.
        Unit
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in this object's parcel
     * data.
     */
    override fun describeContents() = 0
}
