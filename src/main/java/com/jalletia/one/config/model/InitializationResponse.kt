/*
 * Holds the account and site configuration returned at initialization, derives role checks and
 * add-on feature flags from it, and passes it between Android components as a Parcelable. The role
 * getters scan the roles list on each read. AddOnStates computes its flags once, from the addOns
 * codes of the response it wraps. writeToParcel and CREATOR.createFromParcel share one field order
 * and one presence-flag scheme, so a property added, removed or moved must change in both, and in
 * equals, hashCode and toString, which are overridden by hand. The nested Role is parcelled
 * inline, with no flag of its own.
 */
package com.jalletia.one.config.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.common.model.Permission
import app.ui4.Permissions

@Keep
data class InitializationResponse(

    val pendingMobilePass: Boolean?,

    val qrRefreshInterval: Int?,

    val eventMaxDays: Int?,

    val unreadCount: Int?,

    val permissions: List<Permission>?,

    val residentAccountType: String? = null,

    val residentAccountTypeLabel: String? = null,

    val residentRole: String? = null,

    val residentRoleLabel: String? = null,

    val unitId: Long? = 0,

    val unitNumber: String? = null,

    val unitResidentId: Long? = 0,

    val managementOfficeInfo: ManagementOffice? = null,

    val intercomUserAuthInfo: IntercomUserAuth? = null,

    val intercomServerInfo: IntercomServerInfo? = null,

    val securityIntercomInfo: SecurityIntercomInfo? = null,

    val intercomRingTime: Int = 0,

    val intercomCallTriggerMode: String? = null,

    val intercomSoftwareDecode: Boolean = false,

    val enableVehicleRegistration: Boolean = false,

    val accountDeletionDate: Long? = null,

    val accountDeletionBufferDays: Int? = null,

    val enableFacilityPayment: Boolean? = false,

    val roles: List<Role>? = null,

    val officeFloor: OfficeFloor? = null,

    val accessFloorAssigned: Boolean? = false,

    val minVisitorPassDuration: Long? = 0,

    val maxVisitorPassDuration: Long? = 0,

    val visitorPassDuration: Long? = 0,

    val blockAddress: String? = null,

    @SerializedName("addOnCode")
    val addOns: List<String>? = null,

    val maskedDoorPIN: String? = null,

    val enableIntercomDoorPIN: Boolean? = false,

    val enableFrSetup: Boolean? = false,

    val enableCctvSetup: Boolean? = false,

    val qrPassAssigned: Boolean? = false,

    val allowHotdeskAdvanceBooking: Boolean? = false,

    val hotdeskFloorPlanPositionApi: String? = null,

    val facilityBookingPaymentTypes: List<String>? = null,

    val externalVmsUrl: String? = null,

    val defaultCurrency: String? = null,

    val defaultCurrencySymbol: String? = null,

    val defaultTimeZone: String? = null,

    val currentOfficeCentreId: Long? = null,

    val currentOfficeCentreUuid: String? = null,

    val currentLandlordId: Long? = null,

    val currentLandlordUuid: String? = null,

    val defaultOfficeFloorNo: String? = null,

    val hasFlexAccess: Boolean? = null,

    val hasComfyAccess: Boolean? = null,

    val companyLogoFilePath: String? = null,

    val companyBannerFilePath: String? = null,

    val fromHKBusinessUnit: Boolean? = null,

    val tcConsent: Boolean? = null,

    val allowCyneZa: Boolean? = null,

    val allowSubmitPassRequest: Boolean? = null,

    val triggerPoints: List<String>? = null,

    ) : Parcelable {

    // Stops at the first role whose code is exactly DEVELOPER. forEach is inline, so the return
    // inside it leaves the getter itself. A null or empty roles list gives false, and the match is
    // case-sensitive. Example: roles with codes [SUB_ADMIN, DEVELOPER] returns true on the second
    // element.
    val isDeveloper: Boolean
        get() {
            roles?.forEach { role ->

                if (role.code == "DEVELOPER") {
                    return true
                }
            }

            return false
        }

    // Same early-exit scan as isDeveloper, matching the code CONTRACTOR; a null roles list gives
    // false.
    val isContractor: Boolean
        get() {
            roles?.forEach { role ->

                if (role.code == "CONTRACTOR") {
                    return true
                }
            }

            return false
        }

    // Same early-exit scan, matching CONDO_SECURITY exactly; a null or empty roles list gives
    // false.
    val isCondoSecurity: Boolean
        get() {
            roles?.forEach { role ->

                if (role.code == "CONDO_SECURITY") {
                    return true
                }
            }

            return false
        }

    // Reads residentRole, not the roles list, so it does not depend on isAdmin or the other role
    // getters; a null residentRole gives false.
    val isMainUser: Boolean
        get() {
            return residentRole == "MAIN_USER"
        }

    // True when any role code is one of the four admin codes, checked in one pass that exits
    // early. hasHandymanRequest in AddOnStates also uses this result, so changing the accepted
    // codes changes that flag too.
    val isAdmin: Boolean
        get() {
            roles?.forEach { role ->

                if (role.code == "MASTER_ADMIN" || role.code == "SUB_ADMIN" || role.code == "SUPERADMIN" || role.code == "LANDLORD_ADMIN") {
                    return true
                }
            }

            return false
        }

    // Compares the trigger mode with the companion's private PARALLEL constant; any other value,
    // null included, counts as not parallel.
    val isParallelCalling: Boolean
        get() {
            return intercomCallTriggerMode == PARALLEL
        }

    // Returns the non-null intercomSoftwareDecode property, which is false when the constructor is
    // not given a value.
    val isSoftwareDecoding: Boolean
        get() {
            return intercomSoftwareDecode
        }

    // Exact, case-sensitive membership test on triggerPoints. A null list gives false, and
    // duplicate entries make no difference.
    fun hasTriggerPoint(triggerPoint: String): Boolean {
        return triggerPoints?.contains(triggerPoint) ?: false
    }

    // Builds a new Permissions wrapper from the permissions list on every read, and that list may
    // be null. A caller that needs one instance should keep the result.
    val permissionStates get() = Permissions(permissions)

    // Each read builds a new AddOnStates, which scans addOns again for every flag. Keep the
    // returned object when you check several flags.
    val addOnStates get() = AddOnStates(this)

    // Feature flags derived from the add-on codes granted to the account
    class AddOnStates(val response: InitializationResponse?) {

        // Each flag here is computed once, when the AddOnStates is built, so it is a snapshot of
        // the wrapped response. A null response or a null addOns list makes every flag false
        // through the elvis fallback. Each check is a linear, case-sensitive search of the code
        // list.
        val hasPanicAlert = response?.addOns?.contains("PANIC_ALERT") ?: false

        val hasThirdPartyIntegration = response?.addOns?.contains("THIRD_PARTY_INTEGRATION") ?: false

        val hasLoanItem = response?.addOns?.contains("LOAN_ITEM") ?: false

        val hasCalnoLor = response?.addOns?.contains("SEASON_PARKING") ?: false

        val hasCarparkAvailability = response?.addOns?.contains("CARPARK_AVAILABILITY") ?: false

        val hasCommonSpaceBooking = response?.addOns?.contains("COMMON_SPACE_BOOKING") ?: false

        val hasThirdPartyInvoice = response?.addOns?.contains("THIRD_PARTY_INVOICE") ?: false

        val hasFacilityBooking = response?.addOns?.contains("FACILITY_BOOKING") ?: false

        val hasHotdeskBooking = response?.addOns?.contains("HOTDESK_BOOKING") ?: false

        val hasAirconExtension = response?.addOns?.contains("AIRCON_EXTENSION") ?: false

        val hasPeopleCounting = response?.addOns?.contains("PEOPLE_COUNTING") ?: false

        val hasFacilityPayment = response?.addOns?.contains("FACILITY_PAYMENT") ?: false

        val hasAirconExtension2024 = response?.addOns?.contains("AIRCON_EXTENSION") ?: false

        // Needs both the HANDYMAN_REQUEST code and an admin role from isAdmin. Example: addOns
        // [HANDYMAN_REQUEST] with roles [CONTRACTOR] gives false; adding a SUB_ADMIN role makes it
        // true.
        val hasHandymanRequest =
            (response?.addOns?.contains("HANDYMAN_REQUEST") ?: false) && (response?.isAdmin
                ?: false)

        val hasEventsManagement = response?.addOns?.contains("EVENTS_MANAGEMENT") ?: false
        val hasPromotionManagement = response?.addOns?.contains("PROMOTION_MANAGEMENT") ?: false
        val hasRetailManagement = response?.addOns?.contains("RETAIL_MANAGEMENT") ?: false

        val hasMarketplaceManagement = response?.addOns?.contains("MARKETPLACE_MANAGEMENT") ?: false



        val hasOrderPayCollectManagement =
            response?.addOns?.contains("ORDER_PAY_COLLECT_MANAGEMENT") ?: false

        val hasExternalDataProvider = response?.addOns?.contains("EXTERNAL_DATA_PROVIDER") ?: false

        val hasGeneralFeedback = response?.addOns?.contains("GENERAL_FEEDBACK") ?: false
        val hasCircular = response?.addOns?.contains("CIRCULAR") ?: false



        val hasRideHailing =
            (response?.addOns?.contains("RIDE_HAILING") ?: false)


        val hasFaultReport = response?.addOns?.contains("FAULT_REPORT") ?: false

        val hasVmsManagement = response?.addOns?.contains("VISITOR_MANAGEMENT") ?: false

        val hasLoadingBay = response?.addOns?.contains("LOADING_BAY") ?: false

        val hasQuestionnaire = response?.addOns?.contains("QUESTIONNAIRE") ?: false

        /** The facility booking add-on, under the names BookingAccessObserver reads. */
        val bookingEnabled get() = hasFacilityBooking
        // Like bookingEnabled, this getter returns the stored hasFacilityBooking value, which is
        // fixed when the object is built.
        val bookingAvailable get() = hasFacilityBooking

        // Equality goes to the wrapped response, since every flag comes from it. Two AddOnStates
        // built separately from equal responses compare equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddOnStates) return false

            if (response != other.response) return false

            return true
        }

        // Uses the response hash, or 0 for a null response, so hashCode agrees with equals.
        override fun hashCode(): Int {
            return response?.hashCode() ?: 0
        }

        override fun toString(): String {
            // Prints only addOns and isAdmin, because those are the only response values the flags
            // read.
            return "${AddOnStates::class.simpleName}(addOns=${response?.addOns}, isAdmin=${response?.isAdmin})"
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Compares each constructor property in declaration order and returns false at the first
    // mismatch. Lists such as permissions, roles and addOns are compared element by element
    // through List.equals, so element order matters. Keep this list of properties in step with
    // hashCode's.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitializationResponse) return false

        if (pendingMobilePass != other.pendingMobilePass) return false
        if (qrRefreshInterval != other.qrRefreshInterval) return false
        if (eventMaxDays != other.eventMaxDays) return false
        if (unreadCount != other.unreadCount) return false
        if (permissions != other.permissions) return false
        if (residentAccountType != other.residentAccountType) return false
        if (residentAccountTypeLabel != other.residentAccountTypeLabel) return false
        if (residentRole != other.residentRole) return false
        if (residentRoleLabel != other.residentRoleLabel) return false
        if (unitId != other.unitId) return false
        if (unitNumber != other.unitNumber) return false
        if (unitResidentId != other.unitResidentId) return false
        if (managementOfficeInfo != other.managementOfficeInfo) return false
        if (intercomUserAuthInfo != other.intercomUserAuthInfo) return false
        if (intercomServerInfo != other.intercomServerInfo) return false
        if (securityIntercomInfo != other.securityIntercomInfo) return false
        if (intercomRingTime != other.intercomRingTime) return false
        if (intercomCallTriggerMode != other.intercomCallTriggerMode) return false
        if (intercomSoftwareDecode != other.intercomSoftwareDecode) return false
        if (enableVehicleRegistration != other.enableVehicleRegistration) return false
        if (accountDeletionDate != other.accountDeletionDate) return false
        if (accountDeletionBufferDays != other.accountDeletionBufferDays) return false
        if (enableFacilityPayment != other.enableFacilityPayment) return false
        if (roles != other.roles) return false
        if (officeFloor != other.officeFloor) return false
        if (accessFloorAssigned != other.accessFloorAssigned) return false
        if (minVisitorPassDuration != other.minVisitorPassDuration) return false
        if (maxVisitorPassDuration != other.maxVisitorPassDuration) return false
        if (visitorPassDuration != other.visitorPassDuration) return false
        if (blockAddress != other.blockAddress) return false
        if (addOns != other.addOns) return false
        if (maskedDoorPIN != other.maskedDoorPIN) return false
        if (enableIntercomDoorPIN != other.enableIntercomDoorPIN) return false
        if (enableFrSetup != other.enableFrSetup) return false
        if (enableCctvSetup != other.enableCctvSetup) return false
        if (qrPassAssigned != other.qrPassAssigned) return false
        if (allowHotdeskAdvanceBooking != other.allowHotdeskAdvanceBooking) return false
        if (hotdeskFloorPlanPositionApi != other.hotdeskFloorPlanPositionApi) return false
        if (facilityBookingPaymentTypes != other.facilityBookingPaymentTypes) return false
        if (externalVmsUrl != other.externalVmsUrl) return false
        if (defaultCurrency != other.defaultCurrency) return false
        if (defaultCurrencySymbol != other.defaultCurrencySymbol) return false
        if (defaultTimeZone != other.defaultTimeZone) return false
        if (currentOfficeCentreId != other.currentOfficeCentreId) return false
        if (currentOfficeCentreUuid != other.currentOfficeCentreUuid) return false
        if (currentLandlordId != other.currentLandlordId) return false
        if (currentLandlordUuid != other.currentLandlordUuid) return false
        if (defaultOfficeFloorNo != other.defaultOfficeFloorNo) return false
        if (hasFlexAccess != other.hasFlexAccess) return false
        if (hasComfyAccess != other.hasComfyAccess) return false
        if (companyLogoFilePath != other.companyLogoFilePath) return false
        if (companyBannerFilePath != other.companyBannerFilePath) return false
        if (fromHKBusinessUnit != other.fromHKBusinessUnit) return false
        if (tcConsent != other.tcConsent) return false
        if (allowCyneZa != other.allowCyneZa) return false
        if (allowSubmitPassRequest != other.allowSubmitPassRequest) return false
        if (triggerPoints != other.triggerPoints) return false

        return true
    }

    // Folds each property into result with the usual multiply-by-31 step, and a null adds 0. Int?
    // values add their raw number, since an Int's hash is the Int itself. Example:
    // pendingMobilePass null, qrRefreshInterval 30 and eventMaxDays null give 0, then 30, then
    // 930, before unreadCount is added. Overflow wraps, as Int arithmetic does.
    override fun hashCode(): Int {
        var result = pendingMobilePass?.hashCode() ?: 0
        result = 31 * result + (qrRefreshInterval ?: 0)
        result = 31 * result + (eventMaxDays ?: 0)
        result = 31 * result + (unreadCount ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + (residentAccountType?.hashCode() ?: 0)
        result = 31 * result + (residentAccountTypeLabel?.hashCode() ?: 0)
        result = 31 * result + (residentRole?.hashCode() ?: 0)
        result = 31 * result + (residentRoleLabel?.hashCode() ?: 0)
        result = 31 * result + (unitId?.hashCode() ?: 0)
        result = 31 * result + (unitNumber?.hashCode() ?: 0)
        result = 31 * result + (unitResidentId?.hashCode() ?: 0)
        result = 31 * result + (managementOfficeInfo?.hashCode() ?: 0)
        result = 31 * result + (intercomUserAuthInfo?.hashCode() ?: 0)
        result = 31 * result + (intercomServerInfo?.hashCode() ?: 0)
        result = 31 * result + (securityIntercomInfo?.hashCode() ?: 0)
        result = 31 * result + intercomRingTime.hashCode()
        result = 31 * result + (intercomCallTriggerMode?.hashCode() ?: 0)
        result = 31 * result + intercomSoftwareDecode.hashCode()
        result = 31 * result + enableVehicleRegistration.hashCode()
        result = 31 * result + (accountDeletionDate?.hashCode() ?: 0)
        result = 31 * result + (accountDeletionBufferDays?.hashCode() ?: 0)
        result = 31 * result + (enableFacilityPayment?.hashCode() ?: 0)
        result = 31 * result + (roles?.hashCode() ?: 0)
        result = 31 * result + (officeFloor?.hashCode() ?: 0)
        result = 31 * result + (accessFloorAssigned?.hashCode() ?: 0)
        result = 31 * result + (minVisitorPassDuration?.hashCode() ?: 0)
        result = 31 * result + (maxVisitorPassDuration?.hashCode() ?: 0)
        result = 31 * result + (visitorPassDuration?.hashCode() ?: 0)
        result = 31 * result + (blockAddress?.hashCode() ?: 0)
        result = 31 * result + (addOns?.hashCode() ?: 0)
        result = 31 * result + (maskedDoorPIN?.hashCode() ?: 0)
        result = 31 * result + (enableIntercomDoorPIN?.hashCode() ?: 0)
        result = 31 * result + (enableFrSetup?.hashCode() ?: 0)
        result = 31 * result + (enableCctvSetup?.hashCode() ?: 0)
        result = 31 * result + (qrPassAssigned?.hashCode() ?: 0)
        result = 31 * result + (allowHotdeskAdvanceBooking?.hashCode() ?: 0)
        result = 31 * result + (hotdeskFloorPlanPositionApi?.hashCode() ?: 0)
        result = 31 * result + (facilityBookingPaymentTypes?.hashCode() ?: 0)
        result = 31 * result + (externalVmsUrl?.hashCode() ?: 0)
        result = 31 * result + (defaultCurrency?.hashCode() ?: 0)
        result = 31 * result + (defaultCurrencySymbol?.hashCode() ?: 0)
        result = 31 * result + (defaultTimeZone?.hashCode() ?: 0)
        result = 31 * result + (currentOfficeCentreId?.hashCode() ?: 0)
        result = 31 * result + (currentOfficeCentreUuid?.hashCode() ?: 0)
        result = 31 * result + (currentLandlordId?.hashCode() ?: 0)
        result = 31 * result + (currentLandlordUuid?.hashCode() ?: 0)
        result = 31 * result + (defaultOfficeFloorNo?.hashCode() ?: 0)
        result = 31 * result + (hasFlexAccess?.hashCode() ?: 0)
        result = 31 * result + (hasComfyAccess?.hashCode() ?: 0)
        result = 31 * result + (companyLogoFilePath?.hashCode() ?: 0)
        result = 31 * result + (companyBannerFilePath?.hashCode() ?: 0)
        result = 31 * result + (fromHKBusinessUnit?.hashCode() ?: 0)
        result = 31 * result + (tcConsent?.hashCode() ?: 0)
        result = 31 * result + (allowCyneZa?.hashCode() ?: 0)
        result = 31 * result + (allowSubmitPassRequest?.hashCode() ?: 0)
        result = 31 * result + (triggerPoints?.hashCode() ?: 0)
        return result
    }

    // Each property is inserted through string templates, so nested objects and lists appear
    // through their own toString.
    override fun toString() =
        "InitializationResponse(pendingMobilePass=$pendingMobilePass, qrRefreshInterval=$qrRefreshInterval, eventMaxDays=$eventMaxDays, unreadCount=$unreadCount, permissions=$permissions, residentAccountType=$residentAccountType, residentAccountTypeLabel=$residentAccountTypeLabel, residentRole=$residentRole, residentRoleLabel=$residentRoleLabel, unitId=$unitId, unitNumber=$unitNumber, unitResidentId=$unitResidentId, managementOfficeInfo=$managementOfficeInfo, intercomUserAuthInfo=$intercomUserAuthInfo, intercomServerInfo=$intercomServerInfo, securityIntercomInfo=$securityIntercomInfo, intercomRingTime=$intercomRingTime, intercomCallTriggerMode=$intercomCallTriggerMode, intercomSoftwareDecode=$intercomSoftwareDecode, enableVehicleRegistration=$enableVehicleRegistration, accountDeletionDate=$accountDeletionDate, accountDeletionBufferDays=$accountDeletionBufferDays, enableFacilityPayment=$enableFacilityPayment, roles=$roles, officeFloor=$officeFloor, accessFloorAssigned=$accessFloorAssigned, minVisitorPassDuration=$minVisitorPassDuration, maxVisitorPassDuration=$maxVisitorPassDuration, visitorPassDuration=$visitorPassDuration, blockAddress=$blockAddress, addOns=$addOns, maskedDoorPIN=$maskedDoorPIN, enableIntercomDoorPIN=$enableIntercomDoorPIN, enableFrSetup=$enableFrSetup, enableCctvSetup=$enableCctvSetup, qrPassAssigned=$qrPassAssigned, allowHotdeskAdvanceBooking=$allowHotdeskAdvanceBooking, hotdeskFloorPlanPositionApi=$hotdeskFloorPlanPositionApi, facilityBookingPaymentTypes=$facilityBookingPaymentTypes, externalVmsUrl=$externalVmsUrl, defaultCurrency=$defaultCurrency, defaultCurrencySymbol=$defaultCurrencySymbol, defaultTimeZone=$defaultTimeZone, currentOfficeCentreId=$currentOfficeCentreId, currentOfficeCentreUuid=$currentOfficeCentreUuid, currentLandlordId=$currentLandlordId, currentLandlordUuid=$currentLandlordUuid, defaultOfficeFloorNo=$defaultOfficeFloorNo, hasFlexAccess=$hasFlexAccess, hasComfyAccess=$hasComfyAccess, companyLogoFilePath=$companyLogoFilePath, companyBannerFilePath=$companyBannerFilePath, fromHKBusinessUnit=$fromHKBusinessUnit, tcConsent=$tcConsent, allowCyneZa=$allowCyneZa, allowSubmitPassRequest=$allowSubmitPassRequest, triggerPoints=$triggerPoints)"

    // Nullable values are preceded by a presence flag: 0 for null, 1 when a value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes is the wire format. createFromParcel reads back in exactly
        // this sequence, so one missing or moved write shifts every later read. A nullable Boolean
        // is written with writeBoolean after its flag and read back as an int, where nonzero means
        // true.
        if (pendingMobilePass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(pendingMobilePass)
        }
        // Int? values use the same flag-then-value pattern. For example, qrRefreshInterval 30
        // writes 1 and then 30, while null writes only 0, which makes the stream one int shorter.
        if (qrRefreshInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qrRefreshInterval)
        }
        if (eventMaxDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventMaxDays)
        }
        if (unreadCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadCount)
        }
        // The list goes as a presence flag, then its size, then each Permission through
        // writeParcelable, which records the element's class so readParcelable can rebuild it.
        // Example: two permissions give 1, then 2, then two parcelable records.
        if (permissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(permissions.size)
            permissions.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // Strings need no presence flag, because writeString encodes null itself and readString
        // returns it as null.
        parcel.writeString(residentAccountType)
        parcel.writeString(residentAccountTypeLabel)
        parcel.writeString(residentRole)
        parcel.writeString(residentRoleLabel)
        // unitId defaults to 0 but is nullable; the flag keeps a null unitId apart from 0 after
        // the round trip.
        if (unitId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unitId)
        }
        parcel.writeString(unitNumber)
        if (unitResidentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unitResidentId)
        }
        // Nested objects are written inline through their own writeToParcel after the flag, with
        // no class name. The reader must therefore call that same type's createFromParcel
        // directly.
        if (managementOfficeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            managementOfficeInfo.writeToParcel(parcel, flags)
        }
        if (intercomUserAuthInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            intercomUserAuthInfo.writeToParcel(parcel, flags)
        }
        if (intercomServerInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            intercomServerInfo.writeToParcel(parcel, flags)
        }
        if (securityIntercomInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            securityIntercomInfo.writeToParcel(parcel, flags)
        }
        // intercomRingTime is non-null and written without a flag, so the reader takes the next
        // int as the value.
        parcel.writeInt(intercomRingTime)
        parcel.writeString(intercomCallTriggerMode)
        // Non-null Booleans are written as 1 or 0 with no presence flag, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (intercomSoftwareDecode) 1 else 0)
        parcel.writeInt(if (enableVehicleRegistration) 1 else 0)
        // The deletion date is a Long, so after its flag the reader must use readLong at this
        // position, not readInt.
        if (accountDeletionDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(accountDeletionDate)
        }
        if (accountDeletionBufferDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountDeletionBufferDays)
        }
        if (enableFacilityPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(enableFacilityPayment)
        }
        // Roles go as a flag, then a count, then each Role's two strings inline, with no flag per
        // element. createFromParcel reads the count and calls Role.createFromParcel that many
        // times.
        if (roles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roles.size)
            roles.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (officeFloor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            officeFloor.writeToParcel(parcel, flags)
        }
        if (accessFloorAssigned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(accessFloorAssigned)
        }
        if (minVisitorPassDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(minVisitorPassDuration)
        }
        if (maxVisitorPassDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(maxVisitorPassDuration)
        }
        if (visitorPassDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(visitorPassDuration)
        }
        parcel.writeString(blockAddress)
        // writeStringList carries its own null marker, so addOns needs no extra flag, and
        // createStringArrayList restores a null list as null.
        parcel.writeStringList(addOns)
        parcel.writeString(maskedDoorPIN)
        if (enableIntercomDoorPIN == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(enableIntercomDoorPIN)
        }
        if (enableFrSetup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(enableFrSetup)
        }
        if (enableCctvSetup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(enableCctvSetup)
        }
        if (qrPassAssigned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(qrPassAssigned)
        }
        if (allowHotdeskAdvanceBooking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(allowHotdeskAdvanceBooking)
        }
        parcel.writeString(hotdeskFloorPlanPositionApi)
        parcel.writeStringList(facilityBookingPaymentTypes)
        parcel.writeString(externalVmsUrl)
        parcel.writeString(defaultCurrency)
        parcel.writeString(defaultCurrencySymbol)
        parcel.writeString(defaultTimeZone)
        if (currentOfficeCentreId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentOfficeCentreId)
        }
        parcel.writeString(currentOfficeCentreUuid)
        if (currentLandlordId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentLandlordId)
        }
        parcel.writeString(currentLandlordUuid)
        parcel.writeString(defaultOfficeFloorNo)
        if (hasFlexAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(hasFlexAccess)
        }
        if (hasComfyAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(hasComfyAccess)
        }
        parcel.writeString(companyLogoFilePath)
        parcel.writeString(companyBannerFilePath)
        if (fromHKBusinessUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(fromHKBusinessUnit)
        }
        if (tcConsent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(tcConsent)
        }
        if (allowCyneZa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(allowCyneZa)
        }
        if (allowSubmitPassRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBoolean(allowSubmitPassRequest)
        }
        parcel.writeStringList(triggerPoints)
    }

    // Naming the companion CREATOR gives the class a static CREATOR field, which the Parcelable
    // machinery looks up. It also holds the PARALLEL constant that isParallelCalling uses.
    companion object CREATOR : Creator<InitializationResponse> {

        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, not in
         * parameter order. The reads below therefore run top to bottom and must follow
         * writeToParcel's order. For each nullable value, the first readInt takes the presence
         * flag, and the value is read only when that flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): InitializationResponse {
            return InitializationResponse(
                pendingMobilePass = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                qrRefreshInterval = if (parcel.readInt() == 0) null else parcel.readInt(),
                eventMaxDays = if (parcel.readInt() == 0) null else parcel.readInt(),
                unreadCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                permissions = if (parcel.readInt() == 0) null else parcel.let {
                    val size = parcel.readInt()
                    val list = mutableListOf<Permission>()
                    repeat(size) {
                        // Each element is rebuilt with this class's class loader so the Permission
                        // class can be found. The !! throws NullPointerException if readParcelable
                        // returns null.
                        list.add(parcel.readParcelable<Permission>(InitializationResponse::class.java.classLoader)!!)
                    }
                    list
                },
                residentAccountType = parcel.readString(),
                residentAccountTypeLabel = parcel.readString(),
                residentRole = parcel.readString(),
                residentRoleLabel = parcel.readString(),
                unitId = if (parcel.readInt() == 0) null else parcel.readLong(),
                unitNumber = parcel.readString(),
                unitResidentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                managementOfficeInfo = if (parcel.readInt() == 0) null else ManagementOffice.createFromParcel(
                    parcel
                ),
                intercomUserAuthInfo = if (parcel.readInt() == 0) null else IntercomUserAuth.createFromParcel(
                    parcel
                ),
                intercomServerInfo = if (parcel.readInt() == 0) null else IntercomServerInfo.createFromParcel(
                    parcel
                ),
                securityIntercomInfo = if (parcel.readInt() == 0) null else SecurityIntercomInfo.createFromParcel(
                    parcel
                ),
                intercomRingTime = parcel.readInt(),
                intercomCallTriggerMode = parcel.readString(),
                intercomSoftwareDecode = parcel.readInt() != 0,
                enableVehicleRegistration = parcel.readInt() != 0,
                accountDeletionDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                accountDeletionBufferDays = if (parcel.readInt() == 0) null else parcel.readInt(),
                enableFacilityPayment = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                roles = if (parcel.readInt() == 0) null else parcel.let {
                    // size is the count written by writeToParcel, and each Role.createFromParcel
                    // call reads exactly one name string and one code string.
                    val size = parcel.readInt()

                    val list = mutableListOf<Role>()
                    repeat(size) {
                        list.add(Role.createFromParcel(parcel))
                    }
                    list
                },
                officeFloor = if (parcel.readInt() == 0) null else OfficeFloor.createFromParcel(
                    parcel
                ),
                accessFloorAssigned = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                minVisitorPassDuration = if (parcel.readInt() == 0) null else parcel.readLong(),
                maxVisitorPassDuration = if (parcel.readInt() == 0) null else parcel.readLong(),
                visitorPassDuration = if (parcel.readInt() == 0) null else parcel.readLong(),
                blockAddress = parcel.readString(),
                addOns = parcel.createStringArrayList(),
                maskedDoorPIN = parcel.readString(),
                enableIntercomDoorPIN = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                enableFrSetup = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                enableCctvSetup = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                qrPassAssigned = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                allowHotdeskAdvanceBooking = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hotdeskFloorPlanPositionApi = parcel.readString(),
                facilityBookingPaymentTypes = parcel.createStringArrayList(),
                externalVmsUrl = parcel.readString(),
                defaultCurrency = parcel.readString(),
                defaultCurrencySymbol = parcel.readString(),
                defaultTimeZone = parcel.readString(),
                currentOfficeCentreId = if (parcel.readInt() == 0) null else parcel.readLong(),
                currentOfficeCentreUuid = parcel.readString(),
                currentLandlordId = if (parcel.readInt() == 0) null else parcel.readLong(),
                currentLandlordUuid = parcel.readString(),
                defaultOfficeFloorNo = parcel.readString(),
                hasFlexAccess = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hasComfyAccess = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                companyLogoFilePath = parcel.readString(),
                companyBannerFilePath = parcel.readString(),
                fromHKBusinessUnit = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                tcConsent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                allowCyneZa = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                allowSubmitPassRequest = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                triggerPoints = parcel.createStringArrayList(),
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill when it reads arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<InitializationResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Private to the companion, yet the outer class can still read it, which isParallelCalling
         * relies on.
         */
        private const val PARALLEL = "PARALLEL"

    }

    // A role entry whose code drives isDeveloper, isContractor, isCondoSecurity and isAdmin. Both
    // strings are non-null, and equals and hashCode are the data-class ones over name and code.
    @Keep
    data class Role(
        val name: String,

        val code: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes name and then code, the order createFromParcel reads them. There are no presence
         * flags because both values are non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(code)
        }

        companion object CREATOR : Creator<Role> {

            /**
             * The !! on each read throws NullPointerException if that string comes back null.
             */
            override fun createFromParcel(parcel: Parcel): Role {
                return Role(
                    name = parcel.readString()!!,
                    code = parcel.readString()!!
                )
            }

            /**
             * Gives the Parcelable framework an array of nulls to fill when it reads Role arrays.
             */
            override fun newArray(size: Int): Array<Role?> {
                return arrayOfNulls(size)
            }
        }

    }

}
