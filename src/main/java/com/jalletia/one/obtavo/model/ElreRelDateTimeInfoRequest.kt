/*
 * Holds a request's type, tenant id, AHU id list and optional date, time and day strings, and
 * carries it between Android components as a Parcelable. The Parcel constructor must read fields
 * in the same order that writeToParcel writes them, or every later value would be misread.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ElreRelDateTimeInfoRequest(
  val requestType: String,

  val tenantId: Long,
  val ahuIds: List<Long>,
  val startDate: String? = null,
  val endDate: String? = null,

  val startTime: String? = null,
  val endTime: String? = null,

  @SerializedName("day") val recurringDay: String? = null
) : Parcelable {

  /** The ad hoc extension's date and time menus build their request under these names. */
  constructor(
    type: String,
    homeId: Long,
    acAhuIds: List<Long>,
    startDate: String?,
    startTime: String?,
    endDate: String? = null
  ) : this(requestType = type, tenantId = homeId, ahuIds = acAhuIds, startDate = startDate, endDate = endDate, startTime = startTime)

  /**
   * Positional arguments follow the write order. A null requestType in the parcel fails here with
   * an exception.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readLong(),

    // AHU ids are stored as a size followed by that many longs
    parcel.run {
      val size: Int = readInt()
      // For example, a written size of 3 makes the loop read three longs. A size of 0 gives an
      // empty list.
      val list: MutableList<Long> = ArrayList(size)
      for (i in 0 until size) {
        list.add(readLong())
      }
      list
    },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(requestType)
      writeLong(tenantId)
      writeInt(ahuIds.size)
      // Each id follows its count, so the reader knows how many longs to consume.
      ahuIds.forEach(::writeLong)
      writeString(startDate)
      writeString(endDate)
      writeString(startTime)
      writeString(endTime)
      writeString(recurringDay)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up this CREATOR object by name when it rebuilds the request from a parcel.
   */
  companion object CREATOR : Parcelable.Creator<ElreRelDateTimeInfoRequest> {
    override fun createFromParcel(parcel: Parcel): ElreRelDateTimeInfoRequest {
      return ElreRelDateTimeInfoRequest(parcel)
    }

    override fun newArray(size: Int): Array<ElreRelDateTimeInfoRequest?> {
      return arrayOfNulls(size)
    }
  }
}
