/*
 * Carries the identifiers and quantity of a loan request, which Gson maps to JSON with quantity
 * under the key qty, and which Android can pass between components as a Parcel. writeToParcel and
 * LoanRequestCreator must write and read the same fields in the same order: each nullable Long
 * comes after an int flag, and then the two strings and the quantity follow.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoanRequest(
    val loanItemId: Long? = null,
    val locationId: Long? = null,
    val locationUniqueCode: String? = null,
    val loanItemUuid: String? = null,
    @SerializedName("qty")
    val quantity: Int = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A 0 flag stands for null and 1 for a present value, because writeLong cannot hold
            // null; the reader reads the long only after a nonzero flag.
            if (loanItemId == null) {
                writeInt(0)
            } else {
                writeInt(0x1)
                writeLong(loanItemId)
            }

            if (locationId == null) {
                writeInt(0)
            } else {
                writeInt(0x1)
                writeLong(locationId)
            }

            writeString(locationUniqueCode)
            writeString(loanItemUuid)
            writeInt(quantity)
        }
    }

    companion object {
        /**
         * Holds ids 0 and quantity 0, not the default quantity of 1.
         */
        val NA = LoanRequest(0, 0, null, null, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<LoanRequest> = LoanRequestCreator()
    }

    class LoanRequestCreator: Parcelable.Creator<LoanRequest> {
        override fun createFromParcel(parcel: Parcel?): LoanRequest {
            return parcel!!.run {
                val hasLoanItemId = readInt()
                val loanItemId = if (hasLoanItemId == 0) null else readLong()
                val hasLocationId = readInt()
                val locationId = if (hasLocationId == 0) null else readLong()
                val locationUniqueCode = readString()
                val loanItemUuid = readString()
                val quantity = readInt()

                LoanRequest(loanItemId, locationId, locationUniqueCode, loanItemUuid, quantity)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<LoanRequest>(size)
    }

}
