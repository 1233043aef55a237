/*
 * Holds one booking with all-nullable fields, infers its kind from whichever nested detail object
 * is set, and writes its Parcelable layout by hand. writeToParcel and
 * MyBookingCreator.createFromParcel must agree exactly: fields go in the same order both ways, and
 * every nullable number or nested object is preceded by an int flag, 0 for absent and 1 for
 * present. CREATOR hands the creator to Android's parcel machinery.
 */
package com.jalletia.one.bookings.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.table.model.TableBookingInfo
import kotlinx.parcelize.parcelableCreator

@Keep
data class MyBooking(
    val id: Long? = null,
    val uuid: String? = null,
    val type: String? = null,
    val startDateTime: Long? = null,
    val facilityBookingInstance: BookingInstanceDetails? = null,
    val activityEventParticipant: EventTimeslotParticipationInfo? = null,
    val tableBooking: TableBookingInfo? = null
) : Parcelable {

    /**
     * Checks run in a fixed order, so if both facilityBookingInstance and tableBooking are set the
     * result is FACILITY; with none set it is null.
     */
    fun getBookingType(): MyBookingType? =
        when {
            facilityBookingInstance != null -> MyBookingType.FACILITY
            activityEventParticipant != null -> MyBookingType.EVENT
            tableBooking != null -> MyBookingType.TABLE
            else -> null
        }

    override fun describeContents(): Int = 0

    /**
     * Any field added, removed or reordered here must change in the same place in
     * createFromParcel, or every later read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (id) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(id)
            }
        }
        // writeString accepts null on its own, so uuid and type carry no presence flag.
        dest.writeString(uuid)
        dest.writeString(type)
        when (startDateTime) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(startDateTime)
            }
        }
        when (facilityBookingInstance) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The nested object is written inline and read back by
                // BookingInstanceDetails.CREATOR right after its flag.
                facilityBookingInstance.writeToParcel(dest, flags)
            }
        }
        when (activityEventParticipant) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                activityEventParticipant.writeToParcel(dest, flags)
            }
        }
        when (tableBooking) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                tableBooking.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyBooking> = MyBookingCreator()
    }
}

private class MyBookingCreator : Parcelable.Creator<MyBooking> {
    /**
     * Reads mirror the writer's order, and any non-zero flag counts as present, so the writer's 1
     * reads back as a value.
     */
    override fun createFromParcel(parcel: Parcel): MyBooking =
        MyBooking(
            id = parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readLong()
                }
            },
            uuid = parcel.readString(),
            type = parcel.readString(),
            startDateTime = parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readLong()
                }
            },
            facilityBookingInstance = parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> BookingInstanceDetails.CREATOR.createFromParcel(parcel)
                }
            },
            activityEventParticipant = parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> EventTimeslotParticipationInfo.CREATOR.createFromParcel(parcel)
                }
            },
            tableBooking = parcel.readInt().let {
                // TableBookingInfo is read through kotlinx.parcelize's parcelableCreator, not
                // through a CREATOR field on the class.
                when (it) {
                    0 -> null
                    else -> parcelableCreator<TableBookingInfo>().createFromParcel(parcel)
                }
            }
        )

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<MyBooking?> = arrayOfNulls(size)
}
