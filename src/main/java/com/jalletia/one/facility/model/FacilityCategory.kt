/*
 * Describes a facility category with its names, code, description, landlord flag and optional
 * terms document, and carries it across a Parcel by hand. The six plain fields go through
 * writeValue and readValue in declaration order. The document goes last, through writeParcelable
 * and readParcelable.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import com.jalletia.one.system.model.SystemFile
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class FacilityCategory(
    val id: Long? = null,
    val name: String? = null,
    val code: String? = null,
    val description: String? = null,
    val landlordFacility: Boolean = false,
    /** The name shown for the category. */
    val categoryName: String? = null,
    /** The category's terms and conditions document, if it has one. */
    val tcFile: SystemFile? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(code)
        dest.writeValue(description)
        dest.writeValue(landlordFacility)
        dest.writeValue(categoryName)
        // writeParcelable also records the object's class. A null tcFile is written as null, so
        // readParcelable returns null for it.
        dest.writeParcelable(tcFile, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacilityCategory> {
            override fun createFromParcel(p: Parcel): FacilityCategory {
                // When reading tcFile, the reader passes SystemFile's class loader rather than
                // this class's loader.
                val l = FacilityCategory::class.java.classLoader
                return FacilityCategory(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as Boolean,
                p.readValue(l) as String?,
                p.readParcelable(SystemFile::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<FacilityCategory?> = arrayOfNulls(size)
        }
    }
}
