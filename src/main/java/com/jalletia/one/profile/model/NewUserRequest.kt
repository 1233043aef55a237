/*
 * Carries a new user's sign-up details and lets Android pass them between components as a Parcel.
 * The parcel constructor and writeToParcel read and write the fields in one fixed order, so both
 * must change together.
 */
package com.jalletia.one.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.common.model.SystemData

@Keep
data class NewUserRequest(
    val fullName: String,
    val mobileNumberCountryCode: SystemData,
    val mobileNumber: String,
    val emailAddress: String,
    @SerializedName("passwordDto") val passwordInfo: PasswordInfo,
    val deviceInfo: DeviceInfo,
    val registrationToken: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Each !! throws if a string or
     * nested object comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<SystemData>(NewUserRequest::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PasswordInfo.createFromParcel(parcel),
        parcel.readParcelable<DeviceInfo>(NewUserRequest::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fullName)
            writeParcelable(mobileNumberCountryCode, flags)
            writeString(mobileNumber)
            writeString(emailAddress)
            passwordInfo.writeToParcel(this, flags)
            writeParcelable(deviceInfo, flags)
            writeString(registrationToken)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewUserRequest> {
        override fun createFromParcel(parcel: Parcel): NewUserRequest {
            return NewUserRequest(parcel)
        }

        override fun newArray(size: Int): Array<NewUserRequest?> {
            return arrayOfNulls(size)
        }
    }
}
