/*
 * Carries one option of a service request between Android components by flattening it into a
 * Parcel and rebuilding it from one. A Parcel has no field names, so writeToParcel and
 * createFromParcel must handle the fields in the same order. Nullable nested objects and Long
 * timestamps are prefixed by an int flag, which is 1 when present and 0 when null. The two Date
 * getters use the stored timestamps first and fall back to parsing the text fields.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.parseDate
import com.jalletia.one.system.model.SystemFile
import java.util.Date

@Keep
data class ServiceRequestOption constructor(
    val uuid: String? = null,
    val commonOption: CommonOption? = null,
    val commonOptionSelectionList: List<CommonOptionSelection>? = null,
    val remark: String? = null,
    val inputDate: String? = null,
    val inputTime: String? = null,
    val uploadImage: SystemFile? = null,
    var order: Int = 0,
    var isValid: Boolean = false,
    var inputDateTimeStamp: Long? = null,
    var inputTimeTimeStamp: Long? = null,
    var uploadImageData: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceRequestOption> {
        override fun createFromParcel(parcel: Parcel): ServiceRequestOption {
            val uuid = parcel.readString()
            // A 0 flag means the writer saw null. Otherwise the nested object's own fields follow
            // directly, so CommonOption's reader must consume exactly what its writer produced.
            val commonOption = parcel.run {
                if (readInt() == 0)
                    null
                else
                    CommonOption.CREATOR.createFromParcel(this)
            }
            val commonOptionSelectionList = parcel.run {
                if (readInt() == 0)
                    null
                else {
                    // The size is read only after a 1 flag, and the pre-sized list is filled with
                    // that many back-to-back records. For example, flag 1 and size 2 are followed
                    // by two CommonOptionSelection records.
                    val size = readInt()
                    ArrayList<CommonOptionSelection>(size).apply {
                        repeat(size) {
                            add(CommonOptionSelection.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            val remark = parcel.readString()
            val inputDate = parcel.readString()
            val inputTime = parcel.readString()
            // writeParcelable stores the class name ahead of the object, and this class loader
            // resolves it. A null written by the other side reads back as null.
            val uploadImage = parcel.readParcelable(ServiceRequestOption::class.java.classLoader) as SystemFile?
            val order = parcel.readInt()
            // Any nonzero int reads as true, matching the 1 or 0 written for isValid.
            val isValid = parcel.readInt() != 0
            // The Long is present only after a nonzero flag, which is how a nullable Long survives
            // the round trip.
            val inputDateTimeStamp: Long? = parcel.run {
                if (readInt() == 0) null else readLong()
            }
            val inputTimeTimeStamp: Long? = parcel.run {
                if (readInt() == 0) null else readLong()
            }
            val uploadImageData = parcel.readString()
            return ServiceRequestOption(
                uuid,
                commonOption,
                commonOptionSelectionList,
                remark,
                inputDate,
                inputTime,
                uploadImage,
                order,
                isValid,
                inputDateTimeStamp,
                inputTimeTimeStamp,
                uploadImageData
            )
        }

        override fun newArray(size: Int): Array<ServiceRequestOption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The timestamp wins, so inputDate is parsed only when inputDateTimeStamp is null. The result
     * is null when both are null, and it is recomputed on every access.
     */
    val inputDateObj: Date? get() = inputDateTimeStamp?.let { Date(it) } ?: inputDate?.parseDate()
    /**
     * The fallback pattern is 12-hour with an AM/PM marker, so inputTime text such as "02:30 PM"
     * fits it.
     */
    val inputTimeObj: Date? get() = inputTimeTimeStamp?.let { Date(it) } ?: inputTime?.parseDate("hh:mm a")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(uuid)
            commonOption.run {
                if (this == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    this.writeToParcel(dest, flags)
                }
            }
            commonOptionSelectionList.run {
                if (this == null)
                    writeInt(0)
                else {
                    // Presence flag, then the size, then each element without per-item markers
                    writeInt(1)
                    writeInt(this.size)
                    this.forEach { it.writeToParcel(dest, flags) }
                }
            }
            writeString(remark)
            writeString(inputDate)
            writeString(inputTime)
            writeParcelable(uploadImage, flags)
            writeInt(order)
            writeInt(if (isValid) 1 else 0)
            // writeLong cannot carry null, so a flag comes first, as the reader expects.
            inputDateTimeStamp.run {
                if (this == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeLong(this)
                }
            }
            inputTimeTimeStamp.run {
                if (this == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeLong(this)
                }
            }
            // This is the last field written and the last one read, so a new field must go at the
            // same position in both methods.
            writeString(uploadImageData)
        }
    }
}
