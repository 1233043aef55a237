/*
 * Carries an event registration request (the chosen time slot ids, an optional mobile number, an
 * optional profile-update flag) as a Parcelable. Its writer and reader must agree on the same
 * field order.
 */
package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EventRegistrationRequest(
    val activityEventTimeSlotIds: List<Long>,
    val mobileNumber: String?,
    val updateToProfile: Boolean?
) : Parcelable {

    /**
     * The id list is non-null, so it is written with no null flag. It is just a count followed by
     * that many longs, and reading repeats readLong count times.
     */
    private constructor(parcel: Parcel) : this(
        activityEventTimeSlotIds = (0 until parcel.readInt())
            .map { parcel.readLong() }
            .toList(),
        mobileNumber = parcel.readString(),
        updateToProfile = parcel.readInt().let {
            // Encodes three states. A 0 means null. Otherwise a second int follows, so false is
            // written as 1 then 0, and true as 1 then 1.
            if (it == 0) null else parcel.readInt() != 0
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(activityEventTimeSlotIds.size)
        activityEventTimeSlotIds.forEach {
            dest.writeLong(it)
        }
        dest.writeString(mobileNumber)
        if (updateToProfile == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (updateToProfile) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventRegistrationRequest> {
            override fun createFromParcel(parcel: Parcel): EventRegistrationRequest {
                return EventRegistrationRequest(parcel)
            }

            override fun newArray(size: Int): Array<EventRegistrationRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
