/*
 * Pair of optional date and time strings, made Parcelable with the companion object itself acting
 * as CREATOR.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ElreRelDateTimeInfo(val date: String? = null, val time: String? = null) : Parcelable {

  companion object CREATOR : Parcelable.Creator<ElreRelDateTimeInfo> {
    override fun createFromParcel(parcelIn: Parcel): ElreRelDateTimeInfo {
      // Reads date then time, matching writeToParcel; both may be null, so no !! is used.
      return ElreRelDateTimeInfo(
              parcelIn.readString(),
              parcelIn.readString())
    }

    override fun newArray(size: Int): Array<ElreRelDateTimeInfo?> {
      return Array(size) { null }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(date)
    dest.writeString(time)
  }
}
