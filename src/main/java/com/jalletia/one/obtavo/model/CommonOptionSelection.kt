/*
 * Carries an option choice (a uuid string, a nested Selection, an integer value and a fee, each
 * nullable) across an Android Parcel. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CommonOptionSelection(
    val uuid: String? = null,
    val commonOptionSelection: Selection? = null,
    val value: Int? = null,
    val fee: Double? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // Each nullable non-string field is preceded by an int flag: 0 means absent and 1 means
        // present, and the payload follows only when present. For example, value = 5 writes 1 then
        // 5, while a null value writes just 0.
        commonOptionSelection.let { _selection ->
            if (_selection == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                _selection.writeToParcel(parcel, flags)
            }
        }
        value.let { _value ->
            if (_value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(_value)
            }
        }
        fee.let { _fee ->
            if (_fee == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(_fee)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CommonOptionSelection> {
        /**
         * Each flag is read before deciding whether to read its payload, mirroring writeToParcel;
         * any nonzero flag counts as present.
         */
        override fun createFromParcel(parcel: Parcel): CommonOptionSelection {
            return CommonOptionSelection(
                uuid = parcel.readString(),
                commonOptionSelection = parcel.readInt().let { hasValue ->
                    if (hasValue == 0) null else Selection.CREATOR.createFromParcel(parcel)
                },
                value = parcel.readInt().let { hasValue ->
                    if (hasValue == 0) null else parcel.readInt()
                },
                fee = parcel.readInt().let { hasValue ->
                    if (hasValue == 0) null else parcel.readDouble()
                },
            )
        }

        override fun newArray(size: Int): Array<CommonOptionSelection?> = arrayOfNulls(size)
    }
}
