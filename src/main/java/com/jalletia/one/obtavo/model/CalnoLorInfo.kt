/*
 * Holds two deprecated Gson-mapped records, Application and Instance, and lets each be written to
 * and rebuilt from an Android Parcel. Each class writes its fields in one fixed sequence, and its
 * CREATOR reads them back in exactly that sequence, so the writer and the reader form a single
 * format and must change together. Required strings are read back with !!. Nullable numbers and
 * booleans travel behind an int presence flag, and nullable strings use Parcel's own null
 * handling. An Instance can embed an Application, and an Application can embed another one; each
 * sits behind a flag and is decoded by Application.CREATOR.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile

/** The deprecated season-parking shapes: an application and one of its instances. */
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
        // Status strings for this class, kept as plain text constants. STATUS_PAST and
        // APPROVED_STATUS_PAST both hold the text PAST, so a bare string cannot tell which of the
        // two groups it came from.
        companion object {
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

            const val APPROVED_STATUS_UPCOMING = "UPCOMING"
            const val APPROVED_STATUS_ACTIVE = "ACTIVE"
            const val APPROVED_STATUS_PAST = "PAST"

            @JvmField
            val CREATOR: Parcelable.Creator<Application> = object : Parcelable.Creator<Application> {
                // Rebuilds an Application by reading each value in the order writeToParcel wrote
                // it. Kotlin evaluates named arguments in the order they appear in this call, not
                // in declaration order, so the sequence of lines here is the wire format. Moving
                // one line shifts every later read. A required string that arrives null throws a
                // NullPointerException at its !!.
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
                        // A presence int of 0 means null, and nothing more is read for this field.
                        // Any other value means a second int follows, and a non-zero second int
                        // gives true. Example: false was written as 1 then 0, so this reads 1,
                        // then 0, and yields false.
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
                        // A non-zero flag means a whole nested Application follows, decoded by
                        // this same CREATOR. A chain of nested applications is therefore read to
                        // its end before the next field of the outer one.
                        0 -> null
                        else -> CREATOR.createFromParcel(parcel)
                    },
                    monthlyRate = when (parcel.readInt()) {
                        // Every numeric field uses the same flag scheme. For example, monthlyRate
                        // 150.0 was written as int 1 then double 150.0, while null was written as
                        // a lone int 0.
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    totalDurationInMonth = when (parcel.readInt()) {
                        // Int-valued fields read an int after the flag, and double-valued fields
                        // read a double. Swapping readInt and readDouble here would misalign every
                        // read that follows.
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
                        // onlinePayment uses the same two-int encoding as withSecondVehicle: null
                        // is 0, and otherwise 1 is followed by 1 or 0.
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

                // Returns an array of nulls of the requested size, for the Parcel framework to
                // fill when it reads arrays of Application.
                override fun newArray(size: Int): Array<Application?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Returning 0 reports no special contents, such as file descriptors, for this object.
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are written after a presence flag (0 = null, 1 = value follows).
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write sequence starts here and mirrors createFromParcel line for line. id goes
            // first, as a plain long.
            dest.writeLong(id)
            dest.writeString(referenceNumber)
            // Booleans are written as ints: true becomes 1 and false becomes 0. The reader treats
            // any non-zero int as true.
            dest.writeInt(if (isPaid) 1 else 0)
            dest.writeString(status)
            dest.writeString(statusLabel)
            // Nullable strings get no presence flag. Parcel.writeString accepts null and
            // readString returns it, so approvedStatus and similar fields round-trip null
            // directly.
            dest.writeString(approvedStatus)
            dest.writeString(approvedStatusLabel)
            dest.writeString(vehicleType)
            dest.writeString(vehicleTypeLabel)
            dest.writeString(plateNumber)
            dest.writeString(iuNumber)
            dest.writeString(vehicleCategory)
            dest.writeString(vehicleCategoryLabel)
            // Written as two ints when present and one when null: true becomes 1, 1; false becomes
            // 1, 0; null becomes 0.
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
            // carPark is written inline, with no flag and no class name. It must therefore be
            // non-null, and the reader decodes it with SpCarParkInfo.CREATOR at this same
            // position.
            carPark.writeToParcel(dest, flags)
            dest.writeString(carParkName)
            dest.writeString(startDate)
            dest.writeString(endDate)
            // writeParcelable records the object's class name before its contents and also accepts
            // null, which readParcelable turns back into null. That is why supportDocument needs
            // no separate flag.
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
            // A nested Application writes flag 1 and then its whole field sequence, recursively
            // through this same method.
            calnoLorApplication.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also {
                        value.writeToParcel(dest, flags)
                    }
                }
            }
            // For example, monthlyRate = 150.0 writes int 1 then double 150.0, and null writes
            // only int 0.
            monthlyRate.let { value ->
                when (value) {
                    null -> dest.writeInt(0)
                    else -> dest.writeInt(1).also {
                        dest.writeDouble(value)
                    }
                }
            }
            // Int-valued fields write an int after the flag, so the reader must match them with
            // readInt and not readDouble.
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
            // subtotal, tax and total repeat the double pattern, one flag and at most one double
            // each.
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
            // nextEndDate and onlinePayment are var, so the parcel carries whatever values they
            // hold when this runs.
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
            // The termination and termination-request fields exist only in Application's layout;
            // Instance's parcel has none of them. Neither class's CREATOR can read the other's
            // bytes.
            dest.writeString(terminatedBy)
            dest.writeString(terminationDate)
            dest.writeString(terminationReason)
            dest.writeString(terminationRequestedBy)
            dest.writeString(terminationRequestDate)
            dest.writeString(terminationRequestReason)
            // applicantUserId is a plain long with no flag because it is non-null.
            dest.writeLong(applicantUserId)
            dest.writeString(applicantName)
            // vehicleMake and vehicleModel close the sequence. Any new field has to be written
            // here and read in createFromParcel at matching positions, for example both appended
            // after these two.
            dest.writeString(vehicleMake)
            dest.writeString(vehicleModel)
        }
    }


    /**
     * Instance
     *
     * Use [CalnoLorInfo2] instead.
     */
    @Keep
    @Deprecated(message = "Use CalnoLorInfo2 instead.")
    data class Instance(
        val id: Long = 0L,
        @SerializedName("referenceNo") val referenceNumber: String,
        @SerializedName("paid") val isPaid: Boolean,
        val status: String,
        val statusLabel: String,
        val type: String,
        val typeLabel: String,
        val vehicleType: String,
        val vehicleTypeLabel: String,
        @SerializedName("vehiclePlateNo") val plateNumber: String,
        @SerializedName("vehicleIuNo") val iuNumber: String,
        val vehicleCategory: String?,
        val vehicleCategoryLabel: String?,
        val withSecondVehicle: Boolean?,
        val secondVehiclePlateNo: String?,
        val secondVehicleIuNo: String?,
        val secondVehicleCategory: String?,
        val secondVehicleCategoryLabel: String?,
        val carPark: SpCarParkInfo,
        val carParkName: String,
        @SerializedName("commencementDate") val startDate: String,
        val endDate: String,
        @SerializedName("supportDocFile") val supportDocument: SystemFile?,
        val previousVehicleType: String,
        val previousVehicleTypeLabel: String,
        @SerializedName("previousVehiclePlateNo") val previousPlateNumber: String,
        @SerializedName("previousVehicleIuNo") val previousIuNumber: String,
        val previousVehicleMake: String,
        val previousVehicleModel: String,
        val previousCarPark: SpCarParkInfo,
        val previousCarParkName: String,
        @SerializedName("previousCommencementDate") val previousStartDate: String,
        val previousEndDate: String,
        @SerializedName("previousSupportDocFile") val previousSupportDocument: SystemFile?,
        @SerializedName("submittedByUserFullName") val submittedBy: String,
        @SerializedName("submittedDate") val submissionDate: String,
        @SerializedName("approvedByUserFullName") val approvedBy: String?,
        @SerializedName("approvedDate") val approvalDate: String?,
        @SerializedName("rejectedByUserFullName") val rejectedBy: String?,
        @SerializedName("rejectedDate") val rejectionDate: String?,
        @SerializedName("rejectedReason") val rejectionReason: String?,
        @SerializedName("applicationReferenceNo") val applicationReferenceNumber: String,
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
        val vehicleMake: String? = null,
        val vehicleModel: String? = null,
    ) : Parcelable {

        // Reads fields by position. Kotlin evaluates these arguments left to right, so each read
        // fills the constructor parameter at the same index, and that index order is the wire
        // format. Inserting or reordering a constructor parameter shifts every later read unless
        // this list and writeToParcel change with it. Unlike Application, the layout has type,
        // typeLabel, a previous-vehicle block and applicationReferenceNumber, and it has no
        // approvedStatus, termination or applicant fields.
        private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            SpCarParkInfo.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Instance::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            SpCarParkInfo.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Instance::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else Application.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        // Writes in the same order as the private constructor reads. For a nullable number or
        // boolean, it writes a presence int and then writes the value only when non-null, which
        // yields the same bytes as Application's let/when form.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(this.id)
            dest.writeString(this.referenceNumber)
            dest.writeInt(if (this.isPaid) 1 else 0)
            dest.writeString(this.status)
            dest.writeString(this.statusLabel)
            dest.writeString(this.type)
            dest.writeString(this.typeLabel)
            dest.writeString(this.vehicleType)
            dest.writeString(this.vehicleTypeLabel)
            dest.writeString(this.plateNumber)
            dest.writeString(this.iuNumber)
            dest.writeString(this.vehicleCategory)
            dest.writeString(this.vehicleCategoryLabel)
            // The flag comes first: 0 for null, 1 otherwise. The next line adds the boolean as 1
            // or 0 only when present.
            dest.writeInt(
                when (this.withSecondVehicle) {
                    null -> 0
                    else -> 1
                }
            )
            // ?.let skips the write for null, so null occupies one int while false occupies two
            // (1, 0).
            this.withSecondVehicle?.let { dest.writeInt(if (it) 1 else 0) }
            dest.writeString(this.secondVehiclePlateNo)
            dest.writeString(this.secondVehicleIuNo)
            dest.writeString(this.secondVehicleCategory)
            dest.writeString(this.secondVehicleCategoryLabel)
            // carPark and previousCarPark are written inline without flags, so both must be
            // non-null. The reader decodes each one with SpCarParkInfo.CREATOR.
            this.carPark.writeToParcel(dest, flags)
            dest.writeString(this.carParkName)
            dest.writeString(this.startDate)
            dest.writeString(this.endDate)
            // supportDocument and previousSupportDocument go through writeParcelable, which
            // accepts null and records the class name, so neither needs a separate flag.
            dest.writeParcelable(this.supportDocument, flags)
            // The previous-vehicle fields are all non-null strings here and are read back with !!,
            // unlike the nullable vehicleMake and vehicleModel at the end.
            dest.writeString(this.previousVehicleType)
            dest.writeString(this.previousVehicleTypeLabel)
            dest.writeString(this.previousPlateNumber)
            dest.writeString(this.previousIuNumber)
            dest.writeString(this.previousVehicleMake)
            dest.writeString(this.previousVehicleModel)
            this.previousCarPark.writeToParcel(dest, flags)
            dest.writeString(this.previousCarParkName)
            dest.writeString(this.previousStartDate)
            dest.writeString(this.previousEndDate)
            dest.writeParcelable(this.previousSupportDocument, flags)
            dest.writeString(this.submittedBy)
            dest.writeString(this.submissionDate)
            dest.writeString(this.approvedBy)
            dest.writeString(this.approvalDate)
            dest.writeString(this.rejectedBy)
            dest.writeString(this.rejectionDate)
            dest.writeString(this.rejectionReason)
            // applicationReferenceNumber is non-null and read back with !!. It has no counterpart
            // in Application's layout.
            dest.writeString(this.applicationReferenceNumber)
            dest.writeString(this.paidDate)
            dest.writeString(this.cardBrand)
            // This flag covers the embedded Application. The reader hands the following bytes to
            // Application.CREATOR, so the nested part uses Application's layout, not Instance's.
            dest.writeInt(
                when (this.calnoLorApplication) {
                    null -> 0
                    else -> 1
                }
            )
            // ?. writes nothing when null, matching the 0 flag written just above.
            this.calnoLorApplication?.writeToParcel(dest, flags)
            // All seven numbers use the same flag-then-value pattern. For example, taxRate = 7
            // writes 1 then 7, and totalPayableAmount = null writes only 0.
            dest.writeInt(
                when (this.monthlyRate) {
                    null -> 0
                    else -> 1
                }
            )
            this.monthlyRate?.let { dest.writeDouble(it) }
            dest.writeInt(
                when (this.totalDurationInMonth) {
                    null -> 0
                    else -> 1
                }
            )
            this.totalDurationInMonth?.let { dest.writeInt(it) }
            dest.writeInt(
                when (this.totalPayableAmount) {
                    null -> 0
                    else -> 1
                }
            )
            this.totalPayableAmount?.let { dest.writeDouble(it) }
            dest.writeInt(
                when (this.taxRate) {
                    null -> 0
                    else -> 1
                }
            )
            this.taxRate?.let { dest.writeInt(it) }
            dest.writeInt(
                when (this.subtotal) {
                    null -> 0
                    else -> 1
                }
            )
            this.subtotal?.let { dest.writeDouble(it) }
            dest.writeInt(
                when (this.tax) {
                    null -> 0
                    else -> 1
                }
            )
            this.tax?.let { dest.writeDouble(it) }
            dest.writeInt(
                when (this.total) {
                    null -> 0
                    else -> 1
                }
            )
            this.total?.let { dest.writeDouble(it) }
            // nextEndDate is a var, so the parcel carries whatever value it holds at this moment.
            dest.writeString(this.nextEndDate)
            dest.writeInt(
                when (this.onlinePayment) {
                    null -> 0
                    else -> 1
                }
            )
            this.onlinePayment?.let { dest.writeInt(if (it) 1 else 0) }
            dest.writeString(this.cancelledDate)
            dest.writeString(this.cancelledByUserFullName)
            dest.writeString(this.cancelledReason)
            // These two strings close Instance's layout; the constructor reads them as its last
            // two values.
            dest.writeString(this.vehicleMake)
            dest.writeString(this.vehicleModel)
        }

        // Returning 0 reports no special contents, such as file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Compares each constructor property in turn and returns false at the first difference.
        // carPark, previousCarPark, supportDocument and previousSupportDocument rely on the equals
        // of SpCarParkInfo and SystemFile, and calnoLorApplication relies on Application's
        // data-class equals.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any object that is not an Instance, including null, is unequal. Instance is a final
            // data class, so no subclass can pass this check.
            if (other !is Instance) return false

            if (id != other.id) return false
            if (referenceNumber != other.referenceNumber) return false
            if (isPaid != other.isPaid) return false
            if (status != other.status) return false
            if (statusLabel != other.statusLabel) return false
            if (type != other.type) return false
            if (typeLabel != other.typeLabel) return false
            if (vehicleType != other.vehicleType) return false
            if (vehicleTypeLabel != other.vehicleTypeLabel) return false
            if (plateNumber != other.plateNumber) return false
            if (iuNumber != other.iuNumber) return false
            if (vehicleCategory != other.vehicleCategory) return false
            if (vehicleCategoryLabel != other.vehicleCategoryLabel) return false
            if (withSecondVehicle != other.withSecondVehicle) return false
            if (secondVehiclePlateNo != other.secondVehiclePlateNo) return false
            if (secondVehicleIuNo != other.secondVehicleIuNo) return false
            if (secondVehicleCategory != other.secondVehicleCategory) return false
            if (secondVehicleCategoryLabel != other.secondVehicleCategoryLabel) return false
            if (carPark != other.carPark) return false
            if (carParkName != other.carParkName) return false
            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (supportDocument != other.supportDocument) return false
            if (previousVehicleType != other.previousVehicleType) return false
            if (previousVehicleTypeLabel != other.previousVehicleTypeLabel) return false
            if (previousPlateNumber != other.previousPlateNumber) return false
            if (previousIuNumber != other.previousIuNumber) return false
            if (previousVehicleMake != other.previousVehicleMake) return false
            if (previousVehicleModel != other.previousVehicleModel) return false
            if (previousCarPark != other.previousCarPark) return false
            if (previousCarParkName != other.previousCarParkName) return false
            if (previousStartDate != other.previousStartDate) return false
            if (previousEndDate != other.previousEndDate) return false
            if (previousSupportDocument != other.previousSupportDocument) return false
            if (submittedBy != other.submittedBy) return false
            if (submissionDate != other.submissionDate) return false
            if (approvedBy != other.approvedBy) return false
            if (approvalDate != other.approvalDate) return false
            if (rejectedBy != other.rejectedBy) return false
            if (rejectionDate != other.rejectionDate) return false
            if (rejectionReason != other.rejectionReason) return false
            if (applicationReferenceNumber != other.applicationReferenceNumber) return false
            if (paidDate != other.paidDate) return false
            if (cardBrand != other.cardBrand) return false
            if (calnoLorApplication != other.calnoLorApplication) return false
            // Doubles are compared as boxed objects, not by IEEE 754 rules
            if ((monthlyRate as Any?) != other.monthlyRate) return false
            if (totalDurationInMonth != other.totalDurationInMonth) return false
            // As with monthlyRate, two NaN values count as equal and 0.0 differs from -0.0. This
            // matches the Double.hashCode used in hashCode, so equal objects still hash alike.
            if ((totalPayableAmount as Any?) != other.totalPayableAmount) return false
            if (taxRate != other.taxRate) return false
            if ((subtotal as Any?) != other.subtotal) return false
            if ((tax as Any?) != other.tax) return false
            if ((total as Any?) != other.total) return false
            // nextEndDate and onlinePayment are mutable yet take part in equals and hashCode.
            // Changing either after an Instance goes into a HashMap key or a HashSet leaves it
            // under a hash that no longer matches.
            if (nextEndDate != other.nextEndDate) return false
            if (onlinePayment != other.onlinePayment) return false
            if (cancelledDate != other.cancelledDate) return false
            if (cancelledByUserFullName != other.cancelledByUserFullName) return false
            if (cancelledReason != other.cancelledReason) return false
            if (vehicleMake != other.vehicleMake) return false
            if (vehicleModel != other.vehicleModel) return false

            // Reached only when every compared property matched.
            return true
        }

        // Folds the same properties as equals using the 31-multiplier pattern; Int overflow simply
        // wraps. Example: id = 1, referenceNumber = "A" and isPaid = true give 1, then 31·1 + 65 =
        // 96, then 31·96 + 1231 = 4207 before the next property.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + referenceNumber.hashCode()
            result = 31 * result + isPaid.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + statusLabel.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + typeLabel.hashCode()
            result = 31 * result + vehicleType.hashCode()
            result = 31 * result + vehicleTypeLabel.hashCode()
            result = 31 * result + plateNumber.hashCode()
            result = 31 * result + iuNumber.hashCode()
            // A null property adds 0, so null and a value whose hash is 0 contribute alike; equals
            // still tells them apart.
            result = 31 * result + (vehicleCategory?.hashCode() ?: 0)
            result = 31 * result + (vehicleCategoryLabel?.hashCode() ?: 0)
            result = 31 * result + (withSecondVehicle?.hashCode() ?: 0)
            result = 31 * result + (secondVehiclePlateNo?.hashCode() ?: 0)
            result = 31 * result + (secondVehicleIuNo?.hashCode() ?: 0)
            result = 31 * result + (secondVehicleCategory?.hashCode() ?: 0)
            result = 31 * result + (secondVehicleCategoryLabel?.hashCode() ?: 0)
            result = 31 * result + carPark.hashCode()
            result = 31 * result + carParkName.hashCode()
            result = 31 * result + startDate.hashCode()
            result = 31 * result + endDate.hashCode()
            result = 31 * result + (supportDocument?.hashCode() ?: 0)
            result = 31 * result + previousVehicleType.hashCode()
            result = 31 * result + previousVehicleTypeLabel.hashCode()
            result = 31 * result + previousPlateNumber.hashCode()
            result = 31 * result + previousIuNumber.hashCode()
            result = 31 * result + previousVehicleMake.hashCode()
            result = 31 * result + previousVehicleModel.hashCode()
            result = 31 * result + previousCarPark.hashCode()
            result = 31 * result + previousCarParkName.hashCode()
            result = 31 * result + previousStartDate.hashCode()
            result = 31 * result + previousEndDate.hashCode()
            result = 31 * result + (previousSupportDocument?.hashCode() ?: 0)
            result = 31 * result + submittedBy.hashCode()
            result = 31 * result + submissionDate.hashCode()
            result = 31 * result + (approvedBy?.hashCode() ?: 0)
            result = 31 * result + (approvalDate?.hashCode() ?: 0)
            result = 31 * result + (rejectedBy?.hashCode() ?: 0)
            result = 31 * result + (rejectionDate?.hashCode() ?: 0)
            result = 31 * result + (rejectionReason?.hashCode() ?: 0)
            result = 31 * result + applicationReferenceNumber.hashCode()
            result = 31 * result + (paidDate?.hashCode() ?: 0)
            result = 31 * result + (cardBrand?.hashCode() ?: 0)
            result = 31 * result + (calnoLorApplication?.hashCode() ?: 0)
            // The Double? values hash through boxed Double.hashCode, which keeps them consistent
            // with the boxed comparisons in equals.
            result = 31 * result + (monthlyRate?.hashCode() ?: 0)
            result = 31 * result + (totalDurationInMonth?.hashCode() ?: 0)
            result = 31 * result + (totalPayableAmount?.hashCode() ?: 0)
            result = 31 * result + (taxRate?.hashCode() ?: 0)
            result = 31 * result + (subtotal?.hashCode() ?: 0)
            result = 31 * result + (tax?.hashCode() ?: 0)
            result = 31 * result + (total?.hashCode() ?: 0)
            result = 31 * result + (nextEndDate?.hashCode() ?: 0)
            result = 31 * result + (onlinePayment?.hashCode() ?: 0)
            result = 31 * result + (cancelledDate?.hashCode() ?: 0)
            result = 31 * result + (cancelledByUserFullName?.hashCode() ?: 0)
            result = 31 * result + (cancelledReason?.hashCode() ?: 0)
            result = 31 * result + (vehicleMake?.hashCode() ?: 0)
            result = 31 * result + (vehicleModel?.hashCode() ?: 0)

            return result
        }

        // Prints every property under its Kotlin name rather than its JSON key, e.g. plateNumber,
        // not vehiclePlateNo. Nested carPark and calnoLorApplication print through their own
        // toString. The output contains people's names and plate numbers, so anything that logs it
        // carries them too.
        override fun toString(): String {
            return "Instance(" +
                    "id=$id" +
                    ", referenceNumber=$referenceNumber" +
                    ", isPaid=$isPaid" +
                    ", status=$status" +
                    ", statusLabel=$statusLabel" +
                    ", type=$type" +
                    ", typeLabel=$typeLabel" +
                    ", vehicleType=$vehicleType" +
                    ", vehicleTypeLabel=$vehicleTypeLabel" +
                    ", plateNumber=$plateNumber" +
                    ", iuNumber=$iuNumber" +
                    ", vehicleCategory=$vehicleCategory" +
                    ", vehicleCategoryLabel=$vehicleCategoryLabel" +
                    ", withSecondVehicle=$withSecondVehicle" +
                    ", secondVehiclePlateNo=$secondVehiclePlateNo" +
                    ", secondVehicleIuNo=$secondVehicleIuNo" +
                    ", secondVehicleCategory=$secondVehicleCategory" +
                    ", secondVehicleCategoryLabel=$secondVehicleCategoryLabel" +
                    ", carPark=$carPark" +
                    ", carParkName=$carParkName" +
                    ", startDate=$startDate" +
                    ", endDate=$endDate" +
                    ", supportDocument=$supportDocument" +
                    ", previousVehicleType=$previousVehicleType" +
                    ", previousVehicleTypeLabel=$previousVehicleTypeLabel" +
                    ", previousPlateNumber=$previousPlateNumber" +
                    ", previousIuNumber=$previousIuNumber" +
                    ", previousVehicleMake=$previousVehicleMake" +
                    ", previousVehicleModel=$previousVehicleModel" +
                    ", previousCarPark=$previousCarPark" +
                    ", previousCarParkName=$previousCarParkName" +
                    ", previousStartDate=$previousStartDate" +
                    ", previousEndDate=$previousEndDate" +
                    ", previousSupportDocument=$previousSupportDocument" +
                    ", submittedBy=$submittedBy" +
                    ", submissionDate=$submissionDate" +
                    ", approvedBy=$approvedBy" +
                    ", approvalDate=$approvalDate" +
                    ", rejectedBy=$rejectedBy" +
                    ", rejectionDate=$rejectionDate" +
                    ", rejectionReason=$rejectionReason" +
                    ", applicationReferenceNumber=$applicationReferenceNumber" +
                    ", paidDate=$paidDate" +
                    ", cardBrand=$cardBrand" +
                    ", calnoLorApplication=$calnoLorApplication" +
                    ", monthlyRate=$monthlyRate" +
                    ", totalDurationInMonth=$totalDurationInMonth" +
                    ", totalPayableAmount=$totalPayableAmount" +
                    ", taxRate=$taxRate" +
                    ", subtotal=$subtotal" +
                    ", tax=$tax" +
                    ", total=$total" +
                    ", nextEndDate=$nextEndDate" +
                    ", onlinePayment=$onlinePayment" +
                    ", cancelledDate=$cancelledDate" +
                    ", cancelledByUserFullName=$cancelledByUserFullName" +
                    ", cancelledReason=$cancelledReason" +
                    ", vehicleMake=$vehicleMake" +
                    ", vehicleModel=$vehicleModel" +
                    ")"
        }

        // @JvmField turns CREATOR into the static field the Parcelable machinery looks up. The
        // type and status constants share this companion.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Instance> = object : Parcelable.Creator<Instance> {
                // Delegates to the private Parcel constructor, the only place that holds
                // Instance's read order.
                override fun createFromParcel(source: Parcel): Instance = Instance(source)

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<Instance?> = arrayOfNulls(size)
            }

            /**
             * The text of these TYPE_ constants matches the suffixes of the two STATUS_PENDING_
             * values below.
             */
            const val TYPE_CHANGE_OF_VEHICLE = "CHANGE_OF_VEHICLE"

            const val TYPE_RENEWAL = "RENEWAL"

            /**
             * These hold the same text as Application's constants of the same name, so comparing a
             * status string with either class's constant gives the same result.
             */
            const val STATUS_PENDING_CHANGE_OF_VEHICLE = "PENDING_CHANGE_OF_VEHICLE"

            const val STATUS_PENDING_RENEWAL = "PENDING_RENEWAL"
        }
    }
}
