/*
 * Builds the FM service menu and returns it as a successful HTTP 200 Retrofit response. Both
 * loaders first pick the enabled (drawable resource id, label string id) pairs from the add-on
 * states in the initialization response. The permission-aware loader also checks the user's
 * permission states for some entries. Both loaders then number the entries from 1 in list order
 * and resolve their labels through the Context. Both run their work on the IO dispatcher. Which of
 * the two booking entries appears depends on whether featureRevamp.getFlag() is exactly true.
 */
package app.obtavo

import android.content.Context
import app.landlord.DefaultLandlordConfig
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.config.model.InitializationResponse
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.profile.model.UserProfile
import app.flags.OptionalFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui4.Permissions
import app.resourceids.FeatureResourceIds
import app.resourceids.ServiceResourceIds
import retrofit2.Response
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Builds the FM service menu from the add-on states of the initialization response
 * and, where required, the permissions of the user profile.
 */
object FmServiceLoader {

    /**
     * Logger for debug output of the inputs and the final menu.
     */
    private val actionQueue = KotlinLogging.logger { }

    /** The revamped-booking feature switch: unset, so the facility booking entry is offered. */
    private val featureRevamp: OptionalFlag = DefaultLandlordConfig(null)

    /**
     * This is only for cases without permission.
     * We will simply extract list of allowed apis list
     */
    suspend fun loadServices(
        context: Context,
        initializationResponse: InitializationResponse
    ): Response<BackEndResponse<List<FmServiceInfo>>> {

        // The caller suspends until the menu is built, and the lambda's last expression becomes
        // the result.
        return withContext(Dispatchers.IO) {
            val hasAccess = initializationResponse.addOnStates
            // listOfNotNull drops disabled entries and keeps a fixed order: loan items, then ride
            // hailing.
            val services = listOfNotNull(
                if (hasAccess.hasLoanItem) Pair(
                    ServiceResourceIds.srv_loan_items,
                    FeatureResourceIds.fm_loan_items
                ) else null,
                if (hasAccess.hasRideHailing) Pair(
                    ServiceResourceIds.srv_ride_hailing,
                    FeatureResourceIds.fm_ride_hailing
                ) else null,
            )
            // Ids are 1-based list positions. If both add-ons are on, loan items gets id 1 and
            // ride hailing gets id 2. If only ride hailing is on, it gets id 1. Each pair gives
            // the drawable first and the label string second.
            val mappedOrder = services.mapIndexed { index, (serviceId, fmId) ->
                FmServiceInfo(
                    id = (index + 1).toLong(),
                    label = context.getString(fmId),
                    drawableResourceId = serviceId
                )
            }
            // The flag is always true, even when no add-on is enabled and the list is empty.
            Response.success(200, BackEndResponse(true, mappedOrder))
        }
    }

