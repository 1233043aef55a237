/*
 * Records whether a user agreed to a clause, and the clause text, with both values optional. It
 * parcels them so that a null agreement flag stays distinct from false after the round trip.
 */
package com.jalletia.one.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PdpaClause(
    @SerializedName("isAgree") val agreed: Boolean? = null,
    val agreement: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null value; otherwise the flag itself follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * A null flag takes one int (0), while false takes two (1 then 0) and true takes 1 then 1. The
     * agreement text is written last and may itself be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (agreed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (agreed) 1 else 0)
        }
        parcel.writeString(agreement)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdpaClause> {
        override fun createFromParcel(parcel: Parcel): PdpaClause {
            return PdpaClause(parcel)
        }

        override fun newArray(size: Int): Array<PdpaClause?> {
            return arrayOfNulls(size)
        }
    }
}
