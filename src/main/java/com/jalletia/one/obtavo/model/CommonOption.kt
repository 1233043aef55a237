/*
 * Describes one configurable option as a Parcelable value: its label and type, a mandatory flag,
 * optional numeric and time limits, and an optional list of Selection entries. writeToParcel
 * writes the fields in declaration order, and CommonOptionCreator reads them back in that same
 * order, so a field that is added, removed or moved must change in both places. Nested Selection
 * items are written by calling their own writeToParcel and are read back through
 * Selection.CREATOR.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CommonOption(
    val uuid: String? = null,
    val label: String? = null,
    val type: String? = null,
    val isMandatory: Boolean = false,
    val minInt: Int? = null,
    val maxInt: Int? = null,
    val textLimit: Int? = null,
    val fromTime: String?= null,
    val toTime: String? = null,
    val minInt2: Int? = null,
    val selections: List<Selection>? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(uuid)
            writeString(label)
            writeString(type)
            // isMandatory cannot be null, so it is written as a plain 0 or 1 with no presence
            // flag.
            writeInt(if (isMandatory) 1 else 0)
            // Nullable values are written with a leading presence flag
            if (minInt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minInt)
            }
            if (maxInt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(maxInt)
            }
            if (textLimit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(textLimit)
            }
            // writeString stores its own null marker, so these nullable strings need no separate
            // presence flag.
            writeString(fromTime)
            writeString(toTime)
            if (minInt2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minInt2)
            }
            // A null list writes only the 0 flag. An empty list writes 1 and then size 0, so it
            // comes back as an empty list and not as null. Two selections write 1 and 2, followed
            // by each Selection's fields.
            if (selections == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selections.size)
                for (selection in selections) {
                    selection.writeToParcel(dest, flags)
                }
            }
        }
    }

    class CommonOptionCreator: Parcelable.Creator<CommonOption> {
        /**
         * In each nullable branch, the first readInt takes the presence flag. For minInt, the ints
         * 1, 5 give 5, while a lone 0 gives null and leaves the next int as maxInt's flag.
         */
        override fun createFromParcel(parcel: Parcel) = CommonOption(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // The stored count sizes the ArrayList up front, and repeat then reads exactly
                // that many Selection records from the parcel's current position.
                val size = parcel.readInt()
                ArrayList<Selection>(size).apply {
                    repeat(size) { add(Selection.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<CommonOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonOption> = CommonOptionCreator()
    }
}
