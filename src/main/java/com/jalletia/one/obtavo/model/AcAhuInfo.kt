/*
 * Model whose referenceNumber maps to the JSON key referenceNo, with defaults for every field and
 * hand-written Parcelable support.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AcAhuInfo(
        val id: Long = 0L,
        val active: Boolean = false,
        @SerializedName("referenceNo")
        val referenceNumber: String = "",
        val name: String = "") : Parcelable {

  companion object {
    private val NA = AcAhuInfo()

    @JvmField
    val CREATOR: Parcelable.Creator<AcAhuInfo> = object : Parcelable.Creator<AcAhuInfo> {
      override fun createFromParcel(parcelIn: Parcel): AcAhuInfo {
        // The Boolean travels as an Int: writeToParcel writes 1 for true and 0 for false. On
        // reading, any non-zero value gives true.
        return AcAhuInfo(
                parcelIn.readLong(),
                parcelIn.readInt() != 0,
                parcelIn.readString()!!,
                parcelIn.readString()!!)
      }

      override fun newArray(size: Int): Array<AcAhuInfo?> {
        return Array(size) { null }
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeInt(if (active) 1 else 0)
    dest.writeString(referenceNumber)
    dest.writeString(name)
  }
}
