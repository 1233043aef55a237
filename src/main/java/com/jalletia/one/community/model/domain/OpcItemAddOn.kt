/*
 * Parcels an add-on group with its options by hand; the enum goes as its name and the option list
 * as a tagged list, and createFromParcel undoes each step in the same order.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * An add-on group of an item (e.g. "Size"), with its options. OpcItem reads it back through
 * CREATOR, so the parcel code is written out here.
 */
@Keep
data class OpcItemAddOn(
    val id: Long,
    val name: String? = null,
    val isRequired: Boolean? = false,
    val selectionOption: SelectionOption? = null,
    val maxQuantity: Int? = null,
    val options: List<OpcItemAddOnOption>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeValue(isRequired)
        // A null selectionOption is written as a null string and read back as null before valueOf
        // is reached.
        dest.writeString(selectionOption?.name)
        dest.writeValue(maxQuantity)
        // writeList writes each OpcItemAddOnOption as a Parcelable with its class name;
        // readArrayList needs the class loader to find that class.
        dest.writeList(options)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpcItemAddOn> {
            // readArrayList(ClassLoader) is deprecated and returns an untyped list, hence the
            // suppressions.
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): OpcItemAddOn {
                val loader = OpcItemAddOn::class.java.classLoader
                return OpcItemAddOn(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readValue(loader) as Boolean?,
                    parcel.readString()?.let { SelectionOption.valueOf(it) },
                    parcel.readValue(loader) as Int?,
                    parcel.readArrayList(loader) as List<OpcItemAddOnOption>?,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OpcItemAddOn>(size)
        }
    }
}
