/*
 * Carries a pair of Long ids as an Android Parcelable, so the request can be written to a Parcel
 * and rebuilt from one through CREATOR.
 */
package com.jalletia.one.community.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BlackListStateRequestDto(
        val postToOfficeCentreId: Long,
        val userId: Long
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BlackListStateRequestDto> = object : Parcelable.Creator<BlackListStateRequestDto> {
            override fun createFromParcel(source: Parcel): BlackListStateRequestDto = BlackListStateRequestDto(source)
            override fun newArray(size: Int): Array<BlackListStateRequestDto?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the two Longs in the same order writeToParcel writes them; swapping either order would
     * silently exchange the two ids.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(postToOfficeCentreId)
        dest.writeLong(userId)
    }
}
