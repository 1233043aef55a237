/*
 * Describes a tenant, with a default for every field so it can be built empty. It is parceled as a
 * Long, two nullable strings and an int flag, and that order must match in both directions.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TenantInfo(
        val id: Long = 0,
        val centreCode: String? = null,
        val companyName: String? = null,
        val active: Boolean = false
):Parcelable{
    companion object {
        /**
         * NA is the all-default instance: id 0, a null centreCode and companyName, and active
         * false.
         */
        private val NA = TenantInfo()

        @JvmField
        val CREATOR:Parcelable.Creator<TenantInfo> = object : Parcelable.Creator<TenantInfo>{
            override fun createFromParcel(parcel: Parcel): TenantInfo {
                return TenantInfo(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TenantInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeLong(id)
        parcel.writeString(centreCode)
        parcel.writeString(companyName)
        parcel.writeInt(if(active) 1 else 0)
    }


}
