/*
 * Holds a vehicle change request, with an optional second vehicle, which Gson maps to JSON keys
 * and which can be sent between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order and with the same encoding, or every
 * later field is read misaligned. The nullable Long and Boolean are each preceded by a 0/1
 * presence flag. The nullable strings rely on the parcel's own null handling.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SpVehicleChangeRequest(
        @SerializedName("calnoLorApplicationId" )
        val applicationId: Long,
        @SerializedName("vehiclePlateNo")
        val plateNumber: String,
        @SerializedName("vehicleIuNo")
        val iuNumber: String,
        val vehicleCategory: String,
        @SerializedName("supportDocFileId")
        val supportDocumentId: Long?,
        val vehicleMake:String? = null,
        val vehicleModel: String? = null,
        val withSecondVehicle: Boolean? = false,
        val secondVehiclePlateNo: String? = null,
        val secondVehicleIuNo: String? = null,
        val secondVehicleCategory: String? = null
        ):Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpVehicleChangeRequest> = object :
                Parcelable.Creator<SpVehicleChangeRequest> {
            override fun createFromParcel(parcel: Parcel): SpVehicleChangeRequest {
                // Arguments are read in constructor order, which matches writeToParcel. The four
                // non-null strings use !!, so a null in any of them throws.
                return SpVehicleChangeRequest(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SpVehicleChangeRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeLong(applicationId)
        writeString(plateNumber)
        writeString(iuNumber)
        writeString(vehicleCategory)
        // A leading 0/1 marks whether the nullable value follows
        if (supportDocumentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(supportDocumentId)
        }
        writeString(vehicleMake)
        writeString(vehicleModel)
        // When present, withSecondVehicle takes two ints: the flag 1, then 1 for true or 0 for
        // false. For example, false writes 1,0 and null writes only 0.
        if (withSecondVehicle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (withSecondVehicle) 1 else 0)
        }
        writeString(secondVehiclePlateNo)
        writeString(secondVehicleIuNo)
        writeString(secondVehicleCategory)
    }
}
