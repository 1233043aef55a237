package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The user's participation (registration or waitlist entry) in one event timeslot. EventTimeslotInfo
 * and MyBooking read it back inline through CREATOR, so the parcel code is written out.
 */
@Keep
data class EventTimeslotParticipationInfo(
    val id: Long? = null,
    val uuid: String? = null,
    val status: String? = null,
    val statusLabel: String? = null,
    val mobileNumber: String? = null,
    val waitlistQueue: Int? = null,
    val activityEventTimeSlot: EventTimeslotInfo? = null,
    val transactionId: String? = null,
    val checkedIn: Boolean? = null,
    val checkedInDate: String? = null,
    val cancelledReason: String? = null,
) : Parcelable {

    val participationStatus: ParticipationStatus?
        get() = ParticipationStatus.mapName[status]

    /**
     * Whether the timeslot's event is still open, as EventDetailsResultHandler asks: an event is available
     * when published (the check EventStatusHandler makes on a loaded event); null when the answer carries
     * no event. Read from the answer, not a field of its own.
     */
    val isEventAvailable: Boolean?
        get() = activityEventTimeSlot?.event?.status?.let { it == "PUBLISHED" }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(uuid)
        dest.writeString(status)
        dest.writeString(statusLabel)
        dest.writeString(mobileNumber)
        dest.writeValue(waitlistQueue)
        if (activityEventTimeSlot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activityEventTimeSlot.writeToParcel(dest, flags)
        }
        dest.writeString(transactionId)
        dest.writeValue(checkedIn)
        dest.writeString(checkedInDate)
        dest.writeString(cancelledReason)
    }

    override fun describeContents() = 0

    /** The states of a timeslot for the user, by their backend names. */
    @Keep
    enum class ParticipationStatus {
        AVAILABLE,
        REGISTERED,
        CONFIRMED,
        WAITLIST_AVAILABLE,
        WAITLISTED,
        FULLY_BOOKED,
        LIMIT_REACHED,
        CLOSED,
        ATTENDED;

        companion object {
            val mapName: Map<String?, ParticipationStatus> = entries.associateBy { it.name }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTimeslotParticipationInfo> {
            override fun createFromParcel(parcel: Parcel): EventTimeslotParticipationInfo {
                val loader = EventTimeslotParticipationInfo::class.java.classLoader
                return EventTimeslotParticipationInfo(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Int?,
                    if (parcel.readInt() == 0) null else EventTimeslotInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readValue(loader) as Boolean?,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EventTimeslotParticipationInfo>(size)
        }
    }
}
