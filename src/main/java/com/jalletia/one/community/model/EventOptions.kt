/*
 * Holds one answer to an event option (a chosen common option, selections, guest tickets, a
 * remark, a date and time, an image) and carries it between Android components as a Parcel.
 * writeToParcel and the private Parcel constructor must handle the fields in exactly the same
 * order, since a Parcel has no field names. Each nullable nested object, list or Long is preceded
 * by an int flag, 0 for null and 1 for present. The date and time getters prefer the
 * epoch-millisecond timestamps over the string forms when both exist.
 */
package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.system.model.SystemFile
import app.util.parseDate
import com.jalletia.one.obtavo.model.CommonOptionSelection
import java.util.Date

@Keep
data class EventOptions(
    val uuid: String? = null,
    val commonOption: EventCommonOption? = null,
    val remark: String? = null,
    val inputDate: String? = null,
    val inputTime: String? = null,
    val uploadImage: SystemFile? = null,
    var order: Int = 0,
    var isValid: Boolean = false,

    val commonOptionSelectionList: List<CommonOptionSelection>? = null,
    val activityEventParticipantOptionSelectionList: List<EventGuestTickets>? = null,

    var inputDateTimeStamp: Long? = null,
    var inputTimeTimeStamp: Long? = null,
    var uploadImageData: String? = null
) : Parcelable {

    /**
     * Uses the timestamp when it is set, even if inputDate is also set. A timestamp of 0 gives the
     * epoch Date rather than null. Only when the timestamp is null is the inputDate string handed
     * to parseDate.
     */
    val inputDateObj: Date?
        get() {
            return when {
                inputDateTimeStamp != null -> Date(inputDateTimeStamp ?: 0L)
                inputDate != null -> inputDate?.parseDate()
                else -> null
            }
        }

    val inputTimeObj: Date?
        get() {
            return when {
                inputTimeTimeStamp != null -> Date(inputTimeTimeStamp ?: 0L)
                // The pattern "hh:mm a" reads a 12-hour clock with an AM/PM marker, such as "03:30
                // PM".
                inputTime != null -> inputTime?.parseDate("hh:mm a")
                else -> null
            }
        }

    /**
     * Reads values in the same sequence that writeToParcel writes them. A field added to one
     * method must be added at the same position in the other, or every later value is misread.
     */
    private constructor(parcel: Parcel) : this(
        uuid = parcel.readString(),
        commonOption = parcel.readInt().let {
            // The body is read directly through EventCommonOption.CREATOR. This matches
            // writeToParcel, which writes it inline with no class name, unlike uploadImage.
            if (it == 0) null else EventCommonOption.CREATOR.createFromParcel(parcel)
        },
        remark = parcel.readString(),
        inputDate = parcel.readString(),
        inputTime = parcel.readString(),
        uploadImage = parcel.readParcelable(EventOptions::class.java.classLoader),
        order = parcel.readInt(),
        isValid = parcel.readInt() != 0,
        commonOptionSelectionList = parcel.readInt().let {
            // After a flag of 1 comes the size and then that many items. A flag of 1 with size 0
            // restores an empty list, which stays distinct from null.
            if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CommonOptionSelection>(size)
                repeat(size) {
                    list.add(CommonOptionSelection.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        activityEventParticipantOptionSelectionList = parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<EventGuestTickets>(size)
                repeat(size) {
                    list.add(EventGuestTickets.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        inputDateTimeStamp = parcel.readInt().let {
            // The flag keeps a null timestamp apart from a stored 0L.
            if (it == 0) null else {
                parcel.readLong()
            }
        },
        inputTimeTimeStamp = parcel.readInt().let {
            if (it == 0) null else {
                parcel.readLong()
            }
        },
        uploadImageData = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        if (commonOption == null) dest.writeInt(0) else {
            dest.writeInt(1)
            commonOption.writeToParcel(dest, flags)
        }
        dest.writeString(remark)
        dest.writeString(inputDate)
        dest.writeString(inputTime)
        // writeParcelable also records the class name, which readParcelable needs together with
        // the class loader to rebuild the object.
        dest.writeParcelable(uploadImage, flags)
        dest.writeInt(order)
        // The Boolean goes out as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        dest.writeInt(if (isValid) 1 else 0)
        if (commonOptionSelectionList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(commonOptionSelectionList.size)
            commonOptionSelectionList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (activityEventParticipantOptionSelectionList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(activityEventParticipantOptionSelectionList.size)
            activityEventParticipantOptionSelectionList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (inputDateTimeStamp == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(inputDateTimeStamp!!)
        }
        if (inputTimeTimeStamp == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(inputTimeTimeStamp!!)
        }
        dest.writeString(uploadImageData)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventOptions> {
            override fun createFromParcel(parcel: Parcel): EventOptions {
                return EventOptions(parcel)
            }

            override fun newArray(size: Int): Array<EventOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