    /**
     * This is for cases with permission.
     * We will simply extract list of allowed apis list
     * Then we will do a second filter against the permission flag
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun loadPermissionServices(
        context: Context,
        isEnforcedMobileService: Boolean,
        initializationResponse: InitializationResponse,
        userProfile: UserProfile?
    ): Response<BackEndResponse<List<FmServiceInfo>>> {
        // Logged before switching dispatchers, so this line runs on the caller's context.
        actionQueue.debug { "isEnforcedMobileService=$isEnforcedMobileService" }
        return withContext(Dispatchers.IO) {
            val availableApis = initializationResponse.addOnStates
            actionQueue.debug { "addOnStates=$availableApis" }
            // A null profile falls back to Permissions(null). Its permissions list may then be
            // null, which makes every code lookup below evaluate to false.
            val availableFeatureMenu = userProfile?.permissionStates ?: Permissions(null)
            val permissions = availableFeatureMenu.permissions
            actionQueue.debug { "permissionStates=$availableFeatureMenu" }

            // Only enforced mode builds the full menu; otherwise the menu holds just fault report,
            // whatever the add-on states say.
            val enforcedMenuApis: List<Pair<Int, Int>> = if (isEnforcedMobileService) {
                val initialized = listOfNotNull(if (availableApis.hasAirconExtension) {
                    // An entry needs both the add-on and an enabled permission. Only the first
                    // permission with a matching code counts. A missing code or a null list gives
                    // false.
                    val permission = permissions?.firstOrNull {
                        it.code == "AIRCON_BOOKING"
                    }?.enabled ?: false
                    if (permission) Pair(
                        ServiceResourceIds.srv_ac_extension,
                        FeatureResourceIds.fm_aircon_extension
                    ) else null
                } else {
                    null
                },
                    if (availableApis.hasCalnoLor) {
                        // Same rule as above: the hasCalnoLor add-on plus an enabled
                        // SEASON_PARKING permission.
                        val permission = permissions?.firstOrNull {
                            it.code == "SEASON_PARKING"
                        }?.enabled ?: false
                        if (permission) Pair(
                            ServiceResourceIds.srv_season_parking,
                            FeatureResourceIds.fm_season_parking
                        ) else null
                    } else {
                        null
                    },
                    if (availableApis.hasCircular) {
                        // Circulars depend only on the add-on; no permission is checked.
                        Pair(ServiceResourceIds.srv_circulars, FeatureResourceIds.fm_circulars)
                    } else {
                        null
                    },
                    if (availableApis.hasLoanItem || availableApis.hasRideHailing) {
                        Pair(
                            ServiceResourceIds.srv_concierge_services,
                            FeatureResourceIds.fm_concierge_services
                        )
                    } else {
                        null
                    },
                    if (availableApis.hasFaultReport) {
                        Pair(ServiceResourceIds.srv_fault_report, FeatureResourceIds.fm_fault_report)
                    } else {
                        null
                    },
                    if (availableApis.hasGeneralFeedback) {
                        Pair(
                            ServiceResourceIds.srv_general_feedback,
                            FeatureResourceIds.fm_general_feedback
                        )
                    } else {
                        null
                    },
                    if (availableApis.hasHandymanRequest) {
                        Pair(
                            ServiceResourceIds.srv_handyman_services,
                            FeatureResourceIds.fm_handyman_services
                        )
                    } else {
                        null
                    },
                    if (featureRevamp.getFlag() == true && availableApis.hasCommonSpaceBooking) {
                        val permission = permissions?.firstOrNull {
                            it.code == "BOOK_COMMON_FACILITY"
                        }?.enabled ?: false
                        if (permission) Pair(
                            ServiceResourceIds.srv_common_space,
                            FeatureResourceIds.fm_common_space
                        ) else null
                    } else {
                        null
                    },
                    if (featureRevamp.getFlag() != true && availableApis.hasFacilityBooking && availableFeatureMenu.hasBookFacility()) {
                        Pair(
                            ServiceResourceIds.srv_common_space,
                            FeatureResourceIds.fm_facility_booking
                        )
                    } else {
                        null
                    },
                    if (availableApis.hasCarparkAvailability) {
                        Pair(
                            ServiceResourceIds.srv_carpark_availability,
                            FeatureResourceIds.fm_carpark_available
                        )
                    } else {
                        null
                    },
                    Pair(ServiceResourceIds.srv_breeze, FeatureResourceIds.fm_breeze),
                    if (availableFeatureMenu.hasFireWarden()) Pair(
                        ServiceResourceIds.srv_evacuation_attendance,
                        FeatureResourceIds.fm_evacuation_attendance
                    ) else null)
                initialized
            } else {
                // Fault report is listed here even when hasFaultReport is false.
                listOfNotNull(Pair(
                    ServiceResourceIds.srv_fault_report,
                    FeatureResourceIds.fm_fault_report
                )
                )
            }

            // Surveys are appended in both modes and always come last.
            val surveyLists =
                if (initializationResponse.addOnStates.hasQuestionnaire) listOf(
                    Pair(
                        ServiceResourceIds.srv_surveys,
                        FeatureResourceIds.fm_surveys
                    )
                ) else emptyList()

            // For example, in non-enforced mode with the questionnaire on, fault report gets id 1
            // and surveys gets id 2.
            val services = enforcedMenuApis + surveyLists
            val mappedOrder = services.mapIndexed { index, (serviceId, fmId) ->
                FmServiceInfo(
                    id = (index + 1).toLong(),
                    label = context.getString(fmId),
                    drawableResourceId = serviceId
                )
            }
            actionQueue.debug { "services=$mappedOrder" }
            // Always reported as a success, the same as in loadServices.
            Response.success(200, BackEndResponse(true, mappedOrder))
        }
    }
}
