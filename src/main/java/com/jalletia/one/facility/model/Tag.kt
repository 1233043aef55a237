/*
 * Holds a tag's id and name and passes them through a Parcel. id is written before name, CREATOR
 * reads them in that order, and a null field is kept as null.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class Tag(
    val id: Long? = null,
    val name: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(p: Parcel): Tag {
                val l = Tag::class.java.classLoader
                // The id casts back to Long? because writeValue boxed it as a Long.
                return Tag(
                p.readValue(l) as Long?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
