/*
 * Holds one event's details as read from JSON by Gson and passes them between Android components
 * as a Parcelable. The server's raw values stay in nullable fields. Computed properties turn the
 * status and recurrence strings into enums, and the timestamps into Date objects and US-locale
 * display strings. writeToParcel and EventDetailsResponseCreator.createFromParcel share one
 * hand-written layout, so the order of writes in one must match the order of constructor arguments
 * read in the other. NOT_AVAILABLE is a shared placeholder instance, and DATE_FORMAT and
 * TIME_FORMAT set the patterns used by the display strings.
 */
package com.jalletia.one.event.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.common.model.UnitInfo
import com.jalletia.one.event.constants.EventStatus
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.system.model.SystemFile
import app.security.crypto.DateFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class EventDetailsResponse(
    @SerializedName("id")
    val eventId: Long? = null,
    @SerializedName("title")
    val eventTitle: String? = null,
    val description: String? = null,
    @SerializedName("from")
    val startTimestamp: Long? = null,
    // Falls back to the start time when no end time is given
    @SerializedName("to")
    val endTimestamp: Long? = startTimestamp,
    val venue: String? = null,
    @SerializedName("invitations")
    val registeredGuests: List<InvitationDetails>? = null,
    @SerializedName("noOfRegisteredVisitor")
    val guestCount: Int? = null,
    @SerializedName("noOfVisitor")
    val maxVisitors: Int? = null,
    val issueVisitorPass: Boolean? = null,
    @SerializedName("eventStatus")
    val eventStatusString: String? = null,
    @SerializedName("eventStatusDesc")
    val eventStatusLabel: String? = null,
    val shareUrl: String? = null,
    @SerializedName("token")
    val eventToken: String? = null,
    var imageFile: SystemFile? = null,
    val isCancellable: Boolean? = null,
    @SerializedName("recurrenceFrequency")
    val recurrenceFrequencyString: String? = null,
    val allDay: Boolean? = null,
    val daysOfWeek: List<String>? = null,
    val monthlyRecurrenceOption: String? = null,
    val monthlyRecurrenceOptionLabel: String? = null,
    val upcomingEventInstance: UpcomingInstance? = null,
    val hostName: String? = null,
    val phoneNumber: String? = null,
    val hostEmailAddress: String? = null,
    val cancelledByUserFullName: String? = null,
    val cancelledReason: String? = null,
    @SerializedName("cancelledDate")
    val cancelledDateObj: Any? = null,
    val blockAddress: String? = null,
    val officeCentreUnit: UnitInfo? = null,
    val isEditable: Boolean? = null,
    val isAddVisitorAble: Boolean? = null,
    val fullUnitNo: String? = null
) : Parcelable {

    // Each nullable primitive is written as a presence flag followed by its value, so guestCount 5
    // writes 1 then 5, while null writes only 0; Boolean values follow their flag as int 1 or 0.
    // Strings, string lists, parcelables and the untyped value carry their own null handling, so
    // they get no flag. Adding, removing or reordering a write here without the same change in
    // createFromParcel shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (eventId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(eventId)
        }
        parcel.writeString(eventTitle)
        parcel.writeString(description)
        if (startTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTimestamp)
        }
        if (endTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTimestamp)
        }
        parcel.writeString(venue)
        // The list goes out as flag, element count, then each InvitationDetails in turn, so an
        // empty list writes 1 and 0 and reads back as an empty list rather than null.
        if (registeredGuests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(registeredGuests.size)
            for (registeredGuest in registeredGuests)
                registeredGuest.writeToParcel(parcel, flags)
        }
        if (guestCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(guestCount)
        }
        if (maxVisitors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxVisitors)
        }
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
        // writeParcelable also records the class name, which readParcelable later uses with the
        // given class loader to rebuild the file.
        parcel.writeParcelable(imageFile, flags)
        if (isCancellable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCancellable) 1 else 0)
        }
        parcel.writeString(recurrenceFrequencyString)
        if (allDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allDay) 1 else 0)
        }
        parcel.writeStringList(daysOfWeek)
        parcel.writeString(monthlyRecurrenceOption)
        parcel.writeString(monthlyRecurrenceOptionLabel)
        // The nested instance is written inline without its class name, so the reader must call
        // UpcomingInstance.CREATOR directly after seeing the flag.
        if (upcomingEventInstance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            upcomingEventInstance.writeToParcel(parcel, flags)
        }
        parcel.writeString(hostName)
        parcel.writeString(phoneNumber)
        parcel.writeString(hostEmailAddress)
        parcel.writeString(cancelledByUserFullName)
        parcel.writeString(cancelledReason)
        // cancelledDateObj has no fixed type, so writeValue tags it with its runtime type; this
        // works for types Parcel knows, such as Long, Double and String.
        parcel.writeValue(cancelledDateObj)
        parcel.writeString(blockAddress)
        parcel.writeParcelable(officeCentreUnit, flags)
        if (isEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable) 1 else 0)
        }
        if (isAddVisitorAble == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAddVisitorAble) 1 else 0)
        }
        parcel.writeString(fullUnitNo)
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A null string, or one with no entry in EventStatus.mapName, gives null, which isCanceled
    // treats as not cancelled.
    val eventStatus: EventStatus? get() = EventStatus.mapName[eventStatusString]

    val recurrenceFrequency: RecurrenceFrequency? get() =
        RecurrenceFrequency.mapName[recurrenceFrequencyString]

    // DAILY, WEEKLY and MONTHLY count as recurring; a null, unmatched or other frequency falls to
    // ONE_TIME.
    val recurrenceType: RecurrenceType get() =
        when (recurrenceFrequency) {
            RecurrenceFrequency.DAILY,
            RecurrenceFrequency.WEEKLY,
            RecurrenceFrequency.MONTHLY
                -> RecurrenceType.RECURRING

            else -> RecurrenceType.ONE_TIME
        }

    val startDate: Date? get() =
        startTimestamp?.let(::Date)

    // When endTimestamp itself is null, the start time is used, so an event with only a start gets
    // a zero-length range instead of a null end.
    val endDate: Date? get() =
        (endTimestamp ?: startTimestamp)?.let(::Date)

    // Accepts the cancellation date in any shape the JSON may give. A Long is returned unchanged,
    // and a Double, which is how Gson fills numbers into an Any field, is truncated, so 1234.9
    // becomes 1234. A String is parsed into epoch milliseconds, and any other value gives null.
    val cancelledDate: Long? get() {
        return when (cancelledDateObj) {
            is Long -> cancelledDateObj
            is Double -> (cancelledDateObj as Double).toLong()
            is String -> {
                val str = cancelledDateObj as String
                try {
                    // The full pattern is tried first because it needs the comma and time after
                    // the date; a date-only string throws ParseException here and drops to the
                    // shorter pattern, which on its own would accept a full string by ignoring the
                    // trailing time.
                    val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US)
                    sdf.parse(str)?.time
                } catch (e: Exception) {
                    // Values without a time part are parsed as a date only
                    try {
                        val sdf2 = SimpleDateFormat("dd MMM yyyy", Locale.US)
                        sdf2.parse(str)?.time
                    } catch (e2: Exception) {
                        // A string that matches neither pattern gives null instead of an
                        // exception.
                        null
                    }
                }
            }

            else -> null
        }
    }

    // Re-parses cancelledDateObj on every access and formats it with DATE_FORMAT in the device's
    // default time zone; null when there is no usable cancellation date.
    val cancelledDateString: String? get() =
        cancelledDate?.let { millis ->
            val date = Date(millis)
            SimpleDateFormat(DATE_FORMAT, Locale.US).format(date)
        }

    // Works like cancelledDateString, but with TIME_FORMAT, giving a 12-hour time with an AM/PM
    // marker.
    val cancelledTimeString: String? get() =
        cancelledDate?.let { millis ->
            val date = Date(millis)
            SimpleDateFormat(TIME_FORMAT, Locale.US).format(date)
        }

    // The elvis return leaves the getter with an empty string before DateFormatter is called when
    // there is no start timestamp.
    val startTimeString: String get() {
        return DateFormatter.format(
            TIME_FORMAT,
            startDate ?: return "",
            Locale.US,
        )
    }

    // Because endDate falls back to the start, this returns the start time when only a start is
    // known, and an empty string only when both timestamps are null.
    val endTimeString: String get() {
        return DateFormatter.format(
            TIME_FORMAT,
            endDate ?: return "",
            Locale.US,
        )
    }

    // Same early empty-string return as startTimeString, but with the DATE_FORMAT pattern.
    val startDateString: String get() {
        return DateFormatter.format(
            DATE_FORMAT,
            startDate ?: return "",
            Locale.US,
        )
    }

    // Like endTimeString, it uses the start date when there is no end timestamp.
    val endDateString: String get() {
        return DateFormatter.format(
            DATE_FORMAT,
            endDate ?: return "",
            Locale.US,
        )
    }

    // False whenever the status string is null or unmatched, not only for other known statuses.
    val isCanceled: Boolean get() =
        eventStatus == EventStatus.EVENT_CANCELLED

    val isRecurring: Boolean get() =
        recurrenceType == RecurrenceType.RECURRING

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventDetailsResponse> = EventDetailsResponseCreator()

        /**
         * A single placeholder instance. Its timestamps are 0 rather than null, so startDate and
         * endDate are the epoch, and the time and date strings are formatted from that moment
         * instead of being empty. Title, venue and status strings are empty rather than null.
         */
        @JvmField
        val NOT_AVAILABLE = EventDetailsResponse(
            eventId = null,
            eventTitle = "",
            description = null,
            startTimestamp = 0,
            endTimestamp = 0,
            venue = "",
            registeredGuests = null,
            guestCount = null,
            maxVisitors = null,
            issueVisitorPass = null,
            eventStatusString = "",
            eventStatusLabel = "",
            shareUrl = null,
            eventToken = null,
            imageFile = null,
            isCancellable = null,
            recurrenceFrequencyString = null,
            allDay = null,
            daysOfWeek = null,
            monthlyRecurrenceOption = null,
            monthlyRecurrenceOptionLabel = null,
            upcomingEventInstance = null,
            hostName = null,
            phoneNumber = null,
            hostEmailAddress = null,
            cancelledByUserFullName = null,
            cancelledReason = null,
            cancelledDateObj = null,
            blockAddress = null,
            officeCentreUnit = null,
            isEditable = null,
            isAddVisitorAble = null,
            fullUnitNo = null
        )

        /**
         * Day, abbreviated month and four-digit year; the same pattern is the second one tried
         * when parsing a string cancellation date.
         */
        const val DATE_FORMAT = "dd MMM yyyy"

        /**
         * Two-digit 12-hour clock with minutes and an AM/PM marker.
         */
        const val TIME_FORMAT = "hh:mm a"
    }

    class EventDetailsResponseCreator : Parcelable.Creator<EventDetailsResponse> {

        /**
         * Arguments are positional and are read in the exact order writeToParcel wrote them, each
         * flag before its value, so the constructor's parameter order must stay in step with both
         * methods.
         */
        override fun createFromParcel(parcel: Parcel): EventDetailsResponse = EventDetailsResponse(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            run {
                // run lets the multi-step list read serve as one constructor argument.
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    // The list is presized to the written count, and the loop reads exactly that
                    // many InvitationDetails from the parcel.
                    val list = ArrayList<InvitationDetails>(size)
                    var i = 0
                    while (i != size) {
                        list.add(InvitationDetails.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(EventDetailsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else UpcomingInstance.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(EventDetailsResponse::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(EventDetailsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        /**
         * Returns a null-filled array of the requested size, for Parcel when it reads arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<EventDetailsResponse?> = arrayOfNulls(size)
    }
}
