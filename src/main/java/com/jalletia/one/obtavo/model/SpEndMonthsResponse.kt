/*
 * Wraps an optional list of end dates and moves it through a Parcel. writeStringList pairs with
 * createStringArrayList, so a null list comes back null and an empty list comes back empty.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SpEndMonthsResponse(
    val endDateList: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(endDateList)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpEndMonthsResponse> {
            override fun createFromParcel(parcel: Parcel): SpEndMonthsResponse {
                return SpEndMonthsResponse(
                    endDateList = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SpEndMonthsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
