package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.obtavo.constants.ElreRelStatus
import com.jalletia.one.obtavo.constants.ElreRelType

/**
 * Representation of AC Extension booking/application data.
 *
 * Notes:
 * - @Keep prevents R8/ProGuard from stripping this class.
 * - `NA` is an empty/uninitialized model.
 *   Be careful: if you compare instances using data-class equality, `NA` will equal any default-constructed ElreRel.
 */
@Keep
data class ElreRel(
    val id: Long = 0,

    @field:SerializedName("referenceNo")
    val referenceNumber: String? = null,
    // Raw status value (parsed into ElreRelStatus by statusEnum).
    val status: String? = null,

    // Human-friendly label suitable for UI display.
    val statusLabel: String? = null,

    val upcomingInstance: UpcomingElreRel? = null,

    // Raw type value (parsed into ElreRelType by requestTypeEnum).
    val requestType: String? = null,

    // Human-friendly label suitable for UI display.
    val requestTypeLabel: String? = null,

    @field:SerializedName("unitNo")
    val unitNumber: String? = null,
    @field:SerializedName("unitFloorNo")
    val unitFloorNumber: String? = null,

    /** AHU reference number */
    @field:SerializedName("ahuReferenceNo")
    val ahuReferenceNumber: String? = null,
    /** AHU name */
    val ahuName: String? = null,

    // --- Requested schedule info ---
    val startDate: String? = null,
    val endDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val recurringDays: List<ElreRelTimeslot>? = null,
    @field:SerializedName("phIncluded")
    // Whether the request should include public holidays.
    val includePublicHoliday: Boolean? = false,

    // --- Audit/approval/rejection info ---
    @field:SerializedName("appliedByUserFullName")
    val appliedBy: String? = null,
    @field:SerializedName("appliedDate")
    val applicationDate: String? = null,

    @field:SerializedName("approvedByUserFullName")
    val approvedBy: String? = null,
    @field:SerializedName("approvedDate")
    val approvalDate: String? = null,

    @field:SerializedName("rejectedByUserFullName")
    val rejectedBy: String? = null,
    @field:SerializedName("rejectedDate")
    val rejectionDate: String? = null,
    @field:SerializedName("rejectedReason")
    val rejectionReason: String? = null,

    @field:SerializedName("terminatedByUserFullName")
    val terminatedBy: String? = null,
    @field:SerializedName("terminatedDate")
    val terminationDate: String? = null,
    @field:SerializedName("terminatedReason")
    val terminationReason: String? = null,

    val cutOffTimingDisplayMessage: String? = null,
) : Parcelable {

    /** Parsed enum for `requestType` so the rest of the app can use a type-safe value. */
    val requestTypeEnum: ElreRelType?
        get() = try {
            // Convert from the raw string into the app enum.
            // If `requestType` is null or unknown, this will return null.
            requestType?.let { ElreRelType.valueOf(it) }
        } catch (_: Exception) {
            // valueOf needs an exact, case-sensitive constant name and throws for anything else.
            // An unrecognised server value therefore gives null, not a crash.
            null
        }

    /** Parsed enum for `status` so the rest of the app can use a type-safe value. */
    val statusEnum: ElreRelStatus?
        get() = try {
            // Convert from the raw string into the app enum.
            status?.let { ElreRelStatus.valueOf(it) }
        } catch (_: Exception) {
            // Unknown or misspelled status strings give null, so callers must handle a null
            // statusEnum even when status is non-null.
            null
        }

    // Field order here must match the argument order in ElreRelCreator exactly, because the
    // parcel is read back by position and not by name.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(referenceNumber)
        parcel.writeString(status)
        parcel.writeString(statusLabel)
        if (upcomingInstance == null) {
            // Presence marker: 0 means null, 1 means a nested object follows. The reader checks
            // this int before creating the object.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so the reader must use
            // UpcomingElreRel.CREATOR to consume exactly these bytes.
            upcomingInstance.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestType)
        parcel.writeString(requestTypeLabel)
        parcel.writeString(unitNumber)
        parcel.writeString(unitFloorNumber)
        parcel.writeString(ahuReferenceNumber)
        parcel.writeString(ahuName)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        if (recurringDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Size followed by each timeslot, without per-item null markers.
            parcel.writeInt(recurringDays.size)
            for (timeslot in recurringDays) {
                timeslot.writeToParcel(parcel, flags)
            }
        }
        // The nullable Boolean takes two ints: null writes 0; true writes 1, 1; false writes 1, 0.
        if (includePublicHoliday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(includePublicHoliday.let { if (it) 1 else 0 })
        }
        parcel.writeString(appliedBy)
        parcel.writeString(applicationDate)
        parcel.writeString(approvedBy)
        parcel.writeString(approvalDate)
        parcel.writeString(rejectedBy)
        parcel.writeString(rejectionDate)
        parcel.writeString(rejectionReason)
        parcel.writeString(terminatedBy)
        parcel.writeString(terminationDate)
        parcel.writeString(terminationReason)
        parcel.writeString(cutOffTimingDisplayMessage)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Arguments are positional: each read must follow the data-class constructor's parameter order
    // and the write order in writeToParcel.
    class ElreRelCreator : Parcelable.Creator<ElreRel> {
        override fun createFromParcel(parcel: Parcel): ElreRel {
            return ElreRel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else UpcomingElreRel.CREATOR.createFromParcel(parcel),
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
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<ElreRelTimeslot>(size)
                    for (i in 0 until size) {
                        // Reads exactly `size` timeslots, matching the count written by
                        // writeToParcel.
                        list.add(ElreRelTimeslot.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero value reads back as true.
                    parcel.readInt() != 0
                },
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
                parcel.readString()
            )
        }

        /**
         * The slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<ElreRel?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up the creator through a static field named CREATOR. @JvmField exposes it as a
    // plain static field and not behind a getter.
    companion object {

        // Parcelable plumbing: enables passing ElreRel objects between Android components.
        @JvmField
        val CREATOR: Parcelable.Creator<ElreRel> = ElreRelCreator()

        /**
         * An empty instance with all default values.
         */
        @JvmField
        val NA: ElreRel = ElreRel()
    }
}
