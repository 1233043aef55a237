/*
 * Carries account details between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order. The two nullable Longs use an int
 * presence flag because a Parcel has no nullable long.
 */
package com.jalletia.one.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.common.model.Address

/**
 * The order of the constructor parameters is the order in which createFromParcel passes the values
 * it reads.
 */
@Keep
data class AccountInfo(
        val id: Long? = null,
        val uuid: String? = null,
        val acronym: String? = null,
        val companyName: String? = null,
        val buildingName: String? = null,
        val address: Address? = null,
        val corporateEmail: String? = null,
        val landlordId: Long? = null,
        val landlordCentreCode: String? = null,
        val officeCentreCode: String? = null) : Parcelable {

    /**
     * With id null only 0 is written. With id 42 the writes are 1 and then 42. Reordering or
     * adding a write here without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        // nullable longs are written as a presence flag followed by the value
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        writeString(uuid)
        writeString(acronym)
        writeString(companyName)
        writeString(buildingName)
        // Read back with this class's class loader, so Address must itself be Parcelable.
        writeParcelable(address, flags)
        writeString(corporateEmail)
        if (landlordId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(landlordId)
        }
        writeString(landlordCentreCode)
        writeString(officeCentreCode)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo = AccountInfo(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(AccountInfo::class.java.classLoader),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AccountInfo?> = arrayOfNulls(size)
    }
}
