package com.jalletia.one.notifications.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Represents the class to toggle the flag
 * boolean of a notification item
 *
 * @property userFlagged indicates whether the user flagged the notification item
 */
@Keep
data class ToggleRequest(
    var userFlagged: Boolean
) : Parcelable {
    class ToggleRequestParcelCreator : Parcelable.Creator<ToggleRequest> {
        /**
         * Reads the single int from writeToParcel; any non-zero value gives true.
         */
        override fun createFromParcel(parcel: Parcel): ToggleRequest =
            ToggleRequest(
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ToggleRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is the only field written, so writing more here also needs matching reads in
        // createFromParcel.
        dest.writeInt(if (userFlagged) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleRequest> = ToggleRequestParcelCreator()
    }
}
