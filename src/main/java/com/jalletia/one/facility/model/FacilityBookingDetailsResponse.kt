/*
 * Models the details of one facility booking, read from JSON with Gson and passed between Android
 * components as a hand-written Parcelable. The @SerializedName fields take JSON keys such as
 * "status" and "approvedStatus" under other property names, and the computed properties turn those
 * raw strings into enum values through each enum's lookup map. bookingStatus then folds approval
 * and activity status into an active or past bucket. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order with the same presence flags, and the private Parcel
 * helpers at the bottom encode nullable Boolean and Float values.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.model.UpcomingInstance
import com.jalletia.one.facility.constants.ApprovalStatus
import com.jalletia.one.facility.constants.PaymentStatus
import com.jalletia.one.facility.constants.ResidentialBookingStatus

@Keep
data class FacilityBookingDetailsResponse(

    val id: Long = 0,
    val referenceNo: String? = null,
    val facility: FacilityInfo? = null,
    val bookingDate: String? = null,

    val startTime: String? = null,
    val endTime: String? = null,

    val displayStatusLabel: String? = null,

    @SerializedName("status")
    val approvalStatusString: String? = null,

    @SerializedName("statusLabel")
    val approvalStatusLabel: String? = null,

    @SerializedName("approvedStatus")
    val activityStatusString: String? = null,

    @SerializedName("approvedStatusLabel")
    val activityStatusLabel: String? = null,

    val approvedDate: String? = null,
    val approvedTime: String? = null,

    val rejectedDate: String? = null,
    val rejectedTime: String? = null,
    val rejectedReason: String? = null,

    val cancelledDate: String? = null,
    val cancelledTime: String? = null,
    val cancelledReason: String? = null,

    val cancelable: Boolean? = null,

    val paymentMode: String? = null,
    val paymentProof: PaymentProof? = null,

    @SerializedName("paymentStatus")
    val paymentStatusString: String? = null,

    val paymentStatusLabel: String? = null,

    val paymentPaidDate: String? = null,

    val invoiceNo: String? = null,

    val usageFee: Float? = null,
    val deposit: Float? = null,

    val withSmartControl: Boolean? = false,
    val smartDevices: List<SmartDevice>? = emptyList(),

    val upcomingBookingInstance: UpcomingInstance? = null

) : Parcelable {

    /**
     * Looks up the raw "status" string in ApprovalStatus.mapName, so a string that is not a key
     * there gives null rather than an error.
     */
    val approvalStatus: ApprovalStatus?
        get() = ApprovalStatus.mapName[approvalStatusString]

    val activityStatus: ActivityStatus?
        get() = ActivityStatus.mapName[activityStatusString]

    /**
     * Approval status is checked first, so a PENDING booking counts as ACTIVE whatever its
     * activity status is, and CANCELLED or REJECTED counts as PAST. Only for any other approval
     * value, including null, does activity status decide. For example, approvedStatus "UPCOMING"
     * under an approved status gives ACTIVE, and an unmapped activity status gives PAST.
     */
    val bookingStatus: ResidentialBookingStatus
        get() = when {
            approvalStatus == ApprovalStatus.PENDING ->
                ResidentialBookingStatus.ACTIVE
            approvalStatus == ApprovalStatus.CANCELLED ->
                ResidentialBookingStatus.PAST
            approvalStatus == ApprovalStatus.REJECTED ->
                ResidentialBookingStatus.PAST

            activityStatus == ActivityStatus.UPCOMING ->
                ResidentialBookingStatus.ACTIVE
            activityStatus == ActivityStatus.ACTIVE ->
                ResidentialBookingStatus.ACTIVE

            else -> ResidentialBookingStatus.PAST
        }

    /**
     * Unlike the other enum lookups, this one uses the display label rather than the raw
     * paymentStatus string, through PaymentStatus.mapLabel.
     */
    val paymentStatusEnum: PaymentStatus?
        get() = PaymentStatus.mapLabel[paymentStatusLabel]

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the constructor's parameter order, because createFromParcel passes its
     * reads positionally. Adding or moving a field means changing both sides in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeLong(id)
        dest.writeString(referenceNo)
        // Nullable nested values are prefixed with a 0/1 presence flag
        if (facility == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested value is written inline, without a class name, so the reader must call
            // FacilityInfo.CREATOR directly after seeing the flag.
            facility.writeToParcel(dest, flags)
        }

        dest.writeString(bookingDate)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(displayStatusLabel)
        dest.writeString(approvalStatusString)
        dest.writeString(approvalStatusLabel)
        dest.writeString(activityStatusString)
        dest.writeString(activityStatusLabel)
        dest.writeString(approvedDate)
        dest.writeString(approvedTime)
        dest.writeString(rejectedDate)
        dest.writeString(rejectedTime)
        dest.writeString(rejectedReason)
        dest.writeString(cancelledDate)
        dest.writeString(cancelledTime)
        dest.writeString(cancelledReason)

        // Written as one or two ints through writeOptionalBoolean, so null stays distinct from
        // false.
        dest.writeOptionalBoolean(cancelable)

        dest.writeString(paymentMode)
        if (paymentProof == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentProof.writeToParcel(dest, flags)
        }

        dest.writeString(paymentStatusString)
        dest.writeString(paymentStatusLabel)

        dest.writeString(paymentPaidDate)
        dest.writeString(invoiceNo)

        dest.writeOptionalFloat(usageFee)
        dest.writeOptionalFloat(deposit)

        dest.writeOptionalBoolean(withSmartControl)
        // Null and empty are kept apart: null writes a single 0, while an empty list writes 1 and
        // then a size of 0.
        if (smartDevices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(smartDevices.size)
            for (device in smartDevices) {
                device.writeToParcel(dest, flags)
            }
        }
        // writeParcelable records the class name along with the contents, which is why the reading
        // side passes a ClassLoader.
        dest.writeParcelable(upcomingBookingInstance, flags)
    }


    companion object {

        /**
         * Shared instance with every field at its default except facility, which uses
         * FacilityInfo.NOT_AVAILABLE.
         */
        val NOT_AVAILABLE: FacilityBookingDetailsResponse =
            FacilityBookingDetailsResponse(
                facility = FacilityInfo.NOT_AVAILABLE
            )

        @JvmField
        val CREATOR: Parcelable.Creator<FacilityBookingDetailsResponse> =
            object : Parcelable.Creator<FacilityBookingDetailsResponse> {

                override fun createFromParcel(parcel: Parcel): FacilityBookingDetailsResponse {
                    // Each read below matches one write in writeToParcel, in the same sequence,
                    // and fills the constructor argument at that position.
                    return FacilityBookingDetailsResponse(

                        parcel.readLong(),
                        parcel.readString(),

                        if (parcel.readInt() == 0) null else FacilityInfo.CREATOR.createFromParcel(parcel),

                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),

                        parcel.readString(),

                        parcel.readString(),
                        parcel.readString(),

                        parcel.readString(),
                        parcel.readString(),

                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),

                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),

                        parcel.readOptionalBoolean(),

                        parcel.readString(),
                        if (parcel.readInt() == 0) null else PaymentProof.CREATOR.createFromParcel(parcel),

                        parcel.readString(),
                        parcel.readString(),

                        parcel.readString(),
                        parcel.readString(),

                        parcel.readOptionalFloat(),
                        parcel.readOptionalFloat(),

                        parcel.readOptionalBoolean(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The size follows the presence flag, and the list is allocated at
                            // that capacity before exactly size devices are read inline.
                            val size = parcel.readInt()
                            val list = ArrayList<SmartDevice>(size)
                            var i = 0
                            while (i != size) {
                                list.add(SmartDevice.CREATOR.createFromParcel(parcel))
                                i++
                            }
                            list
                        },

                        parcel.readParcelable(FacilityBookingDetailsResponse::class.java.classLoader)
                    )
                }

                // Used by the framework when unparcelling arrays, and returns a null-filled array
                // of the requested length.
                override fun newArray(size: Int): Array<FacilityBookingDetailsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

// Optional values are written as a 0/1 presence flag followed by the value
private fun Parcel.writeOptionalBoolean(value: Boolean?) {
    // Encodes true as the ints 1,1, false as 1,0 and null as a single 0, so the reader consumes
    // one or two ints depending on the flag.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * For 2.5f this writes the int 1 and then the float 2.5, and for null it writes only the int 0.
 */
private fun Parcel.writeOptionalFloat(value: Float?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeFloat(value)
    }
}

/**
 * Reads the flag first and reads the value int only when the flag is nonzero, mirroring
 * writeOptionalBoolean.
 */
private fun Parcel.readOptionalBoolean(): Boolean? =
    if (readInt() == 0) null else readInt() != 0

/**
 * Reads the float only after a nonzero flag, so an absent value consumes a single int.
 */
private fun Parcel.readOptionalFloat(): Float? =
    if (readInt() == 0) null else readFloat()
