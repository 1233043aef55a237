/*
 * Holds one page of booking results: the page count, the total and the list of
 * FacilityBookingDetailsResponse items. The list goes into the Parcel as its size followed by each
 * item's own fields. createFromParcel rebuilds it by reading the size and then calling the element
 * CREATOR that many times.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FacilityBookingInfo(
    val totalPage: Int,
    val total: Int,
    val items: List<FacilityBookingDetailsResponse>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalPage)
        parcel.writeInt(total)
        // With two items, the parcel holds totalPage, total, the int 2 and then the two item
        // records back to back.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacilityBookingInfo> {
            override fun createFromParcel(parcel: Parcel): FacilityBookingInfo {
                val totalPage = parcel.readInt()
                val total = parcel.readInt()
                val size = parcel.readInt()
                val items = ArrayList<FacilityBookingDetailsResponse>(size).apply {
                    var index = 0
                    while (index != size) {
                        add(FacilityBookingDetailsResponse.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                return FacilityBookingInfo(totalPage,total, items)
            }

            override fun newArray(size: Int): Array<FacilityBookingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
