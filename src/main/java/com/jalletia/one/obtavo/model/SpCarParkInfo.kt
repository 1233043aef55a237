/*
 * Holds a car park's settings (monthly rates, payment options, recipient bank details and
 * commencement dates) as an immutable value. The @SerializedName mapping lets Gson fill it, and it
 * can also travel through an Android Parcel. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with matching encodings.
 * Booleans are written as 1 or 0 ints. NA gives a shared instance built only from the defaults.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile

@Keep
data class SpCarParkInfo(
    val id: Long = 0L,
    @SerializedName("active")
    val isActive: Boolean = false,
    val code: String = "",
    val name: String = "",
    val tcFile: SystemFile? = null,
    val carMonthlyRate: String = "",
    val motorcycleMonthlyRate: String = "",
    val additionalVehicle: Boolean = false,
    val allowOnlinePayment: Boolean = false,
    val allowOfflinePayment: Boolean = false,
    val recipientAccount: String = "",
    val recipientName: String = "",
    val bankName: String = "",
    val uen: String = "",
    val commencementDateList: List<String>? = null
) : Parcelable {

    companion object {
        /**
         * Every field takes its default here: id 0, empty strings, false flags, and null for the
         * file and the date list.
         */
        val NA = SpCarParkInfo()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SpCarParkInfo> {
            override fun createFromParcel(parcel: Parcel): SpCarParkInfo {
                // Reads the fields in exactly the order writeToParcel writes them, and any nonzero
                // int becomes true. Each !! matches a non-null String property that writeToParcel
                // writes, so a round trip gives those strings back.
                return SpCarParkInfo(
                    id = parcel.readLong(),
                    isActive = parcel.readInt() != 0,
                    code = parcel.readString()!!,
                    name = parcel.readString()!!,
                    tcFile = parcel.readParcelable(SpCarParkInfo::class.java.classLoader),
                    carMonthlyRate = parcel.readString()!!,
                    motorcycleMonthlyRate = parcel.readString()!!,
                    additionalVehicle = parcel.readInt() != 0,
                    allowOnlinePayment = parcel.readInt() != 0,
                    allowOfflinePayment = parcel.readInt() != 0,
                    recipientAccount = parcel.readString()!!,
                    recipientName = parcel.readString()!!,
                    bankName = parcel.readString()!!,
                    uen = parcel.readString()!!,
                    commencementDateList = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SpCarParkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(code)
        dest.writeString(name)
        // The nullable file goes through writeParcelable, so a null tcFile is written as null and
        // read back as null by readParcelable with this class's loader.
        dest.writeParcelable(tcFile, flags)
        dest.writeString(carMonthlyRate)
        dest.writeString(motorcycleMonthlyRate)
        dest.writeInt(if (additionalVehicle) 1 else 0)
        dest.writeInt(if (allowOnlinePayment) 1 else 0)
        dest.writeInt(if (allowOfflinePayment) 1 else 0)
        dest.writeString(recipientAccount)
        dest.writeString(recipientName)
        dest.writeString(bankName)
        dest.writeString(uen)
        // A null list is written as null, and createStringArrayList returns null for it, so null
        // and empty lists stay distinct after a round trip.
        dest.writeStringList(commencementDateList)
    }


}
