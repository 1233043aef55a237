/*
 * Describes a single facility booking as it arrives from JSON and lets the booking travel between
 * Android components as a Parcelable. Gson fills the constructor fields, and @SerializedName maps
 * JSON keys whose names differ from the property names. Raw status strings are turned into enums
 * on each read by lookups in each enum's mapName table, and bookingStatus and recurrenceType
 * derive coarser categories from those lookups. writeToParcel and ParcelCreator.createFromParcel
 * share one strict field order, so the two must always be changed together.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.UpcomingInstance
import com.jalletia.one.facility.constants.ApprovalStatus
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.constants.PaymentStatus

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and fields missing from the JSON keep the defaults shown. The JSON key "status" fills
 * approvalStatusString and "approvedStatus" fills activityStatusString, so the two status pairs
 * are easy to confuse.
 */
@Keep
data class BookingDetailsResponse(
    @SerializedName("id") val bookingId: Long = 0,
    val uuid: String? = null,
    val title: String? = null,
    val description: String? = null,
    val objective: String? = null,
    val agenda: String? = null,
    val startDate: String? = null,
    val startDateTimeStamp: Long? = null,
    val endDate: String? = null,
    val endDateTimeStamp: Long? = null,
    val bookedDate: String? = null,
    val bookedTime: String? = null,
    val bookedDateTimeStamp: Long? = null,
    val startTime: String? = null,
    val startTimeTimeStamp: Long? = null,
    val endTime: String? = null,
    val endTimeTimeStamp: Long? = null,
    val upcomingBookingInstance: UpcomingInstance? = null,
    val event: EventDetailsResponse? = null,
    @SerializedName("recurrenceFrequency") val recurrenceFrequencyString: String? = null,
    val facility: FacilityInfo? = null,
    val facilityName: String? = null,
    val requirement: String? = null,
    val requestedByUserFullName: String? = null,
    val requestedByUserMobileNumber: String? = null,
    val requestedByUserEmailAddress: String? = null,
    val approvedByUserFullName: String? = null,
    val approvedDate: String? = null,
    val approvedTime: String? = null,
    val bookedByUserFullName: String? = null,
    val rejectedByUserFullName: String? = null,
    val rejectedDate: String? = null,
    val rejectedTime: String? = null,
    val rejectedReason: String? = null,
    val cancelledByUserFullName: String? = null,
    val cancelledDate: String? = null,
    val cancelledTime: String? = null,
    val cancelledReason: String? = null,
    @SerializedName("status") val approvalStatusString: String? = null,
    @SerializedName("statusLabel") val approvalStatusLabel: String? = null,
    @SerializedName("approvedStatus") val activityStatusString: String? = null,
    @SerializedName("approvedStatusLabel") val activityStatusLabel: String? = null,
    val allDay: Boolean = false,
    val checkedIn: Boolean = false,
    val daysOfWeek: List<String>? = null,
    val daysOfWeekLabel: String? = null,
    val monthlyRecurrenceOption: String? = null,
    val monthlyRecurrenceOptionLabel: String? = null,
    @SerializedName("paymentStatus") val paymentStatusString: String? = null,
    val paymentStatusLabel: String? = null,
    val pendingPaymentExpiry: String? = null,
    @SerializedName("payment") val paymentDetails: PaymentDetails? = null,
    val paymentRecord: PaymentRecord? = null,
    val receipt: PaymentReceipt? = null,
    val withSmartControl: Boolean? = false,
    val enableSmartControl: Boolean? = false,
    val smartDevices: List<SmartDevice>? = emptyList(),
    val attendeesList: List<InviteeDetails>? = null,
    val isOnlineMeeting: Boolean? = null,
    val cancelable: Boolean? = null,
    val editable: Boolean? = null,
    val recurrenceInterval: Int? = null,
    val placeItem: PlaceInfo? = null,
    val available: Boolean? = null,
    val creditLimits: List<String>? = null,
    val approvedByUserUuid: String? = null,
    val cancelledByUserUuid: String? = null,
    val rejectedByUserUuid: String? = null,
    val isWithinManualCheckInPeriod: Boolean? = null,
    val referenceNo: String? = null
) : Parcelable {

    // Looks the raw string up in RecurrenceFrequency.mapName on every call, so null comes back
    // when the field was absent or holds a value with no entry in that table.
    fun getRecurrenceFrequency(): RecurrenceFrequency? {
        return RecurrenceFrequency.mapName[recurrenceFrequencyString]
    }

    // Read from the JSON "approvedStatus" key, not "status", and resolved through
    // ActivityStatus.mapName on each access; an unknown or missing string gives null.
    val activityStatus: ActivityStatus?
        get() = ActivityStatus.mapName[activityStatusString]

    // Resolves the JSON "status" value through ApprovalStatus.mapName; null when the string is
    // missing or unmatched.
    fun getApprovalStatus(): ApprovalStatus? {
        return ApprovalStatus.mapName[approvalStatusString]
    }

    // Checks are ordered so approval outranks activity: PENDING approval gives PENDING whatever
    // the activity; CANCELLED or REJECTED gives PAST even if activity is UPCOMING; otherwise
    // UPCOMING or ACTIVE activity gives UPCOMING, and everything else, including null or unknown
    // strings for both, falls to PAST. Example: status "APPROVED"-style value with activity null
    // ends as PAST.
    val bookingStatus: BookingStatus
        get() = if (getApprovalStatus() == ApprovalStatus.PENDING) BookingStatus.PENDING else if (getApprovalStatus() == ApprovalStatus.CANCELLED || getApprovalStatus() == ApprovalStatus.REJECTED) BookingStatus.PAST else if (activityStatus == ActivityStatus.UPCOMING || activityStatus == ActivityStatus.ACTIVE) BookingStatus.UPCOMING else BookingStatus.PAST

    // Resolves paymentStatusString through PaymentStatus.mapName; null for a missing or unmatched
    // value.
    fun getPaymentStatusEnum(): PaymentStatus? {
        return PaymentStatus.mapName[paymentStatusString]
    }

    // The same three values under the property names the Kotlin callers read.
    @get:JvmName("recurrenceFrequencyValue")
    val recurrenceFrequency: RecurrenceFrequency? get() = getRecurrenceFrequency()

    // Without the JvmName override this getter would compile to getApprovalStatus(), the same JVM
    // signature as the function above, and the class would not compile; the other two renamed
    // getters avoid the same clash.
    @get:JvmName("approvalStatusValue")
    val approvalStatus: ApprovalStatus? get() = getApprovalStatus()

    @get:JvmName("paymentStatusEnumValue")
    val paymentStatusEnum: PaymentStatus? get() = getPaymentStatusEnum()

    // DAILY, WEEKLY and MONTHLY count as recurring; any other frequency, and null from a missing
    // or unknown string, counts as one-time.
    val recurrenceType: RecurrenceType
        get() = when (getRecurrenceFrequency()) {
            RecurrenceFrequency.DAILY,
            RecurrenceFrequency.WEEKLY,
            RecurrenceFrequency.MONTHLY -> RecurrenceType.RECURRING

            else -> RecurrenceType.ONE_TIME
        }

    val isRecurring: Boolean
        get() = recurrenceType == RecurrenceType.RECURRING

    // Zero declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 1 when present, 0 when null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each write here is matched positionally by a read in createFromParcel; adding, removing
        // or reordering a field on only one side shifts every later read and corrupts the object.
        dest.writeLong(bookingId)
        dest.writeString(uuid)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(objective)
        dest.writeString(agenda)
        dest.writeString(startDate)
        // A null timestamp writes only the 0 flag and no long; the reader checks that flag before
        // calling readLong. Example: startDateTimeStamp 1700 writes 1 then 1700, null writes just
        // 0.
        startDateTimeStamp?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        dest.writeString(endDate)
        endDateTimeStamp?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        dest.writeString(bookedDate)
        dest.writeString(bookedTime)
        bookedDateTimeStamp?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        dest.writeString(startTime)
        startTimeTimeStamp?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        dest.writeString(endTime)
        endTimeTimeStamp?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        // writeParcelable records the class name with the contents and handles null itself, so no
        // flag is written; the reader restores it with this class's class loader.
        dest.writeParcelable(upcomingBookingInstance, flags)
        dest.writeParcelable(event, flags)
        dest.writeString(recurrenceFrequencyString)
        // Inside run the receiver is the FacilityInfo, so the unqualified writeToParcel call is
        // the facility's own method, not this booking's; the reader calls FacilityInfo.CREATOR
        // directly, so no class name is stored.
        facility?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(facilityName)
        dest.writeString(requirement)
        dest.writeString(requestedByUserFullName)
        dest.writeString(requestedByUserMobileNumber)
        dest.writeString(requestedByUserEmailAddress)
        dest.writeString(approvedByUserFullName)
        dest.writeString(approvedDate)
        dest.writeString(approvedTime)
        dest.writeString(bookedByUserFullName)
        dest.writeString(rejectedByUserFullName)
        dest.writeString(rejectedDate)
        dest.writeString(rejectedTime)
        dest.writeString(rejectedReason)
        dest.writeString(cancelledByUserFullName)
        dest.writeString(cancelledDate)
        dest.writeString(cancelledTime)
        dest.writeString(cancelledReason)
        dest.writeString(approvalStatusString)
        dest.writeString(approvalStatusLabel)
        dest.writeString(activityStatusString)
        dest.writeString(activityStatusLabel)
        // allDay and checkedIn are non-null, so they are written as a single 0/1 int with no
        // presence flag.
        dest.writeInt(if (allDay) 1 else 0)
        dest.writeInt(if (checkedIn) 1 else 0)
        // writeStringList accepts null and createStringArrayList on the reading side returns null
        // for it, so no extra flag is needed here.
        dest.writeStringList(daysOfWeek)
        dest.writeString(daysOfWeekLabel)
        dest.writeString(monthlyRecurrenceOption)
        dest.writeString(monthlyRecurrenceOptionLabel)
        dest.writeString(paymentStatusString)
        dest.writeString(paymentStatusLabel)
        dest.writeString(pendingPaymentExpiry)
        paymentDetails?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        paymentRecord?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        receipt?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // A nullable Boolean takes two ints when present and one when null. Example: true writes
        // 1,1; false writes 1,0; null writes 0.
        withSmartControl?.run {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)
        enableSmartControl?.run {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)
        // Lists go out as flag, count, then each item through its own writeToParcel. Example: two
        // devices write 1, 2, device, device; an empty list writes 1, 0 and comes back as an empty
        // list rather than null.
        smartDevices?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach { item -> item.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        attendeesList?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach { item -> item.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        isOnlineMeeting?.run {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)
        cancelable?.run {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)
        editable?.run {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)
        // The nullable interval uses the same flag-then-value pattern as the timestamps, with an
        // int in place of a long.
        recurrenceInterval?.run {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
        placeItem?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        available?.run {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeStringList(creditLimits)
        dest.writeString(approvedByUserUuid)
        dest.writeString(cancelledByUserUuid)
        dest.writeString(rejectedByUserUuid)
        isWithinManualCheckInPeriod?.run {
            dest.writeInt(1)
            dest.writeInt(if (this) 1 else 0)
        } ?: dest.writeInt(0)
        // referenceNo is the final value in the parcel and must stay the final read in
        // createFromParcel.
        dest.writeString(referenceNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDetailsResponse> = ParcelCreator()

        /**
         * A single shared instance whose bookingId is -1 and whose other fields all keep their
         * constructor defaults.
         */
        @JvmField
        val NOT_AVAILABLE = BookingDetailsResponse(-1)
    }

    // Rebuilds the booking by passing reads straight into the constructor as positional arguments,
    // so argument order equals both the write order and the constructor's parameter order.
    class ParcelCreator : Parcelable.Creator<BookingDetailsResponse> {
        /**
         * Kotlin evaluates the arguments left to right, which makes the sequence of reads below
         * match the writes; each "readInt() == 0" consumes a presence flag before the optional
         * value is read.
         */
        override fun createFromParcel(`in`: Parcel): BookingDetailsResponse {
            return BookingDetailsResponse(
                `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readLong(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readLong(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readLong(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readLong(),
                `in`.readParcelable(BookingDetailsResponse::class.java.classLoader),
                `in`.readParcelable(BookingDetailsResponse::class.java.classLoader),
                `in`.readString(),
                if (`in`.readInt() == 0) null else FacilityInfo.CREATOR.createFromParcel(`in`),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.createStringArrayList(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else PaymentDetails.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else PaymentRecord.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else PaymentReceipt.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() == 0) {
                    null
                } else {
                    // The count written before the items sizes the ArrayList and drives exactly
                    // that many creator calls, leaving the parcel positioned at the next field.
                    val size = `in`.readInt()
                    val list = ArrayList<SmartDevice>(size)
                    repeat(size) { list.add(SmartDevice.CREATOR.createFromParcel(`in`)) }
                    list
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    // Same count-then-items layout as the smart device list, rebuilt through
                    // InviteeDetails.CREATOR.
                    val size = `in`.readInt()
                    val list = ArrayList<InviteeDetails>(size)
                    repeat(size) { list.add(InviteeDetails.CREATOR.createFromParcel(`in`)) }
                    list
                },
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readInt(),
                if (`in`.readInt() == 0) null else PlaceInfo.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                `in`.createStringArrayList(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                `in`.readString()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<BookingDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
