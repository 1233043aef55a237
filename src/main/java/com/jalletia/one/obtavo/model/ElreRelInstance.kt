package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus

@Keep
data class ElreRelInstance(
  val id: Long = 0,
  val airconExtensionRequest: ElreRel,
  @SerializedName("referenceNo") val referenceNumber: String,

  val status: String? = null,
  val statusLabel: String? = null,

  @SerializedName("startDateFullDayName") val startDateDay: String? = null,
  @SerializedName("endDateFullDayName") val endDateDay: String? = null,

  val startDate: String? = null,
  val endDate: String? = null,
  val startTime: String? = null,
  val endTime: String? = null,

  @SerializedName("terminatedByUserFullName") val terminatedBy: String? = null,
  @SerializedName("terminatedDate") val terminationDate: String? = null,
  @SerializedName("terminatedReason") val terminationReason: String? = null,

) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readLong(),
    ElreRel.CREATOR.createFromParcel(parcel),
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
  )


  /**
   * The order must match the Parcel constructor field for field. The nested ElreRel fills the
   * slots between id and referenceNumber.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeLong(id)
      // Written inline, without a class name, to match the reading side
      airconExtensionRequest.writeToParcel(this, flags)
      writeString(referenceNumber)
      writeString(status)
      writeString(statusLabel)
      writeString(startDateDay)
      writeString(endDateDay)
      writeString(startDate)
      writeString(endDate)
      writeString(startTime)
      writeString(endTime)
      writeString(terminatedBy)
      writeString(terminationDate)
      writeString(terminationReason)
    }
  }

  /**
   * This is derived on each access and never parcelled. It is null when status is null or does not
   * exactly match an ElreRelInstanceStatus constant name, since valueOf is case-sensitive and
   * its exception is swallowed.
   */
  val statusEnum: ElreRelInstanceStatus?
    get() = try {
      status?.let {
        ElreRelInstanceStatus.valueOf(
          it
        )
      }
    } catch (e: Exception) {
      null
    }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ElreRelInstance> {
    override fun createFromParcel(parcel: Parcel): ElreRelInstance {
      return ElreRelInstance(parcel)
    }

    override fun newArray(size: Int): Array<ElreRelInstance?> {
      return arrayOfNulls(size)
    }
  }
}
