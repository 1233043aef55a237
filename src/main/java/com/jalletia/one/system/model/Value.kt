/*
 * Parcelable wrapper around a single optional string, which may be null.
 */
package com.jalletia.one.system.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Value(
        val value: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The one string written here is the one createFromParcel reads back.
        dest.writeString(value)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = object : Parcelable.Creator<Value> {
            override fun createFromParcel(source: Parcel): Value = Value(
                    source.readString()
            )

            override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
        }
    }
}
