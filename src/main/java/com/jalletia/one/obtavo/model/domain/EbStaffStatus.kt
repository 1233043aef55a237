/*
 * Pairs an id and an EbStaff with three response flags and an optional acknowledgement time, and
 * parcels them in one flat sequence.
 */
package com.jalletia.one.obtavo.model.domain

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EbStaffStatus(
	val id: Long,
	val user: EbStaff,
	val present: Boolean,
	val absent: Boolean,
	val noResponse: Boolean,
	val acknowledgementTime: String?
) : Parcelable {
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		// Writes the staff fields inline, so createFromParcel must call EbStaff.CREATOR at this
		// same position to consume exactly those fields.
		user.writeToParcel(parcel, flags)
		// Each flag is stored as int 1 or 0 and read back as true for any non-zero value.
		parcel.writeInt(if (present) 1 else 0)
		parcel.writeInt(if (absent) 1 else 0)
		parcel.writeInt(if (noResponse) 1 else 0)
		parcel.writeString(acknowledgementTime)
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	companion object CREATOR : Parcelable.Creator<EbStaffStatus> {
		override fun createFromParcel(parcel: Parcel): EbStaffStatus {
			return EbStaffStatus(
				parcel.readLong(),
				EbStaff.CREATOR.createFromParcel(parcel),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString()
			)
		}
		
		override fun newArray(size: Int): Array<EbStaffStatus?> {
			return arrayOfNulls(size)
		}
	}
}
