/*
 * Wraps a single integer received as bookingWindow and parcels it as one int, which the creator
 * reads straight back.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep

@Keep
data class BookingWindow(
    val bookingWindow: Int
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bookingWindow)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<BookingWindow> = BookingWindowCreator()
    }

    /**
     * Referenced from the companion's CREATOR; where it is declared inside the class does not
     * matter.
     */
    class BookingWindowCreator: Creator<BookingWindow> {
        override fun createFromParcel(dest: Parcel): BookingWindow {
            return BookingWindow(
                dest.readInt()
            )
        }
        override fun newArray(size: Int): Array<BookingWindow?> {
            return arrayOfNulls(size)
        }

    }
}
