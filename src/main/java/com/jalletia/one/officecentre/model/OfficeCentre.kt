/*
 * Pairs an office centre id with a company name and parcels them as a long followed by a string.
 * OfficeCentreCreator reads them back in that order, and the !! on the name throws if a null
 * string is read.
 */
package com.jalletia.one.officecentre.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OfficeCentre(
    val officeCentreId: Long,
    val companyName: String
) : Parcelable {

    class OfficeCentreCreator : Parcelable.Creator<OfficeCentre> {
        override fun createFromParcel(parcel: Parcel): OfficeCentre {
            return OfficeCentre(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OfficeCentre?> {
           return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(officeCentreId)
        dest.writeString(companyName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfficeCentre> = OfficeCentreCreator()
    }
}
