/*
 * Carries optional request fields across Android Parcels: writeToParcel flattens them in a fixed
 * order and CREATOR rebuilds them by reading that same order, so the two must change together.
 */
package com.jalletia.one.cyneza.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CyneZaRequest(
    val frImageId: Long? = null,
    val frImageBase64: String? = null,
    val reasonCode: String? = null,
    val reason: String? = null,
    val remarks: String? = null,
    val overrideExisting: Boolean? = null
) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        
        // Nullable values are written as a presence flag followed by the value.
        if (frImageId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(frImageId)
        }
        
        // Strings take no presence flag because writeString stores null itself.
        dest.writeString(frImageBase64)
        dest.writeString(reasonCode)
        dest.writeString(reason)
        dest.writeString(remarks)
        
        if (overrideExisting == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The Boolean travels as an int: true writes 1 then 1, false writes 1 then 0, null
            // writes just 0.
            dest.writeInt(if (overrideExisting) 1 else 0)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<CyneZaRequest> {
        
        /**
         * Reads follow the write order; a flag of 0 yields null and no value is read after it.
         */
        override fun createFromParcel(parcel: Parcel): CyneZaRequest = CyneZaRequest(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )
        
        override fun newArray(size: Int): Array<CyneZaRequest?> = arrayOfNulls(size)
    }
}
