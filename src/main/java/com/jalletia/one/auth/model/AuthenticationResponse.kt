/*
 * Holds the session data returned by authentication: access and refresh tokens with their expiry
 * values, user and office centre identifiers, a tenant flag and a building name. Gson fills it
 * from JSON, with the key "tenant" mapped to isTenant. Because it is Parcelable, writeToParcel and
 * createFromParcel must handle all twelve values in the same order and type, or every later field
 * is read wrongly.
 */
package com.jalletia.one.auth.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson reads
 * by reflection.
 */
@Keep
data class AuthenticationResponse(
        val accessToken: String? = null,
        val accessExpiredAt: Long = 0,
        val refreshToken: String? = null,
        val refreshExpiredAt: Long = 0,
        val userId: Long = 0,
        val userUuid: String? = null,
        val officeCentreId: Long = -1,
        val officeCentreUuid: String? = null,
        val officeCentreCode: String? = null,
        val officeCentreType: String? = null,
        @SerializedName("tenant") val isTenant: Boolean? = false,
        val buildingName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeLong(accessExpiredAt)
        dest.writeString(refreshToken)
        dest.writeLong(refreshExpiredAt)
        dest.writeLong(userId)
        dest.writeString(userUuid)
        dest.writeLong(officeCentreId)
        dest.writeString(officeCentreUuid)
        dest.writeString(officeCentreCode)
        dest.writeString(officeCentreType)
        // Nullable Boolean: presence flag first, then the value
        val tenant = isTenant
        // Null writes a single 0; true writes 1 then 1; false writes 1 then 0, so a reader can
        // tell null apart from false.
        if (tenant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (tenant) 1 else 0)
        }
        dest.writeString(buildingName)
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationResponse> {
        override fun createFromParcel(parcel: Parcel): AuthenticationResponse {
            // Arguments follow declaration order to mirror writeToParcel; a first tenant int of 0
            // yields null, otherwise a second int gives the value.
            return AuthenticationResponse(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthenticationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
