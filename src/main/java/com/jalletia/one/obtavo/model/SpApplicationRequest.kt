/*
 * Holds an applicant's vehicle, car park and date details for a request, with Gson names setting
 * the JSON keys, and flattens them into an Android Parcel. writeToParcel writes the fields in
 * declaration order, and RequestParcelCreator reads them back by position in that same order. Any
 * added, removed or reordered field must change in both places together.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson maps these properties by reflection, and a SerializedName value replaces the Kotlin name as
 * the JSON key; for example, plateNumber travels as vehiclePlateNo.
 */
@Keep
data class SpApplicationRequest(
    val tenantId: Long,
    val applicantUserId: Long,
    val applicantUserEmailAddress: String,
    val vehicleType: String,
    @SerializedName("vehiclePlateNo")
    val plateNumber: String,
    @SerializedName("vehicleIuNo")
    val iuNumber: String,
    val vehicleCategory: String,
    val carParkId: Long,
    @SerializedName("commencementDate")
    val startDate: String,
    val endDate: String,
    @SerializedName("supportDocFileId")
    val supportDocumentId: Long?,
    val vehicleMake: String? = null,
    val vehicleModel: String? = null,
    val withSecondVehicle: Boolean? = false,
    val secondVehiclePlateNo: String? = null,
    val secondVehicleIuNo: String? = null,
    val secondVehicleCategory: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tenantId)
        dest.writeLong(applicantUserId)
        dest.writeString(applicantUserEmailAddress)
        dest.writeString(vehicleType)
        dest.writeString(plateNumber)
        dest.writeString(iuNumber)
        dest.writeString(vehicleCategory)
        dest.writeLong(carParkId)
        dest.writeString(startDate)
        dest.writeString(endDate)
        // Nullable values are preceded by a marker: 0 for null, 1 for a present value
        val supportDocumentId = supportDocumentId
        if (supportDocumentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, an id of 42 is written as the int 1 followed by the long 42, while null
            // is written as a lone 0.
            dest.writeLong(supportDocumentId)
        }
        dest.writeString(vehicleMake)
        dest.writeString(vehicleModel)
        val withSecondVehicle = withSecondVehicle
        if (withSecondVehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean takes two ints, a marker then the value: true is written as 1,1, false
            // as 1,0, and null as a single 0.
            dest.writeInt(if (withSecondVehicle) 1 else 0)
        }
        dest.writeString(secondVehiclePlateNo)
        dest.writeString(secondVehicleIuNo)
        dest.writeString(secondVehicleCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks for
         * the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SpApplicationRequest> = RequestParcelCreator()
    }

    class RequestParcelCreator : Parcelable.Creator<SpApplicationRequest> {
        /**
         * Arguments are read by position, so their order must mirror writeToParcel; the !! reads
         * expect the non-null strings that writeToParcel always writes.
         */
        override fun createFromParcel(source: Parcel): SpApplicationRequest =
            SpApplicationRequest(
                source.readLong(), source.readLong(), source.readString()!!,
                source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readLong(), source.readString()!!,
                source.readString()!!, if (source.readInt() == 0) null else source.readLong(),
                source.readString(), source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString(), source.readString(), source.readString()
            )

        override fun newArray(size: Int): Array<SpApplicationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
