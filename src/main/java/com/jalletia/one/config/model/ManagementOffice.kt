package com.jalletia.one.config.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/** The building's management office of the initialization response. Nothing reads its fields yet; id and name are kept. */
@Keep
data class ManagementOffice(
    val id: Long? = null,
    val name: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ManagementOffice> {
        override fun createFromParcel(parcel: Parcel): ManagementOffice =
            ManagementOffice(id = parcel.readValue(Long::class.java.classLoader) as Long?, name = parcel.readString())

        override fun newArray(size: Int): Array<ManagementOffice?> = arrayOfNulls(size)
    }
}
