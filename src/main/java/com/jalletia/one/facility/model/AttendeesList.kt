/*
 * Carries an optional list of invitee details across Android Parcels. writeToParcel writes a
 * presence flag, then a count, then each item's own encoding, and CREATOR.createFromParcel reads
 * that same sequence back in the same order, so the two must change together. A null list and an
 * empty list stay distinct: null writes only 0, while empty writes 1 and then a size of 0.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AttendeesList(
    val attendeesList: List<InviteeDetails>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = attendeesList
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        // Presence flag, then the size, then each item
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendeesList> {
        override fun createFromParcel(parcel: Parcel): AttendeesList {
            val list: ArrayList<InviteeDetails>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity is preset from the written count, and the loop reads exactly that many
                // items, so each InviteeDetails read must consume exactly what its writeToParcel
                // wrote.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(InviteeDetails.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return AttendeesList(list)
        }

        override fun newArray(size: Int): Array<AttendeesList?> {
            return arrayOfNulls(size)
        }
    }
}
