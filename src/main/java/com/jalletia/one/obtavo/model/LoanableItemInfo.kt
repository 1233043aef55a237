/*
 * Describes one item that can be borrowed: its id, name, description, location, picture path and
 * available quantity. It passes through a Parcel with its seven fields written and read in
 * declaration order, the order CREATOR relies on.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class LoanableItemInfo(
    val loanItemId: Long? = null,
    val loanItemName: String? = null,
    val loanItemDesc: String? = null,
    val locationId: Long? = null,
    val locationName: String? = null,
    val imagePath: String? = null,
    val availableQuantity: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(loanItemId)
        dest.writeValue(loanItemName)
        dest.writeValue(loanItemDesc)
        dest.writeValue(locationId)
        dest.writeValue(locationName)
        dest.writeValue(imagePath)
        dest.writeValue(availableQuantity)
    }

    companion object {
        /**
         * An item with every field null, built from the defaults.
         */
        val NA = LoanableItemInfo()

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanableItemInfo> {
            override fun createFromParcel(p: Parcel): LoanableItemInfo {
                val l = LoanableItemInfo::class.java.classLoader
                // Each cast matches the written type: the two ids come back as Long and
                // availableQuantity as Int, so a swapped line fails at the cast.
                return LoanableItemInfo(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as Int?
                )
            }

            override fun newArray(size: Int): Array<LoanableItemInfo?> = arrayOfNulls(size)
        }
    }
}
