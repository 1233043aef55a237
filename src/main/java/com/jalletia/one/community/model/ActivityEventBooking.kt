/*
 * Converts an event booking record to and from an Android Parcel so it can be passed between
 * components, for example in Intent extras or saved state. The data class holds nullable booking,
 * payment, refund and capacity fields. writeToParcel emits them in a fixed sequence, and
 * BookingCreator.createFromParcel reads that same sequence back to rebuild an equal object. The
 * two methods share no state but must stay in lockstep. Any field added, removed or reordered in
 * one needs the identical change in the other, or every later read is shifted.
 */
package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The androidx Keep annotation stops code shrinking from stripping or renaming the class. Every
 * constructor parameter defaults to null, so a partial object can be built with named arguments.
 */
@Keep
data class ActivityEventBooking(
    val id: Long? = null,
    val uuid: String? = null,
    val status: String? = null,
    val statusLabel: String? = null,
    val eventName: String? = null,
    val sessionName: String? = null,
    val referenceNo: String? = null,
    val sessionDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val location: String? = null,
    val price: Float? = null,
    val priceWithCurrency: String? = null,
    val isReschedule: Boolean? = null,
    val isRefundable: Boolean? = null,
    val activityEventParticipantList: List<EventTimeslotParticipationInfo>? = null,
    val options: List<EventOptions>? = null,
    val guestTickets: List<EventGuestTickets>? = null,
    val transactionId: String? = null,
    val paymentCustomerId: String? = null,
    val paymentMethodId: String? = null,
    val feeAmount: Double? = null,
    val feeAmountWithCurrency: String? = null,
    val paymentCardBrand: String? = null,
    val paymentCardLast4: String? = null,
    val paymentDate: String? = null,
    val cancelledDate: String? = null,
    val cancelledByUserFullName: String? = null,
    val attendedDate: String? = null,
    val refundedDate: String? = null,
    val pin: String? = null,
    val participantUuids: List<String>? = null,
    val canCurrentUserSubmitFeedback: Boolean? = null,
    val toConfirmByDate: String? = null,
    val refundTransactions: List<EventGuestTickets>? = null,
    val isLimitedEvent: Boolean? = null,
    val activityEventLimitedRegistrationLimit: Int? = null,
    val bookedLimitedRegistrationEvent: Int? = null,
) : Parcelable {

    companion object {
        const val STATUS_PAST = "PAST"
        const val STATUS_CONFIRMED = "CONFIRMED"
        const val STATUS_PENDING_CONFIRMATION = "PENDING_CONFIRMATION"
        const val STATUS_CANCELLED = "CANCELLED"
        const val STATUS_WAITLISTED = "WAITLISTED"
        /**
         * Android finds the creator through a static field named CREATOR. JvmField exposes it as a
         * real static field rather than a companion getter.
         */
        @JvmField val CREATOR: Parcelable.Creator<ActivityEventBooking> = BookingCreator()
    }

    class BookingCreator : Parcelable.Creator<ActivityEventBooking> {
        override fun createFromParcel(source: Parcel): ActivityEventBooking {
            // Arguments are evaluated top to bottom, so their order here is the read order and
            // must match writeToParcel exactly. Strings need no presence flag because readString
            // itself returns null where writeString wrote a null.
            return ActivityEventBooking(
                id = if (source.readInt() == 0) null else source.readLong(),
                uuid = source.readString(),
                status = source.readString(),
                statusLabel = source.readString(),
                eventName = source.readString(),
                sessionName = source.readString(),
                referenceNo = source.readString(),
                sessionDate = source.readString(),
                startTime = source.readString(),
                endTime = source.readString(),
                location = source.readString(),
                price = if (source.readInt() == 0) null else source.readFloat(),
                priceWithCurrency = source.readString(),
                isReschedule = if (source.readInt() == 0) null else source.readInt() != 0,
                isRefundable = if (source.readInt() == 0) null else source.readInt() != 0,
                activityEventParticipantList = if (source.readInt() == 0) null else {
                    // The count follows the presence flag. Each element is then read by its
                    // element type's own CREATOR, which consumes exactly what that element's
                    // writeToParcel produced.
                    val size = source.readInt()
                    val list = ArrayList<EventTimeslotParticipationInfo>(size)
                    repeat(size) { list.add(EventTimeslotParticipationInfo.CREATOR.createFromParcel(source)) }
                    list
                },
                options = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<EventOptions>(size)
                    repeat(size) { list.add(EventOptions.CREATOR.createFromParcel(source)) }
                    list
                },
                guestTickets = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<EventGuestTickets>(size)
                    repeat(size) { list.add(EventGuestTickets.CREATOR.createFromParcel(source)) }
                    list
                },
                transactionId = source.readString(),
                paymentCustomerId = source.readString(),
                paymentMethodId = source.readString(),
                feeAmount = if (source.readInt() == 0) null else source.readDouble(),
                feeAmountWithCurrency = source.readString(),
                paymentCardBrand = source.readString(),
                paymentCardLast4 = source.readString(),
                paymentDate = source.readString(),
                cancelledDate = source.readString(),
                cancelledByUserFullName = source.readString(),
                attendedDate = source.readString(),
                refundedDate = source.readString(),
                pin = source.readString(),
                participantUuids = source.createStringArrayList(),
                canCurrentUserSubmitFeedback = if (source.readInt() == 0) null else source.readInt() != 0,
                toConfirmByDate = source.readString(),
                refundTransactions = if (source.readInt() == 0) null else {
                    // Refund transactions are stored as EventGuestTickets elements, so they are
                    // decoded with the same creator as guestTickets.
                    val size = source.readInt()
                    val list = ArrayList<EventGuestTickets>(size)
                    repeat(size) { list.add(EventGuestTickets.CREATOR.createFromParcel(source)) }
                    list
                },
                isLimitedEvent = if (source.readInt() == 0) null else source.readInt() != 0,
                activityEventLimitedRegistrationLimit = if (source.readInt() == 0) null else source.readInt(),
                bookedLimitedRegistrationEvent = if (source.readInt() == 0) null else source.readInt(),
            )
        }

        /**
         * Used by the framework when unparceling arrays of bookings; every slot starts as null and
         * is filled afterward.
         */
        override fun newArray(size: Int): Array<ActivityEventBooking?> = arrayOfNulls(size)
    }

    // Zero means none of the written values are file descriptors.
    override fun describeContents(): Int = 0

    // Nullable values are prefixed with a presence flag (0 = null, 1 = present); lists also carry their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is an int, so a null id takes four bytes and a present one takes twelve (flag
        // plus long).
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(uuid)
        dest.writeString(status)
        dest.writeString(statusLabel)
        dest.writeString(eventName)
        dest.writeString(sessionName)
        dest.writeString(referenceNo)
        dest.writeString(sessionDate)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(location)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
        dest.writeString(priceWithCurrency)
        // Booleans take two ints: the flag, then 1 or 0. For example, true writes 1,1, false
        // writes 1,0 and null writes only 0. The reader maps the second int back with != 0.
        if (isReschedule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReschedule) 1 else 0)
        }
        if (isRefundable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRefundable) 1 else 0)
        }
        if (activityEventParticipantList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writing the size lets the reader preallocate and know how many elements to pull. An
            // empty list writes 1 then 0 and comes back as an empty list, not null, so empty and
            // null stay distinct.
            dest.writeInt(activityEventParticipantList.size)
            for (item in activityEventParticipantList) {
                // The caller's flags are passed through so nested elements are written in the same
                // context.
                item.writeToParcel(dest, flags)
            }
        }
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (item in options) {
                item.writeToParcel(dest, flags)
            }
        }
        if (guestTickets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(guestTickets.size)
            for (item in guestTickets) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(transactionId)
        dest.writeString(paymentCustomerId)
        dest.writeString(paymentMethodId)
        // feeAmount is a Double written with writeDouble, while price is a Float written with
        // writeFloat. The reader must call readDouble and readFloat at the same positions, or the
        // widths disagree and later fields shift.
        if (feeAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(feeAmount)
        }
        dest.writeString(feeAmountWithCurrency)
        dest.writeString(paymentCardBrand)
        dest.writeString(paymentCardLast4)
        dest.writeString(paymentDate)
        dest.writeString(cancelledDate)
        dest.writeString(cancelledByUserFullName)
        dest.writeString(attendedDate)
        dest.writeString(refundedDate)
        dest.writeString(pin)
        // No presence flag here: writeStringList encodes a null list itself as a negative count,
        // and createStringArrayList returns null for it. That is why the read side also uses a
        // plain call.
        dest.writeStringList(participantUuids)
        if (canCurrentUserSubmitFeedback == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canCurrentUserSubmitFeedback) 1 else 0)
        }
        dest.writeString(toConfirmByDate)
        if (refundTransactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refundTransactions.size)
            for (item in refundTransactions) {
                item.writeToParcel(dest, flags)
            }
        }
        if (isLimitedEvent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLimitedEvent) 1 else 0)
        }
        if (activityEventLimitedRegistrationLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activityEventLimitedRegistrationLimit)
        }
        // This is the last field. The null branch writes only its flag and returns, which ends the
        // write just as falling through would. The present branch writes the flag and then the
        // value.
        if (bookedLimitedRegistrationEvent == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(bookedLimitedRegistrationEvent)
    }
}
