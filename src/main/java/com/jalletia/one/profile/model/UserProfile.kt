/*
 * Holds a user's profile and lets Android pass it between components by flattening it into a
 * Parcel. writeToParcel writes each field in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same sequence, so the two must change
 * together. Besides the stored fields, it offers a preferred display name, a tenant check and a
 * Permissions value built from the tenant permission list.
 */
package com.jalletia.one.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.common.model.Address
import com.jalletia.one.common.model.Permission
import com.jalletia.one.common.model.SystemData
import app.ui4.Permissions

@Keep
data class UserProfile(
    val userId: Long? = null,
    val username: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val mobileNumberCountryCode: SystemData? = null,
    val mobileNumber: String? = null,
    val roleString: String? = null,
    val designation: String? = null,
    val emailAddress: String? = null,
    val company: String? = null,
    val address: Address? = null,
    val tcConsent: Boolean? = false,
    val marketingConsent: Boolean? = false,
    val dataTransferConsent: Boolean? = false,
    val accountType: String? = null,
    val landlordCentreCode: String? = null,
    val tenantPermissions: List<Permission>? = null,
    val appAccountTypeLabel: String? = null
) : Parcelable {
    /**
     * Reads fields strictly in the sequence writeToParcel wrote them. Adding, removing or
     * reordering a field on one side alone shifts every later read onto the wrong data. Nested
     * parcelables are loaded with this class's class loader.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        userId = if (parcel.readInt() == 0) null else parcel.readLong(),
        username = parcel.readString(),
        fullName = parcel.readString(),
        firstName = parcel.readString(),
        lastName = parcel.readString(),
        mobileNumberCountryCode = parcel.readParcelable(UserProfile::class.java.classLoader),
        mobileNumber = parcel.readString(),
        roleString = parcel.readString(),
        designation = parcel.readString(),
        emailAddress = parcel.readString(),
        company = parcel.readString(),
        address = parcel.readParcelable(UserProfile::class.java.classLoader),
        tcConsent = when (parcel.readInt()) {
            // A zero flag restores null, so a null consent survives the round trip instead of
            // becoming the false default. True is written as 1,1 and read back here as true.
            0 -> null
            else -> parcel.readInt() != 0
        },
        marketingConsent = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        dataTransferConsent = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        accountType = parcel.readString(),
        landlordCentreCode = parcel.readString(),
        tenantPermissions = when (parcel.readInt()) {
            // A nonzero flag is followed by the count and then that many parcelables, so two
            // permissions arrive as 1, 2, first, second.
            0 -> null
            else -> List(parcel.readInt()) {
                parcel.readParcelable<Permission>(UserProfile::class.java.classLoader)
            } as List<Permission>
        },
        appAccountTypeLabel = parcel.readString()
    ) {
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            userId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(username)
            writeString(fullName)
            writeString(firstName)
            writeString(lastName)
            writeParcelable(mobileNumberCountryCode, flags)
            writeString(mobileNumber)
            writeString(roleString)
            writeString(designation)
            writeString(emailAddress)
            writeString(company)
            writeParcelable(address, flags)
            tcConsent?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            marketingConsent?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            dataTransferConsent?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(accountType)
            writeString(landlordCentreCode)
            // An empty list still writes flag 1 and size 0, so it comes back empty rather than
            // null.
            tenantPermissions?.let {
                writeInt(1)
                writeInt(it.size)
                for (permission in it) {
                    writeParcelable(permission, flags)
                }
            } ?: writeInt(0)
            writeString(appAccountTypeLabel)
        }
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances. newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            return UserProfile(parcel)
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }

    val permissionStates get() = Permissions(tenantPermissions)

    /**
     * An empty but non-null firstName is still returned. fullName is used only when firstName is
     * null, and the result is null when both are.
     */
    fun getPreferredName() = firstName ?: fullName
    /**
     * The match is exact and case-sensitive, and a null accountType gives false.
     */
    fun isTenant(): Boolean = accountType == "TENANT_USER"

}
