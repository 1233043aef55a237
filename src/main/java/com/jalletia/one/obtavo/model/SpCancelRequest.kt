/*
 * Holds an optional cancellation remark, sent in JSON under the key cancelRemark, and passes it
 * through an Android Parcel as one string that may be null.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SpCancelRequest(
    @SerializedName("cancelRemark")
    val remarks: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpCancelRequest> = CancelRequestParcelCreator()
    }

    class CancelRequestParcelCreator : Parcelable.Creator<SpCancelRequest> {
        /**
         * Reads back the single string that writeToParcel wrote, so a null remark is restored as
         * null.
         */
        override fun createFromParcel(source: Parcel): SpCancelRequest =
            SpCancelRequest(source.readString())

        override fun newArray(size: Int): Array<SpCancelRequest?> = arrayOfNulls(size)
    }
}
