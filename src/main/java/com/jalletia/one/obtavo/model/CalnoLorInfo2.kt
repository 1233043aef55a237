/*
 * Models one record that arrives as JSON and travels between Android components as a Parcel. Gson
 * maps each JSON key named in @SerializedName to a constructor property, while writeToParcel and
 * the Parcel constructor copy every property in one fixed order. A few accessors derive display
 * values: the rejection getters switch between payment and general rejection fields by isPaid and
 * status, and the status checks compare status against fixed strings. Other read-only properties
 * re-expose existing fields under other names without storing anything. A record can nest another
 * instance of itself in calnoLorApplication, which is parceled inline by the same code.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile

/**
 * infoType is the only property that allows no null and has no default, so every Kotlin caller
 * must pass it; all others are nullable and may be omitted. Several defaults are non-null values
 * whose amounts agree with each other: subtotal 105.00 at taxRate 9.00 gives tax 105.00 × 9 / 100
 * = 9.45 and total 105.00 + 9.45 = 114.45, though nothing in this class computes those sums. Only
 * nextEndDate and onlinePayment are var. equals, hashCode and copy cover every constructor
 * property, including the nested calnoLorApplication.
 */
data class CalnoLorInfo2(

    val infoType: SpInfoType,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("referenceNo")
    val referenceNumber: String? = null,

    @SerializedName("paid")
    val isPaid: Boolean? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("statusLabel")
    val statusLabel: String? = null,

    @SerializedName("vehicleType")
    val vehicleType: String? = null,

    @SerializedName("vehicleTypeLabel")
    val vehicleTypeLabel: String? = "Car",

    @SerializedName("vehicleCategory")
    val vehicleCategory: String? = null,

    @SerializedName("vehicleCategoryLabel")
    val vehicleCategoryLabel: String? = "Non-electric",

    @SerializedName("vehicleIuNo")
    val iuNumber: String? = "1112223334",

    @SerializedName("vehiclePlateNo")
    val plateNumber: String? = "ABC 1234",

    @SerializedName("withSecondVehicle")
    val withSecondVehicle: Boolean? = true,

    @SerializedName("secondVehicleCategory")
    val secondVehicleCategory: String? = null,

    @SerializedName("secondVehicleCategoryLabel")
    val secondVehicleCategoryLabel: String? = "Hybrid",

    @SerializedName("secondVehicleIuNo")
    val secondVehicleIuNo: String? = "1234567890",

    @SerializedName("secondVehiclePlateNo")
    val secondVehiclePlateNo: String? = "DEF 5678",

    @SerializedName("vehicleMake")
    val vehicleMake: String? = null,

    @SerializedName("vehicleModel")
    val vehicleModel: String? = null,

    @SerializedName("carPark")
    val carPark: SpCarParkInfo? = null,

    @SerializedName("carParkName")
    val carParkName: String? = null,

    @SerializedName("commencementDate")
    val startDate: String? = "Jan 2024",

    @SerializedName("endDate")
    val endDate: String? = "Jan 2024",

    @SerializedName("supportDocFile")
    val supportDocument: SystemFile? = null,

    @SerializedName("submittedByUserFullName")
    val submittedBy: String? = "Sam Carter",

    @SerializedName("submittedDate")
    val submissionDate: String? = "1 Dec 2023, 09:30 AM",

    @SerializedName("approvedByUserFullName")
    val approvedBy: String? = "Dana Miles",

    @SerializedName("approvedDate")
    val approvalDate: String? = "1 Dec 2023, 09:30 AM",

    @SerializedName("rejectedByUserFullName")
    val rejectedByRaw: String? = "Robin Hale",

    @SerializedName("rejectedDate")
    val rejectionDateRaw: String? = "1 Dec 2023, 09:30 AM",

    @SerializedName("rejectedReason")
    val rejectionReasonRaw: String? = "Wrong information (rejection)",

    @SerializedName("paymentRejectedByUserFullName")
    val paymentRejectedBy: String? = null,

    @SerializedName("paymentRejectedDate")
    val paymentRejectedDate: String? = null,

    @SerializedName("paymentRejectedReason")
    val paymentRejectedReason: String? = null,

    @SerializedName("paidDate")
    val paidDate: String? = null,

    @SerializedName("cardBrand")
    val cardBrand: String? = null,

    @SerializedName("calnoLorApplication")
    val calnoLorApplication: CalnoLorInfo2? = null,

    @SerializedName("monthlyRate")
    val monthlyRate: Double? = null,

    @SerializedName("totalDurationInMonth")
    val totalDurationInMonth: Int? = null,

    @SerializedName("totalPayableAmount")
    val totalPayableAmount: Double? = 105.00,

    @SerializedName("taxRate")
    val taxRate: Double? = 9.00,

    @SerializedName("subtotal")
    val subtotal: Double? = 105.00,

    @SerializedName("additionalFee")
    val additionalFee: Double? = 1.00,

    @SerializedName("tax")
    val tax: Double? = 9.45,

    @SerializedName("total")
    val total: Double? = 114.45,

    @SerializedName("totalTax")
    val totalTax: Double? = 9.45,

    @SerializedName("nextEndDate")
    var nextEndDate: String? = null,

    @SerializedName("onlinePayment")
    var onlinePayment: Boolean? = true,

    @SerializedName("cancelledByUserFullName")
    val cancelledByUserFullName: String? = null,

    @SerializedName("cancelledDate")
    val cancelledDate: String? = null,

    @SerializedName("cancelledReason")
    val cancelledReason: String? = null,

    @SerializedName("approvedStatus")
    val approvedStatus: String? = "ACTIVE",

    @SerializedName("approvedStatusLabel")
    val approvedStatusLabel: String? = null,

    @SerializedName("terminatedByUserFullName")
    val terminatedBy: String? = "Sam Carter",

    @SerializedName("terminatedDate")
    val terminationDate: String? = "1 Dec 2023, 09:30 AM",

    @SerializedName("terminatedReason")
    val terminationReason: String? = "Wrong information (termination)",

    @SerializedName("terminationRequestedByUserFullName")
    val terminationRequestedBy: String? = "Sam Carter",

    @SerializedName("terminationRequestedDate")
    val terminationRequestDate: String? = "1 Dec 2023, 09:30 AM",

    @SerializedName("terminationRequestedReason")
    val terminationRequestReason: String? = "Wrong information (termination request)",

    @SerializedName("applicantUserFullName")
    val applicantName: String? = null,

    @SerializedName("applicantUserId")
    val applicantUserId: Long? = null,

    @SerializedName("applicationReferenceNo")
    val applicationReferenceNumber: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("typeLabel")
    val typeLabel: String? = null,

    @SerializedName("previousVehicleType")
    val previousVehicleType: String? = null,

    @SerializedName("previousVehicleTypeLabel")
    val previousVehicleTypeLabel: String? = null,

    @SerializedName("previousCarPark")
    val previousCarPark: SpCarParkInfo? = null,

    @SerializedName("previousCarParkName")
    val previousCarParkName: String? = null,

    @SerializedName("previousCommencementDate")
    val previousStartDate: String? = null,

    @SerializedName("previousEndDate")
    val previousEndDate: String? = null,

    @SerializedName("previousSupportDocFile")
    val previousSupportDocument: SystemFile? = null,

    @SerializedName("previousVehicleIuNo")
    val previousIuNumber: String? = null,

    @SerializedName("previousVehicleMake")
    val previousVehicleMake: String? = null,

    @SerializedName("previousVehicleModel")
    val previousVehicleModel: String? = null,

    @SerializedName("previousVehiclePlateNo")
    val previousPlateNumber: String? = null,

    @SerializedName("onlinePaymentApplicationFee")
    val onlinePaymentApplicationFee: Double? = 2.00,

    @SerializedName("payNowInfoDto")
    val payNowInfo: PayNowInfo? = null,

    @SerializedName("isTerminatable")
    val canTerminate: Boolean? = null,

    @SerializedName("isCancellable")
    val canCancel: Boolean? = null,

    @SerializedName("isRenewable")
    val canRenew: Boolean? = null,

    @SerializedName("renewCommencementDate")
    val renewalStartDate: String? = null

) : Parcelable {

    // Rebuilds the record by reading values in exactly the order writeToParcel wrote them, so any
    // mismatch in order or type shifts every later read. A flag int comes before each nullable
    // Long, Int, Double and Boolean: readInt() == 0 means null and skips the value read. A Boolean
    // is then decoded from its own int, with non-zero meaning true. infoType is read by enum name
    // through valueOf, which throws if the stored name is null or matches no SpInfoType constant.
    // The nested calnoLorApplication is read through CREATOR directly. The five nested Parcelables
    // are resolved with this class's class loader.
    constructor(parcel: Parcel) : this(
        SpInfoType.valueOf(parcel.readString()!!),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CalnoLorInfo2::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CalnoLorInfo2::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else CalnoLorInfo2.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CalnoLorInfo2::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CalnoLorInfo2::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readParcelable(CalnoLorInfo2::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString()
    )

    // Picks who rejected the record. When isPaid is exactly true and status is exactly "REJECTED",
    // the payment-rejection name is used unless it is null or blank. In every other case,
    // including isPaid null or false, rejectedByRaw is returned. Example: isPaid = true, status =
    // "REJECTED" and paymentRejectedBy = "  " gives rejectedByRaw, because takeIf turns the blank
    // name into null and the elvis falls back.
    fun getRejectedBy(): String? {
        return if (isPaid == true && status == "REJECTED") {
            paymentRejectedBy?.takeIf { it.isNotBlank() } ?: rejectedByRaw
        } else {
            rejectedByRaw
        }
    }

    // Same rule as getRejectedBy, applied to the date: paymentRejectedDate is used only for a
    // paid, rejected record and only when it is non-blank; otherwise rejectionDateRaw is returned.
    fun getRejectionDate(): String? {
        return if (isPaid == true && status == "REJECTED") {
            paymentRejectedDate?.takeIf { it.isNotBlank() } ?: rejectionDateRaw
        } else {
            rejectionDateRaw
        }
    }

    // Same rule again, for the reason. Each getter chooses independently, so a paid rejection that
    // has a payment name but a blank payment reason yields the payment name together with
    // rejectionReasonRaw.
    fun getRejectionReason(): String? {
        return if (isPaid == true && status == "REJECTED") {
            paymentRejectedReason?.takeIf { it.isNotBlank() } ?: rejectionReasonRaw
        } else {
            rejectionReasonRaw
        }
    }

    /** id, commencementDate and referenceNumber under the names the season-parking screens read them by. */
    val recordId: Long? get() = id
    // These getters have no backing field, so they are not parceled and take no part in equals or
    // copy; they always reflect the current source property.
    val referenceNo: String? get() = referenceNumber
    val commencementDate: String? get() = startDate

    /** The renewal's start, its chosen end (nextEndDate) and the vehicle's plate and IU numbers, under the names the renewal screens read them by. */
    val renewCommencementDate: String? get() = renewalStartDate
    // nextEndDate is a var, so renewEndDate returns any value set after construction, and
    // writeToParcel sends that same value.
    val renewEndDate: String? get() = nextEndDate
    val vehiclePlateNo: String? get() = plateNumber
    val vehicleIuNo: String? get() = iuNumber

    // Exact, case-sensitive match; a null status gives false.
    fun isPendingPayment(): Boolean {
        return status == "PENDING_PAYMENT"
    }

    // Payment counts as disabled unless the car park explicitly allows at least one payment mode.
    // A null carPark or null flags compare as not true. Example: carPark = null gives true, while
    // allowOnlinePayment = false with allowOfflinePayment = true gives false.
    fun isPaymentDisabled(): Boolean {
        return carPark?.allowOnlinePayment != true && carPark?.allowOfflinePayment != true
    }
    // True only for status "PENDING_RENEWAL" with isPaid null or false; once isPaid is true, this
    // check no longer reports the renewal as pending.
    fun isRenewalPending(): Boolean {
        return status == "PENDING_RENEWAL" && !(isPaid == true)
    }

    // Returning 0 declares that the written contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor property in declaration order, and the Parcel constructor reads the
    // same sequence. A property that is added, removed or moved must therefore change both methods
    // at the same position. The alias getters are not written because they only read other
    // properties.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(infoType.name)
        // Presence flag: 1 followed by the value, or 0 alone for null. Example: id = 42 writes 1
        // and then 42L, while id = null writes just 0, and the reader then skips readLong.
        dest.writeInt(if (id == null) 0 else 1)
        if (id != null) {
            dest.writeLong(id)
        }
        dest.writeString(referenceNumber)
        dest.writeInt(if (isPaid == null) 0 else 1)
        if (isPaid != null) {
            // Booleans are encoded as an int, 1 for true and 0 for false, and read back with
            // non-zero meaning true.
            dest.writeInt(if (isPaid == true) 1 else 0)
        }
        dest.writeString(status)
        dest.writeString(statusLabel)
        dest.writeString(vehicleType)
        dest.writeString(vehicleTypeLabel)
        dest.writeString(vehicleCategory)
        dest.writeString(vehicleCategoryLabel)
        dest.writeString(iuNumber)
        dest.writeString(plateNumber)
        dest.writeInt(if (withSecondVehicle == null) 0 else 1)
        if (withSecondVehicle != null) {
            dest.writeInt(if (withSecondVehicle == true) 1 else 0)
        }
        dest.writeString(secondVehicleCategory)
        dest.writeString(secondVehicleCategoryLabel)
        dest.writeString(secondVehicleIuNo)
        dest.writeString(secondVehiclePlateNo)
        dest.writeString(vehicleMake)
        dest.writeString(vehicleModel)
        // writeParcelable also stores the object's class name, or a null marker, so a null car
        // park needs no separate flag. readParcelable resolves that class through the loader the
        // reader passes.
        dest.writeParcelable(carPark, flags)
        dest.writeString(carParkName)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeParcelable(supportDocument, flags)
        dest.writeString(submittedBy)
        dest.writeString(submissionDate)
        dest.writeString(approvedBy)
        dest.writeString(approvalDate)
        dest.writeString(rejectedByRaw)
        dest.writeString(rejectionDateRaw)
        dest.writeString(rejectionReasonRaw)
        dest.writeString(paymentRejectedBy)
        dest.writeString(paymentRejectedDate)
        dest.writeString(paymentRejectedReason)
        dest.writeString(paidDate)
        dest.writeString(cardBrand)
        // The nested record is written inline with no class name, so it needs its own presence
        // flag, and the reader must call CREATOR.createFromParcel instead of readParcelable. The
        // call recurses, so a nested record that nests another writes a further level in the same
        // way.
        dest.writeInt(if (calnoLorApplication == null) 0 else 1)
        if (calnoLorApplication != null) {
            calnoLorApplication.writeToParcel(dest, flags)
        }
        dest.writeInt(if (monthlyRate == null) 0 else 1)
        if (monthlyRate != null) {
            dest.writeDouble(monthlyRate)
        }
        dest.writeInt(if (totalDurationInMonth == null) 0 else 1)
        if (totalDurationInMonth != null) {
            dest.writeInt(totalDurationInMonth)
        }
        dest.writeInt(if (totalPayableAmount == null) 0 else 1)
        if (totalPayableAmount != null) {
            dest.writeDouble(totalPayableAmount)
        }
        dest.writeInt(if (taxRate == null) 0 else 1)
        if (taxRate != null) {
            dest.writeDouble(taxRate)
        }
        dest.writeInt(if (subtotal == null) 0 else 1)
        if (subtotal != null) {
            dest.writeDouble(subtotal)
        }
        dest.writeInt(if (additionalFee == null) 0 else 1)
        if (additionalFee != null) {
            dest.writeDouble(additionalFee)
        }
        dest.writeInt(if (tax == null) 0 else 1)
        if (tax != null) {
            dest.writeDouble(tax)
        }
        dest.writeInt(if (total == null) 0 else 1)
        if (total != null) {
            dest.writeDouble(total)
        }
        dest.writeInt(if (totalTax == null) 0 else 1)
        if (totalTax != null) {
            dest.writeDouble(totalTax)
        }
        dest.writeString(nextEndDate)
        // onlinePayment, the other mutable property, uses the same flag-then-int encoding as
        // isPaid; its value at write time is what the receiver sees.
        dest.writeInt(if (onlinePayment == null) 0 else 1)
        if (onlinePayment != null) {
            dest.writeInt(if (onlinePayment == true) 1 else 0)
        }
        dest.writeString(cancelledByUserFullName)
        dest.writeString(cancelledDate)
        dest.writeString(cancelledReason)
        dest.writeString(approvedStatus)
        dest.writeString(approvedStatusLabel)
        dest.writeString(terminatedBy)
        dest.writeString(terminationDate)
        dest.writeString(terminationReason)
        dest.writeString(terminationRequestedBy)
        dest.writeString(terminationRequestDate)
        dest.writeString(terminationRequestReason)
        dest.writeString(applicantName)
        dest.writeInt(if (applicantUserId == null) 0 else 1)
        if (applicantUserId != null) {
            dest.writeLong(applicantUserId)
        }
        dest.writeString(applicationReferenceNumber)
        dest.writeString(type)
        dest.writeString(typeLabel)
        dest.writeString(previousVehicleType)
        dest.writeString(previousVehicleTypeLabel)
        dest.writeParcelable(previousCarPark, flags)
        dest.writeString(previousCarParkName)
        dest.writeString(previousStartDate)
        dest.writeString(previousEndDate)
        dest.writeParcelable(previousSupportDocument, flags)
        dest.writeString(previousIuNumber)
        dest.writeString(previousVehicleMake)
        dest.writeString(previousVehicleModel)
        dest.writeString(previousPlateNumber)
        dest.writeInt(if (onlinePaymentApplicationFee == null) 0 else 1)
        if (onlinePaymentApplicationFee != null) {
            dest.writeDouble(onlinePaymentApplicationFee)
        }
        // payNowInfo is written with its class name, like carPark, and the reader loads it with
        // this class's class loader.
        dest.writeParcelable(payNowInfo, flags)
        dest.writeInt(if (canTerminate == null) 0 else 1)
        if (canTerminate != null) {
            dest.writeInt(if (canTerminate == true) 1 else 0)
        }
        dest.writeInt(if (canCancel == null) 0 else 1)
        if (canCancel != null) {
            dest.writeInt(if (canCancel == true) 1 else 0)
        }
        // canRenew uses the same flag form. The reader checks it as it != 0 with the branches
        // swapped, which decodes identically.
        dest.writeInt(if (canRenew == null) 0 else 1)
        if (canRenew != null) {
            dest.writeInt(if (canRenew == true) 1 else 0)
        }
        // This is the last value written, and the Parcel constructor's final readString must stay
        // paired with it.
        dest.writeString(renewalStartDate)
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
    // Parcel machinery looks up. The Parcel constructor also calls it directly for nested records.
    companion object CREATOR : Parcelable.Creator<CalnoLorInfo2> {

        // Placeholder instance with a sentinel id and reference number
        @JvmStatic
        val dummy = CalnoLorInfo2(
            infoType = SpInfoType.APPLICATION,
            id = -999L,
            referenceNumber = "DUMMY"
        )

        /**
         * Delegates to the Parcel constructor, which expects the parcel to be positioned at data
         * written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CalnoLorInfo2 {
            return CalnoLorInfo2(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<CalnoLorInfo2?> {
            return arrayOfNulls(size)
        }

    }

}
