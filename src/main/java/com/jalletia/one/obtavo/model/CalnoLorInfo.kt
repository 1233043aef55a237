package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile

class CalnoLorInfo {
    @Keep
    @Deprecated("Use CalnoLorInfo2 instead.")
    data class Application(
        val id: Long = 0,
        @SerializedName("referenceNo")
        val referenceNumber: String,
        @SerializedName("paid")
        val isPaid: Boolean,
        val status: String,
        val statusLabel: String,
        val approvedStatus: String?,
        val approvedStatusLabel: String?,
        val vehicleType: String,
        val vehicleTypeLabel: String,
        @SerializedName("vehiclePlateNo")
        val plateNumber: String,
        @SerializedName("vehicleIuNo")
        val iuNumber: String,
        val vehicleCategory: String?,
        val vehicleCategoryLabel: String?,
        val withSecondVehicle: Boolean?,
        val secondVehiclePlateNo: String?,
        val secondVehicleIuNo: String?,
        val secondVehicleCategory: String?,
        val secondVehicleCategoryLabel: String?,
        val carPark: SpCarParkInfo,
        val carParkName: String,
        @SerializedName("commencementDate")
        val startDate: String,
        val endDate: String,
        @SerializedName("supportDocFile")
        val supportDocument: SystemFile?,
        @SerializedName("submittedByUserFullName")
        val submittedBy: String,
        @SerializedName("submittedDate")
        val submissionDate: String,
        @SerializedName("approvedByUserFullName")
        val approvedBy: String?,
        @SerializedName("approvedDate")
        val approvalDate: String?,
        @SerializedName("rejectedByUserFullName")
        val rejectedBy: String?,
        @SerializedName("rejectedDate")
        val rejectionDate: String?,
        @SerializedName("rejectedReason")
        val rejectionReason: String?,
        val paidDate: String?,
        val cardBrand: String?,
        val calnoLorApplication: Application?,
        val monthlyRate: Double?,
        val totalDurationInMonth: Int?,
        val totalPayableAmount: Double?,
        val taxRate: Int?,
        val subtotal: Double?,
        val tax: Double?,
        val total: Double?,
        var nextEndDate: String?,
        var onlinePayment: Boolean?,
        val cancelledDate: String? = null,
        val cancelledByUserFullName: String? = null,
        val cancelledReason: String? = null,
        @SerializedName("terminatedByUserFullName")
        val terminatedBy: String?,
        @SerializedName("terminatedDate")
        val terminationDate: String?,
        @SerializedName("terminatedReason")
        val terminationReason: String?,
        @SerializedName("terminationRequestedByUserFullName")
        val terminationRequestedBy: String?,
        @SerializedName("terminationRequestedDate")
        val terminationRequestDate: String?,
        @SerializedName("terminationRequestedReason")
        val terminationRequestReason: String?,
        val applicantUserId: Long,
        @SerializedName("applicantUserFullName")
        val applicantName: String,
        val vehicleMake: String? = null,
        val vehicleModel: String? = null,
    ) : Parcelable {
        companion object {
            /**
             * Values compared against status. PAST also appears among the approvedStatus values
             * below, so check which field is being compared.
             */
            const val STATUS_PENDING_CHANGE_OF_VEHICLE = "PENDING_CHANGE_OF_VEHICLE"
            const val STATUS_PENDING_TERMINATION = "PENDING_TERMINATION"
            const val STATUS_PENDING_APPROVAL = "PENDING_APPROVAL"
            const val STATUS_PENDING_PAYMENT = "PENDING_PAYMENT"
            const val STATUS_PENDING_RENEWAL = "PENDING_RENEWAL"
            const val STATUS_REJECTED = "REJECTED"
            const val STATUS_CANCELLED = "CANCELLED"
            const val STATUS_TERMINATED = "TERMINATED"
            const val STATUS_APPROVED = "APPROVED"
            const val STATUS_PAST = "PAST"

            /**
             * Values compared against approvedStatus, which is nullable and may be absent for
             * applications that are not approved.
             */
            const val APPROVED_STATUS_UPCOMING = "UPCOMING"
            const val APPROVED_STATUS_ACTIVE = "ACTIVE"
            const val APPROVED_STATUS_PAST = "PAST"

            @JvmField
            val CREATOR: Parcelable.Creator<Application> = object : Parcelable.Creator<Application> {
                // Fields are read in exactly the order writeToParcel writes them. Reordering,
                // adding or removing a field on one side only shifts every later read and yields
                // wrong values or a crash.
                override fun createFromParcel(parcel: Parcel): Application = Application(
                    id = parcel.readLong(),
                    referenceNumber = parcel.readString()!!,
                    isPaid = parcel.readInt() != 0,
                    status = parcel.readString()!!,
                    statusLabel = parcel.readString()!!,
                    approvedStatus = parcel.readString(),
                    approvedStatusLabel = parcel.readString(),
                    vehicleType = parcel.readString()!!,
                    vehicleTypeLabel = parcel.readString()!!,
                    plateNumber = parcel.readString()!!,
                    iuNumber = parcel.readString()!!,
                    vehicleCategory = parcel.readString(),
                    vehicleCategoryLabel = parcel.readString(),
                    withSecondVehicle = when (parcel.readInt()) {
                        // A flag of 0 means no value int follows. Reading one anyway would consume
                        // the next field's data.
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    secondVehiclePlateNo = parcel.readString(),
                    secondVehicleIuNo = parcel.readString(),
                    secondVehicleCategory = parcel.readString(),
                    secondVehicleCategoryLabel = parcel.readString(),
                    carPark = SpCarParkInfo.CREATOR.createFromParcel(parcel),
                    carParkName = parcel.readString()!!,
                    startDate = parcel.readString()!!,
                    endDate = parcel.readString()!!,
                    supportDocument = parcel.readParcelable(
                        Application::class.java.classLoader
                    ),
                    submittedBy = parcel.readString()!!,
                    submissionDate = parcel.readString()!!,
                    approvedBy = parcel.readString(),
                    approvalDate = parcel.readString(),
                    rejectedBy = parcel.readString(),
                    rejectionDate = parcel.readString(),
                    rejectionReason = parcel.readString(),
                    paidDate = parcel.readString(),
                    cardBrand = parcel.readString(),
                    calnoLorApplication = when (parcel.readInt()) {
                        // Recursion mirrors the write side. The inner record consumes all of its
                        // own fields before the outer record resumes with monthlyRate.
                        0 -> null
                        else -> CREATOR.createFromParcel(parcel)
                    },
                    monthlyRate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    totalDurationInMonth = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    totalPayableAmount = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    taxRate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    subtotal = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    tax = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    total = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    nextEndDate = parcel.readString(),
                    onlinePayment = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    cancelledDate = parcel.readString(),
                    cancelledByUserFullName = parcel.readString(),
                    cancelledReason = parcel.readString(),
                    terminatedBy = parcel.readString(),
                    terminationDate = parcel.readString(),
                    terminationReason = parcel.readString(),
                    terminationRequestedBy = parcel.readString(),
                    terminationRequestDate = parcel.readString(),
                    terminationRequestReason = parcel.readString(),
                    applicantUserId = parcel.readLong(),
                    applicantName = parcel.readString()!!,
                    vehicleMake = parcel.readString(),
                    vehicleModel = parcel.readString(),
                )

                // Parcelable.Creator requires this for typed array creation. Slots start null and
                // are filled by the framework.
                override fun newArray(size: Int): Array<Application?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // 0 means this object declares no file descriptors in its parcel contents.
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are written after a presence flag (0 = null, 1 = value follows).
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Any field added here needs a matching read at the same position in createFromParcel,
            // with the same presence-flag handling.
            dest.writeLong(id)
            dest.writeString(referenceNumber)
            dest.writeInt(if (isPaid) 1 else 0)
            dest.writeString(status)
            dest.writeString(statusLabel)
            dest.writeString(approvedStatus)
            dest.writeString(approvedStatusLabel)
            dest.writeString(vehicleType)
            dest.writeString(vehicleTypeLabel)
            dest.writeString(plateNumber)
            dest.writeString(iuNumber)
            dest.writeString(vehicleCategory)
            dest.writeString(vehicleCategoryLabel)
            // Booleans go in as ints. A null withSecondVehicle writes just 0, false writes 1 then
            // 0, and true writes 1 then 1, so the reader must check the flag before reading the
            // value.
            withSecondVehicle.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also {
                        dest.writeInt(if (value) 1 else 0)
                    }
                }
            }
            dest.writeString(secondVehiclePlateNo)
            dest.writeString(secondVehicleIuNo)
            dest.writeString(secondVehicleCategory)
            dest.writeString(secondVehicleCategoryLabel)
            // carPark is non-null, so it has no presence flag. It is written inline and must pair
            // with SpCarParkInfo.CREATOR.createFromParcel at the same position in the read order.
            carPark.writeToParcel(dest, flags)
            dest.writeString(carParkName)
            dest.writeString(startDate)
            dest.writeString(endDate)
            // writeParcelable records null itself, so supportDocument needs no separate flag. The
            // read side passes this class's loader to readParcelable.
            dest.writeParcelable(supportDocument, flags)
            dest.writeString(submittedBy)
            dest.writeString(submissionDate)
            dest.writeString(approvedBy)
            dest.writeString(approvalDate)
            dest.writeString(rejectedBy)
            dest.writeString(rejectionDate)
            dest.writeString(rejectionReason)
            dest.writeString(paidDate)
            dest.writeString(cardBrand)
            // The nested Application is written inline in this same format, so nesting repeats
            // once per linked application until one holds null.
            calnoLorApplication.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also {
                        value.writeToParcel(dest, flags)
                    }
                }
            }
            // Example: null writes one int 0, and 120.0 writes int 1 and then the double 120.0.
            // The same pattern covers the amounts, duration and tax rate below.
            monthlyRate.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also {
                        dest.writeDouble(value)
                    }
                }
            }
            totalDurationInMonth.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also {
                        dest.writeInt(value)
                    }
                }
            }
            totalPayableAmount.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also { dest.writeDouble(value) }
                }
            }
            taxRate.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also { dest.writeInt(value) }
                }
            }
            subtotal.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also { dest.writeDouble(value) }
                }
            }
            tax.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also { dest.writeDouble(value) }
                }
            }
            total.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also { dest.writeDouble(value) }
                }
            }
            dest.writeString(nextEndDate)
            onlinePayment.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also {
                        dest.writeInt(if (value) 1 else 0)
                    }
                }
            }
            dest.writeString(cancelledDate)
            dest.writeString(cancelledByUserFullName)
            dest.writeString(cancelledReason)
            dest.writeString(terminatedBy)
            dest.writeString(terminationDate)
            dest.writeString(terminationReason)
            dest.writeString(terminationRequestedBy)
            dest.writeString(terminationRequestDate)
            dest.writeString(terminationRequestReason)
            // applicantUserId is a Long written with writeLong, so it must stay paired with
            // readLong. Reading it as an int would misalign everything after it.
            dest.writeLong(applicantUserId)
            dest.writeString(applicantName)
            dest.writeString(vehicleMake)
            dest.writeString(vehicleModel)
        }
    }
}
