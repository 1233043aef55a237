/*
 * Carries a user id, a full name and a tag list through a Parcel, writing and reading them in that
 * order.
 */
package com.jalletia.one.obtavo.model.domain

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EbStaff(
	val staffUserId: Long,
	val fullName: String,
	val tags: List<String>
) : Parcelable {
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(staffUserId)
		parcel.writeString(fullName)
		parcel.writeStringList(tags)
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	companion object CREATOR : Parcelable.Creator<EbStaff> {
		override fun createFromParcel(parcel: Parcel): EbStaff {
			// The !! assertions throw a NullPointerException if the parcel holds a null name or
			// list at these positions.
			return EbStaff(
				parcel.readLong(),
				parcel.readString()!!,
				parcel.createStringArrayList()!!
			)
		}
		
		override fun newArray(size: Int): Array<EbStaff?> {
			return arrayOfNulls(size)
		}
	}
}
