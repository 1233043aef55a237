/*
 * Carries intercom server connection settings, five nullable strings, across a Parcel.
 * writeToParcel writes them in declaration order and createFromParcel reads them back in that same
 * order. Parcel strings carry no field names, so a field added, removed or reordered on only one
 * side would shift every later value into the wrong property.
 */
package com.jalletia.one.config.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IntercomServerInfo(
    val domain: String? = null,
    val port: String? = null,
    val protocol: String? = null,
    val stunServer: String? = null,
    val vendor: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(domain)
        dest.writeString(port)
        dest.writeString(protocol)
        dest.writeString(stunServer)
        dest.writeString(vendor)
    }

    companion object CREATOR : Parcelable.Creator<IntercomServerInfo> {
        override fun createFromParcel(parcel: Parcel): IntercomServerInfo {

            // Named arguments are evaluated in source order, so these reads line up one-to-one
            // with the writes above.
            return IntercomServerInfo(
                domain = parcel.readString(),
                port = parcel.readString(),
                protocol = parcel.readString(),
                stunServer = parcel.readString(),
                vendor = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IntercomServerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
