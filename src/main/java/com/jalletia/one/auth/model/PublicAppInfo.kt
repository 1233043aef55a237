/*
 * Carries an app's name, optional building info, privacy-policy URL and terms URL, serialized with
 * Gson and passed as a Parcelable. Gson maps three fields by their SerializedName keys, and
 * buildingImage by its property name. writeToParcel and ParcelCreator must keep the same field
 * order. withUrls copies an instance with new URLs.
 */
package com.jalletia.one.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PublicAppInfo(
    @SerializedName("appName") private val appName: String?,
    @JvmField val buildingImage: BuildingInfo?,
    @SerializedName("privacyPolicyUrl") private val privacyPolicyUrl: String?,
    @SerializedName("termsAndConditionsUrl") private var termsAndConditionsUrl: String?
) : Parcelable {

    /**
     * Leaves all four fields null.
     */
    constructor() : this(null, null, null, null)

    fun getPrivacyPolicyUrl() = privacyPolicyUrl

    fun getTermsAndConditionsUrl() = termsAndConditionsUrl

    override fun describeContents(): Int = 0

    /**
     * Compares all four fields by value. hashCode uses the same four fields, so equal objects hash
     * equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicAppInfo) return false

        if (appName != other.appName) return false
        if (buildingImage != other.buildingImage) return false
        if (privacyPolicyUrl != other.privacyPolicyUrl) return false
        if (termsAndConditionsUrl != other.termsAndConditionsUrl) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31, with null counting as 0, so all-null fields give
     * 0.
     */
    override fun hashCode(): Int {
        var result = appName?.hashCode() ?: 0
        result = 31 * result + (buildingImage?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicyUrl?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditionsUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PublicAppInfo(appName=$appName, buildingImage=$buildingImage, privacyPolicyUrl=$privacyPolicyUrl, termsAndConditionsUrl=$termsAndConditionsUrl)"

    /**
     * Writes appName, then a 1 or 0 presence flag, then BuildingInfo's data only when the flag is
     * 1, then both URLs. createFromParcel reads them in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        buildingImage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(privacyPolicyUrl)
        parcel.writeString(termsAndConditionsUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicAppInfo> = ParcelCreator()

        /**
         * Keeps appName and buildingImage and replaces both URLs, even with null.
         */
        @JvmStatic
        fun withUrls(publicAppInfo: PublicAppInfo, privacyPolicyUrl: String?, termsAndConditionsUrl: String?) =
            PublicAppInfo(
                appName = publicAppInfo.appName,
                buildingImage = publicAppInfo.buildingImage,
                privacyPolicyUrl = privacyPolicyUrl,
                termsAndConditionsUrl = termsAndConditionsUrl
            )
    }

    class ParcelCreator : Parcelable.Creator<PublicAppInfo> {
        /**
         * A flag of 0 gives a null buildingImage. Any other flag lets BuildingInfo.CREATOR consume
         * its data before the URLs are read.
         */
        override fun createFromParcel(parcel: Parcel): PublicAppInfo = PublicAppInfo(
            parcel.readString(),
            buildingImage = if (parcel.readInt() == 0) null else BuildingInfo.CREATOR.createFromParcel(parcel),
            privacyPolicyUrl = parcel.readString(),
            termsAndConditionsUrl = parcel.readString(),
        )

        override fun newArray(size: Int): Array<PublicAppInfo?> = arrayOfNulls(size)
    }
}
