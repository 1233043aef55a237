/*
 * A Parcelable event registration option that is written and read by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: id, uuid, name, type, isRequired.
 */
package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A common option (question) of an event registration. Read back inline through CREATOR by the models that hold it.
 */
@Keep
data class EventCommonOption(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val type: String? = null,
    val isRequired: Boolean? = null,
) : Parcelable {

    /**
     * The nullable Long and Boolean go through writeValue, which writes a type tag so a null comes
     * back as null. The strings use writeString, which also keeps null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeValue(isRequired)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventCommonOption> {
            override fun createFromParcel(parcel: Parcel): EventCommonOption {
                // The class loader is handed to readValue for the two tagged values. Reading in
                // any other order than writeToParcel would give the Long? and Boolean? casts the
                // wrong values.
                val loader = EventCommonOption::class.java.classLoader
                return EventCommonOption(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Boolean?,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EventCommonOption>(size)
        }
    }
}
