/*
 * Carries the single remark of a termination request, which Gson maps to a differently named JSON
 * key and which can be passed between Android components as a Parcelable. The CREATOR rebuilds it
 * by reading back the one string that writeToParcel writes.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SpTerminationRequest(
        @SerializedName("terminateRequestRemark" )
        val remarks: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<SpTerminationRequest> = object : Parcelable.Creator<SpTerminationRequest> {
            override fun createFromParcel(parcel: Parcel): SpTerminationRequest {
                // The !! throws if the parcel holds a null where remarks is expected.
                return SpTerminationRequest(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SpTerminationRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remarks)
    }

}
