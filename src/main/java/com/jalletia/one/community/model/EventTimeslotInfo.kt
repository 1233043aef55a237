/*
 * Holds one event session as parsed from JSON by Gson, and carries it between Android components
 * by a hand-written Parcelable implementation. writeToParcel and CREATOR.createFromParcel form one
 * wire format, so both must keep the same field order. A nullable number, boolean or nested object
 * is written as an int presence flag (0 for null, 1 for present), followed by the value when
 * present. Lists add a size and then each element, written by that element's own writer. The two
 * derived getters choose display-specific status fields over the raw ones, and they read the same
 * values after a parcel round trip.
 */
package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.common.model.OfficeCentreInfo

@Keep
data class EventTimeslotInfo(
    val id: Long? = null,
    val uuid: String? = null,
    val status: String? = null,
    val statusLabel: String? = null,
    val officeCentre: OfficeCentreInfo? = null,
    @SerializedName("activityEvent")
    val event: EventInfo? = null,
    @SerializedName("referenceNo")
    val referenceNumber: String? = null,
    val sessionName: String? = null,
    val location: String? = null,
    val sessionDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    @SerializedName("activityEventParticipantId")
    val participantId: Long? = null,
    val registered: Boolean? = false,
    val registrable: Boolean? = false,
    val cancellable: Boolean? = false,
    val fullyBooked: Boolean? = false,
    val attended: Boolean? = false,
    val price: Float? = null,
    val priceWithCurrency: String? = null,
    val availableQuantity: Long? = null,
    val guestsLimitPerUserPerSession: Long? = null,
    val activityEventBookingUuid: String? = null,
    val startTimeTimeStamp: Long? = null,
    val endTimeTimeStamp: Long? = null,
    val guestTickets: List<EventGuestTickets>? = null,
    val options: List<EventCommonOption>? = null,
    val guestOptions: List<GuestOptions>? = null,
    @SerializedName("eventSlot")
    val totalSlots: Int? = null,
    @SerializedName("availableEventSlot")
    val availableSlots: Int? = null,
    val eventWaitlistSlot: Int? = null,
    val registeredSlots: Int? = null,
    val registeredWaitlistSlots: Int? = null,
    val activityEventParticipant: EventTimeslotParticipationInfo? = null,
    val isOpenForRegistration: Boolean? = null,
    val sessionDateTimestamp: Long? = null,
    val startTimestamp: Long? = null,
    val endTimestamp: Long? = null,
    val tnc: String? = null,
    val isExceededRegistrationLimit: Boolean? = null,
    val registerStartDate: String? = null,
    val registerEndDate: String? = null,
    val bookedLimitedRegistrationEvent: Int? = 0,
    val activityEventLimitedRegistrationLimit: Int? = null,
    val detailUrl: String? = null,
    val registrationOpenDateTimestamp: Long? = null,
    val registrationCloseDateTimestamp: Long? = null,
    val signUpEndDate: String? = null,
    val signUpEndTime: String? = null,
    val allowWaitlist: Boolean? = null,
    val waitlisted: Boolean? = null,
    val waitlistedSlot: Int? = null,
    val displayStatus: String? = null,
    val displayStatusLabel: String? = null,
    val questionnaireId: Long? = null,
    val sinUpEndDateTime: String? = null,
) : Parcelable {
    // The display status takes precedence over the raw status when present
    val participationStatus: EventTimeslotParticipationInfo.ParticipationStatus?
        get() =  EventTimeslotParticipationInfo.ParticipationStatus.mapName[displayStatus?:status]

    // Falls back field by field, not as a pair. For example, with displayStatus "X",
    // displayStatusLabel null and statusLabel "Y", participationStatus is looked up from "X" while
    // this label returns "Y". The status and its label can therefore come from different sources.
    val participationStatusLabel: String?
        get() =  displayStatusLabel?:statusLabel

    // Holds a shared empty instance and the Parcelable factory that Android looks up by name.
    companion object {
        /**
         * An instance built entirely from defaults: every nullable reference is null, the five
         * flags are false and bookedLimitedRegistrationEvent is 0. Data-class equality is
         * structural, so any other instance built from defaults compares equal to this one.
         */
        @JvmField
        val NA = EventTimeslotInfo()
        @JvmField
        val CREATOR: Parcelable.Creator<EventTimeslotInfo> = object : Parcelable.Creator<EventTimeslotInfo> {
            // Reads fields back in exactly the order writeToParcel wrote them, and every flag read
            // must match a flag written. Example: id 42 was written as int 1 then long 42, so the
            // reader reads 1 and then the long. A null id was written as a single int 0, so the
            // reader must not read a long after it. Any mismatch shifts every later field.
            override fun createFromParcel(parcel: Parcel): EventTimeslotInfo {
                // Checks the presence flag first, then reads the long only when the flag is
                // non-zero.
                val id: Long?
                if (parcel.readInt() == 0) {
                    id = null
                } else {
                    id = parcel.readLong()
                }
                // Strings have no presence flag, because writeString and readString encode null
                // themselves.
                val uuid: String? = parcel.readString()
                val status: String? = parcel.readString()
                val statusLabel: String? = parcel.readString()
                // Pairs with writeParcelable in writeToParcel, which records the concrete class
                // name and handles null itself, so no flag is read here. This class's class loader
                // is used to resolve that recorded name.
                val officeCentre: OfficeCentreInfo? = parcel.readParcelable(EventTimeslotInfo::class.java.classLoader)
                // EventInfo is stored inline with no class name. Its CREATOR therefore reads the
                // nested fields directly, and the writer must call event.writeToParcel rather than
                // writeParcelable.
                val event: EventInfo?
                if (parcel.readInt() == 0) {
                    event = null
                } else {
                    event = EventInfo.CREATOR.createFromParcel(parcel)
                }
                val referenceNumber: String? = parcel.readString()
                val sessionName: String? = parcel.readString()
                val location: String? = parcel.readString()
                val sessionDate: String? = parcel.readString()
                val startTime: String? = parcel.readString()
                val endTime: String? = parcel.readString()
                // participantId holds the JSON key activityEventParticipantId, and it is parcelled
                // like id.
                val participantId: Long?
                if (parcel.readInt() == 0) {
                    participantId = null
                } else {
                    participantId = parcel.readLong()
                }
                // Each boolean takes two ints when present: the flag, then 0 or 1. This keeps null
                // distinct from false.
                val registered: Boolean?
                if (parcel.readInt() == 0) {
                    registered = null
                } else {
                    // Any non-zero int is read as true, though the writer only ever emits 1.
                    registered = parcel.readInt() != 0
                }
                val registrable: Boolean?
                if (parcel.readInt() == 0) {
                    registrable = null
                } else {
                    registrable = parcel.readInt() != 0
                }
                val cancellable: Boolean?
                if (parcel.readInt() == 0) {
                    cancellable = null
                } else {
                    cancellable = parcel.readInt() != 0
                }
                val fullyBooked: Boolean?
                if (parcel.readInt() == 0) {
                    fullyBooked = null
                } else {
                    fullyBooked = parcel.readInt() != 0
                }
                val attended: Boolean?
                if (parcel.readInt() == 0) {
                    attended = null
                } else {
                    attended = parcel.readInt() != 0
                }
                // The price goes through as a 32-bit float, which is the same width as the
                // property, so it comes back unchanged.
                val price: Float?
                if (parcel.readInt() == 0) {
                    price = null
                } else {
                    price = parcel.readFloat()
                }
                val priceWithCurrency: String? = parcel.readString()
                val availableQuantity: Long?
                if (parcel.readInt() == 0) {
                    availableQuantity = null
                } else {
                    availableQuantity = parcel.readLong()
                }
                val guestsLimitPerUserPerSession: Long?
                if (parcel.readInt() == 0) {
                    guestsLimitPerUserPerSession = null
                } else {
                    guestsLimitPerUserPerSession = parcel.readLong()
                }
                val activityEventBookingUuid: String? = parcel.readString()
                val startTimeTimeStamp: Long?
                if (parcel.readInt() == 0) {
                    startTimeTimeStamp = null
                } else {
                    startTimeTimeStamp = parcel.readLong()
                }
                val endTimeTimeStamp: Long?
                if (parcel.readInt() == 0) {
                    endTimeTimeStamp = null
                } else {
                    endTimeTimeStamp = parcel.readLong()
                }
                // Lists use three layers: the presence flag, then the element count, then each
                // element read by its type's CREATOR.
                val guestTickets: List<EventGuestTickets>?
                if (parcel.readInt() == 0) {
                    guestTickets = null
                } else {
                    // A present but empty list was written as flag 1 and size 0. It comes back as
                    // an empty list, not null.
                    val size = parcel.readInt()
                    // The ArrayList is created with the stored count as its capacity, so the loop
                    // below does not resize it.
                    val list = ArrayList<EventGuestTickets>(size)
                    for (i in 0 until size) {
                        // Each ticket consumes exactly the bytes its own writeToParcel produced.
                        // Example: two tickets were written as 1, 2, then the fields of ticket 0,
                        // then the fields of ticket 1.
                        list.add(EventGuestTickets.CREATOR.createFromParcel(parcel))
                    }
                    guestTickets = list
                }
                val options: List<EventCommonOption>?
                if (parcel.readInt() == 0) {
                    options = null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<EventCommonOption>(size)
                    for (i in 0 until size) {
                        list.add(EventCommonOption.CREATOR.createFromParcel(parcel))
                    }
                    options = list
                }
                // Guest options use the same flag, count and elements layout as the two lists
                // above.
                val guestOptions: List<GuestOptions>?
                if (parcel.readInt() == 0) {
                    guestOptions = null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<GuestOptions>(size)
                    for (i in 0 until size) {
                        list.add(GuestOptions.CREATOR.createFromParcel(parcel))
                    }
                    guestOptions = list
                }
                // The slot counters (total, available, waitlist, registered, registered waitlist)
                // are Ints, so they are read with readInt after their flag.
                val totalSlots: Int?
                if (parcel.readInt() == 0) {
                    totalSlots = null
                } else {
                    totalSlots = parcel.readInt()
                }
                val availableSlots: Int?
                if (parcel.readInt() == 0) {
                    availableSlots = null
                } else {
                    availableSlots = parcel.readInt()
                }
                val eventWaitlistSlot: Int?
                if (parcel.readInt() == 0) {
                    eventWaitlistSlot = null
                } else {
                    eventWaitlistSlot = parcel.readInt()
                }
                val registeredSlots: Int?
                if (parcel.readInt() == 0) {
                    registeredSlots = null
                } else {
                    registeredSlots = parcel.readInt()
                }
                val registeredWaitlistSlots: Int?
                if (parcel.readInt() == 0) {
                    registeredWaitlistSlots = null
                } else {
                    registeredWaitlistSlots = parcel.readInt()
                }
                // The participation record is nested inline like event, and it pairs with its
                // writeToParcel call in the writer.
                val activityEventParticipant: EventTimeslotParticipationInfo?
                if (parcel.readInt() == 0) {
                    activityEventParticipant = null
                } else {
                    activityEventParticipant = EventTimeslotParticipationInfo.CREATOR.createFromParcel(parcel)
                }
                val isOpenForRegistration: Boolean?
                if (parcel.readInt() == 0) {
                    isOpenForRegistration = null
                } else {
                    isOpenForRegistration = parcel.readInt() != 0
                }
                val sessionDateTimestamp: Long?
                if (parcel.readInt() == 0) {
                    sessionDateTimestamp = null
                } else {
                    sessionDateTimestamp = parcel.readLong()
                }
                val startTimestamp: Long?
                if (parcel.readInt() == 0) {
                    startTimestamp = null
                } else {
                    startTimestamp = parcel.readLong()
                }
                val endTimestamp: Long?
                if (parcel.readInt() == 0) {
                    endTimestamp = null
                } else {
                    endTimestamp = parcel.readLong()
                }
                // tnc is a plain string and needs no flag.
                val tnc: String? = parcel.readString()
                val isExceededRegistrationLimit: Boolean?
                if (parcel.readInt() == 0) {
                    isExceededRegistrationLimit = null
                } else {
                    isExceededRegistrationLimit = parcel.readInt() != 0
                }
                val registerStartDate: String? = parcel.readString()
                val registerEndDate: String? = parcel.readString()
                // The constructor default of 0 does not apply here. The value is passed explicitly
                // below, so a null that was parcelled comes back as null.
                val bookedLimitedRegistrationEvent: Int?
                if (parcel.readInt() == 0) {
                    bookedLimitedRegistrationEvent = null
                } else {
                    bookedLimitedRegistrationEvent = parcel.readInt()
                }
                val activityEventLimitedRegistrationLimit: Int?
                if (parcel.readInt() == 0) {
                    activityEventLimitedRegistrationLimit = null
                } else {
                    activityEventLimitedRegistrationLimit = parcel.readInt()
                }
                val detailUrl: String? = parcel.readString()
                // The registration open and close timestamps are Longs, each behind its own flag.
                val registrationOpenDateTimestamp: Long?
                if (parcel.readInt() == 0) {
                    registrationOpenDateTimestamp = null
                } else {
                    registrationOpenDateTimestamp = parcel.readLong()
                }
                val registrationCloseDateTimestamp: Long?
                if (parcel.readInt() == 0) {
                    registrationCloseDateTimestamp = null
                } else {
                    registrationCloseDateTimestamp = parcel.readLong()
                }
                // The sign-up end date and end time are two separate strings, read in the order
                // they were written.
                val signUpEndDate: String? = parcel.readString()
                val signUpEndTime: String? = parcel.readString()
                val allowWaitlist: Boolean?
                if (parcel.readInt() == 0) {
                    allowWaitlist = null
                } else {
                    allowWaitlist = parcel.readInt() != 0
                }
                val waitlisted: Boolean?
                if (parcel.readInt() == 0) {
                    waitlisted = null
                } else {
                    waitlisted = parcel.readInt() != 0
                }
                val waitlistedSlot: Int?
                if (parcel.readInt() == 0) {
                    waitlistedSlot = null
                } else {
                    waitlistedSlot = parcel.readInt()
                }
                // These two strings feed participationStatus and participationStatusLabel, so the
                // display-over-raw precedence still holds after a round trip.
                val displayStatus: String? = parcel.readString()
                val displayStatusLabel: String? = parcel.readString()
                val questionnaireId: Long?
                if (parcel.readInt() == 0) {
                    questionnaireId = null
                } else {
                    questionnaireId = parcel.readLong()
                }
                // This is the last value in the stream. A new field must be appended after it here
                // and after its counterpart at the end of writeToParcel.
                val sinUpEndDateTime: String? = parcel.readString()
                // Arguments are positional, so they must follow the primary constructor's
                // parameter order. Swapping two values of the same type, such as startTime and
                // endTime, still compiles but silently mixes them up.
                return EventTimeslotInfo(
                    id,
                    uuid,
                    status,
                    statusLabel,
                    officeCentre,
                    event,
                    referenceNumber,
                    sessionName,
                    location,
                    sessionDate,
                    startTime,
                    endTime,
                    participantId,
                    registered,
                    registrable,
                    cancellable,
                    fullyBooked,
                    attended,
                    price,
                    priceWithCurrency,
                    availableQuantity,
                    guestsLimitPerUserPerSession,
                    activityEventBookingUuid,
                    startTimeTimeStamp,
                    endTimeTimeStamp,
                    guestTickets,
                    options,
                    guestOptions,
                    totalSlots,
                    availableSlots,
                    eventWaitlistSlot,
                    registeredSlots,
                    registeredWaitlistSlots,
                    activityEventParticipant,
                    isOpenForRegistration,
                    sessionDateTimestamp,
                    startTimestamp,
                    endTimestamp,
                    tnc,
                    isExceededRegistrationLimit,
                    registerStartDate,
                    registerEndDate,
                    bookedLimitedRegistrationEvent,
                    activityEventLimitedRegistrationLimit,
                    detailUrl,
                    registrationOpenDateTimestamp,
                    registrationCloseDateTimestamp,
                    signUpEndDate,
                    signUpEndTime,
                    allowWaitlist,
                    waitlisted,
                    waitlistedSlot,
                    displayStatus,
                    displayStatusLabel,
                    questionnaireId,
                    sinUpEndDateTime
                )
            }

            // Parcel uses this to create typed arrays. Every slot starts as null.
            override fun newArray(size: Int): Array<EventTimeslotInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Writes every field in constructor order and mirrors createFromParcel step for step. The
    // flags value is passed down unchanged to the nested writers and to writeParcelable.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy gives a smart-cast non-null value in the else branch, so the value can go
        // to writeLong without an extra null check.
        val id = id
        // Null writes only the flag 0. A present value writes 1 and then the long.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // Nullable strings are written directly, with no presence flag, matching the plain
        // readString calls in the reader.
        dest.writeString(uuid)
        dest.writeString(status)
        dest.writeString(statusLabel)
        // The only field written through writeParcelable. Its recorded class name is resolved
        // again at read time with this class's class loader.
        dest.writeParcelable(officeCentre, flags)
        // Writing the nested object inline, after its own flag, avoids storing a class name. The
        // reader must therefore call EventInfo.CREATOR directly.
        val event = event
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        }
        dest.writeString(referenceNumber)
        dest.writeString(sessionName)
        dest.writeString(location)
        dest.writeString(sessionDate)
        dest.writeString(startTime)
        dest.writeString(endTime)
        val participantId = participantId
        if (participantId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(participantId)
        }
        // The same two-int boolean pattern follows for registrable, cancellable, fullyBooked and
        // attended.
        val registered = registered
        if (registered == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // true becomes 1 and false becomes 0. A present false therefore takes the two ints 1
            // and 0, while null takes the single int 0.
            dest.writeInt(if (registered) 1 else 0)
        }
        val registrable = registrable
        if (registrable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (registrable) 1 else 0)
        }
        val cancellable = cancellable
        if (cancellable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (cancellable) 1 else 0)
        }
        val fullyBooked = fullyBooked
        if (fullyBooked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (fullyBooked) 1 else 0)
        }
        val attended = attended
        if (attended == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (attended) 1 else 0)
        }
        // The float is written after its flag, and the reader reads it with readFloat.
        val price = price
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
        dest.writeString(priceWithCurrency)
        val availableQuantity = availableQuantity
        if (availableQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(availableQuantity)
        }
        val guestsLimitPerUserPerSession = guestsLimitPerUserPerSession
        if (guestsLimitPerUserPerSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(guestsLimitPerUserPerSession)
        }
        dest.writeString(activityEventBookingUuid)
        val startTimeTimeStamp = startTimeTimeStamp
        if (startTimeTimeStamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTimeTimeStamp)
        }
        val endTimeTimeStamp = endTimeTimeStamp
        if (endTimeTimeStamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTimeTimeStamp)
        }
        // Each list writes its flag, its size and then each element through the element's
        // writeToParcel. The matching CREATOR reads each element back.
        val guestTickets = guestTickets
        if (guestTickets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size must come before the elements, because the reader uses it both as the loop
            // bound and as the ArrayList capacity.
            dest.writeInt(guestTickets.size)
            // Elements are written in list iteration order, so the list keeps its order through
            // the parcel.
            for (item in guestTickets) {
                item.writeToParcel(dest, flags)
            }
        }
        val options = options
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (item in options) {
                item.writeToParcel(dest, flags)
            }
        }
        val guestOptions = guestOptions
        if (guestOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(guestOptions.size)
            for (item in guestOptions) {
                item.writeToParcel(dest, flags)
            }
        }
        // Every slot counter is written as an Int after its flag. Changing a counter to Long would
        // require readLong on the other side as well.
        val totalSlots = totalSlots
        if (totalSlots == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalSlots)
        }
        val availableSlots = availableSlots
        if (availableSlots == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableSlots)
        }
        val eventWaitlistSlot = eventWaitlistSlot
        if (eventWaitlistSlot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eventWaitlistSlot)
        }
        val registeredSlots = registeredSlots
        if (registeredSlots == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(registeredSlots)
        }
        val registeredWaitlistSlots = registeredWaitlistSlots
        if (registeredWaitlistSlots == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(registeredWaitlistSlots)
        }
        // The participation record is written inline after a flag, and
        // EventTimeslotParticipationInfo.CREATOR reads it back.
        val activityEventParticipant = activityEventParticipant
        if (activityEventParticipant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activityEventParticipant.writeToParcel(dest, flags)
        }
        val isOpenForRegistration = isOpenForRegistration
        if (isOpenForRegistration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOpenForRegistration) 1 else 0)
        }
        val sessionDateTimestamp = sessionDateTimestamp
        if (sessionDateTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sessionDateTimestamp)
        }
        val startTimestamp = startTimestamp
        if (startTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTimestamp)
        }
        val endTimestamp = endTimestamp
        if (endTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTimestamp)
        }
        // tnc is written as a plain string, matching the unflagged read.
        dest.writeString(tnc)
        val isExceededRegistrationLimit = isExceededRegistrationLimit
        if (isExceededRegistrationLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isExceededRegistrationLimit) 1 else 0)
        }
        dest.writeString(registerStartDate)
        dest.writeString(registerEndDate)
        // The default of 0 keeps this non-null for instances built without the key, but a null set
        // explicitly is still written as flag 0.
        val bookedLimitedRegistrationEvent = bookedLimitedRegistrationEvent
        if (bookedLimitedRegistrationEvent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bookedLimitedRegistrationEvent)
        }
        val activityEventLimitedRegistrationLimit = activityEventLimitedRegistrationLimit
        if (activityEventLimitedRegistrationLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activityEventLimitedRegistrationLimit)
        }
        // detailUrl is written as a plain string between the two limit fields and the registration
        // timestamps.
        dest.writeString(detailUrl)
        val registrationOpenDateTimestamp = registrationOpenDateTimestamp
        if (registrationOpenDateTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(registrationOpenDateTimestamp)
        }
        val registrationCloseDateTimestamp = registrationCloseDateTimestamp
        if (registrationCloseDateTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(registrationCloseDateTimestamp)
        }
        dest.writeString(signUpEndDate)
        dest.writeString(signUpEndTime)
        val allowWaitlist = allowWaitlist
        if (allowWaitlist == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowWaitlist) 1 else 0)
        }
        val waitlisted = waitlisted
        if (waitlisted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (waitlisted) 1 else 0)
        }
        val waitlistedSlot = waitlistedSlot
        if (waitlistedSlot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(waitlistedSlot)
        }
        // The display status and its label are written right after waitlistedSlot, in the same
        // order the reader expects.
        dest.writeString(displayStatus)
        dest.writeString(displayStatusLabel)
        val questionnaireId = questionnaireId
        if (questionnaireId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(questionnaireId)
        }
        // This is the final write. Anything added after it must also be read last in
        // createFromParcel.
        dest.writeString(sinUpEndDateTime)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }
}
