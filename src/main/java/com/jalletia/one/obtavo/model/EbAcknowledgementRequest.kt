/*
 * Packs an acknowledgement for a staff user at an office centre, with a presence byte and an
 * optional remove-attendees byte, into a Parcel. Fields go out as long, byte, long, then the
 * optional byte, and CREATOR reads them back in that order.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EbAcknowledgementRequest(
    val staffUserId: Long,
    val present: Byte,
    val officeCentreId: Long,
    val removeAttendees: Byte?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(staffUserId)
        parcel.writeByte(present)
        parcel.writeLong(officeCentreId)
        // The optional byte is guarded by a full int flag: null writes only 0, while a value such
        // as 1 writes int 1 and then byte 1.
        removeAttendees.let { _removeAttendees ->
            if (_removeAttendees == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeByte(_removeAttendees)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EbAcknowledgementRequest> {
        override fun createFromParcel(parcel: Parcel): EbAcknowledgementRequest {
            return EbAcknowledgementRequest(
                staffUserId = parcel.readLong(),
                present = parcel.readByte(),
                officeCentreId = parcel.readLong(),
                removeAttendees = parcel.readInt().let { hasValue ->
                    if (hasValue == 0) null else parcel.readByte()
                },
            )
        }

        override fun newArray(size: Int): Array<EbAcknowledgementRequest?> = arrayOfNulls(size)
    }
}
