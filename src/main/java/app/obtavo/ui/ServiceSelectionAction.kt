/*
 * Runs the action for a tapped item, either reopening the invalid-QR dialog on a
 * PromoRedemptionFragment or opening the screen for a service chosen on ObtaVoFragment. For
 * services, the item's drawableResourceId picks a branch. Most branches set an analytics screen
 * name and push a new fragment through the main activity, and every navigation is added to the
 * back stack. Some branches first check state held by ObtaVoFragment, such as the current account
 * or a breeze code, and show a dialog or snackbar when it is missing. An id matching no branch
 * does nothing.
 */
package app.obtavo.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.accountsetup.ObtaVoFragment
import app.attendance.search.EmergencyBroadcastFragment
import app.booking.ui.BookingListFragment3
import app.callbacks.CircularsFragment
import carpark.CarparkAvailabilityFragment
import app.concierge.ConciergeServicesFragment
import app.concierge.GeneralFeedbackFragment
import res.StringResIds
import app.feedback.callbacks.HandymanFragment
import surveys.QuestionnaireFragment
import app.resourceids.FeatureResourceIds
import app.resourceids.ServiceResourceIds
import elrerel.ElreRelListFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import com.jalletia.one.obtavo.model.FmServiceInfo
import androidx.lifecycle.MutableLiveData
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.fragment.InternalBrowserFragment
import com.jalletia.one.view.fragment.community.events.EventResourceHandler
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment
import kotlinx.coroutines.launch

/**
 * The meaning depends on type. With 0, serviceInfo must be a PromoRedemptionFragment and fragment
 * a Resource. With any other value they must be FmServiceInfo and ObtaVoFragment. A mismatch
 * throws ClassCastException.
 */
class ServiceSelectionAction(
    private val type: Int,
    private val serviceInfo: Any,
    private val fragment: Any
) : () -> Unit {

    override fun invoke() {
        // Any type other than 0, including negative values, falls through to service selection.
        when (type) {
            0 -> handlePromoRedemption()
            else -> startServiceSelection()
        }
    }

    private fun handlePromoRedemption() {
        val fragment = serviceInfo as PromoRedemptionFragment
        // The suppression covers the unchecked generic cast, so a Resource with another payload
        // type is not detected here.
        @Suppress("UNCHECKED_CAST")
        fragment.showInvalidQrDialog(this.fragment as Resource<RetailStoreValidationResult>)
    }

    private fun startServiceSelection() {
        val info = (serviceInfo as FmServiceInfo)
        val fragment = (fragment as ObtaVoFragment)

        // Dispatch is on the drawable resource id, so the id must equal one of the
        // ServiceResourceIds constants listed here for anything to happen.
        when (info.drawableResourceId) {
            ServiceResourceIds.srv_ac_extension -> {
                fragment.setAnalyticsScreenName("aircon_extension_page_view")
                fragment.getMainActivity()?.navigateTo(
                    ElreRelListFragment(),
                    addToBackStack = true
                )
            }

            ServiceResourceIds.srv_common_space -> {
                fragment.setAnalyticsScreenName("common_space_booking_page_view")
                fragment.getMainActivity()?.navigateTo(BookingListFragment3(), addToBackStack = true)
            }

            ServiceResourceIds.srv_carpark_availability -> {
                fragment.setAnalyticsScreenName("carpark_availability_page_view")
                fragment.getMainActivity()?.navigateTo(CarparkAvailabilityFragment(), addToBackStack = true)
            }

            // Both arguments are passed as explicit null keys rather than left out.
            ServiceResourceIds.srv_season_parking -> {
                fragment.setAnalyticsScreenName("season_parking_page_view")
                fragment.getMainActivity()?.navigateTo(
                    CalnoLorFragment().apply {
                        arguments = bundleOf(
                            "ARG_APPLICATION_ID" to null,
                            "ARG_INFO_TYPE" to null
                        )
                    },
                    addToBackStack = true
                )
            }

            ServiceResourceIds.srv_circulars -> {
                fragment.setAnalyticsScreenName("library_page_view")
                fragment.getMainActivity()?.navigateTo(CircularsFragment(), addToBackStack = true)
            }

            ServiceResourceIds.srv_concierge_services -> {
                // A missing account and a null id both become 0L, and anything below 1 is
                // rejected. For example, id 0 shows the invalid-account dialog, while id 42 opens
                // concierge services with ARG_ACCOUNT_ID 42. No analytics name is set on this
                // path.
                val officeCentreId =
                    fragment.accountSwitcher.findCurrentAccount()?.let { it.id ?: 0L } ?: 0L
                if (officeCentreId < 1L) {
                    fragment.getMainActivity()?.showInvalidAccountDialog()
                } else {
                    fragment.getMainActivity()?.navigateTo(ConciergeServicesFragment().apply {
                        arguments = bundleOf("ARG_ACCOUNT_ID" to officeCentreId)
                    }, addToBackStack = true)
                }
            }

            // Unlike the other branches, this one does not navigate itself. It fetches system data
            // and passes each emitted Resource to EventResourceHandler with code 3.
            ServiceResourceIds.srv_fault_report -> {
                // load the data in the view model's scope and observe it with the view lifecycle
                val viewModel = fragment.obtaVoModel
                // A new LiveData is created on each tap, so repeated taps start independent
                // fetches with separate observers.
                val liveData = MutableLiveData<Resource<List<SystemData>>>()
                // Because it runs in viewModelScope, the fetch keeps going if the view is
                // destroyed and stops only when the view model is cleared.
                viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                    viewModel.fetchSystemData(liveData)
                }
                val handler = EventResourceHandler(fragment, 3)
                val observer = Observer<Resource<List<SystemData>>> { handler(it) }
                // If the fragment has no view lifecycle owner yet, the fetch still runs but its
                // results are never observed. With an owner, LiveData stops delivering once that
                // view is destroyed.
                fragment.viewLifecycleOwnerLiveData.value?.let { lo ->
                    liveData.observe(lo, observer)
                }
            }

            ServiceResourceIds.srv_general_feedback -> {
                fragment.setAnalyticsScreenName("general_feedback_page_view")
                fragment.getMainActivity()?.navigateTo(GeneralFeedbackFragment(), addToBackStack = true)
            }

            ServiceResourceIds.srv_handyman_services -> {
                fragment.setAnalyticsScreenName("handyman_services_page_view")
                fragment.getMainActivity()?.apply {
                    navigateTo(HandymanFragment(), addToBackStack = true)
                }
            }

            ServiceResourceIds.srv_breeze -> {
                // A null breeze code and an empty one both show the invalid-URL snackbar and skip
                // analytics.
                val breezeCode = fragment.breezeCode
                if (breezeCode.isNullOrEmpty()) {
                    fragment.getMainActivity()?.showSnackbar(StringResIds.invalid_breeze_url)
                } else {
                    fragment.setAnalyticsScreenName("breeze_page_view")
                    fragment.getMainActivity()?.navigateTo(
                        InternalBrowserFragment.newInstance(
                            breezeCode,
                            fragment.getString(FeatureResourceIds.fm_breeze)
                        ),
                        addToBackStack = true
                    )
                }
            }

            ServiceResourceIds.srv_evacuation_attendance -> {
                // Uses the same account check as concierge services, but keeps the account so its
                // centre codes can be read below.
                val account = fragment.accountSwitcher.findCurrentAccount()
                val officeCentreId = account?.let { it.id ?: 0L } ?: 0L
                if (officeCentreId < 1L) {
                    fragment.getMainActivity()?.showInvalidAccountDialog()
                } else {
                    fragment.setAnalyticsScreenName("evacuation_attendance_page_view")
                    fragment.getMainActivity()?.let {
                        // The building name comes from broadcastInfo, but the broadcast id comes
                        // from getSavedBroadcastInfo(). Missing values default to an empty string
                        // and 0L, and missing centre codes default to empty strings.
                        val buildingName = fragment.broadcastInfo?.buildingName ?: ""
                        val broadcastId = fragment.getSavedBroadcastInfo()?.broadcastId ?: 0L
                        it.navigateTo(
                            EmergencyBroadcastFragment().apply {
                                arguments = bundleOf(
                                    "ARG_OFFICE_CENTRE_ID" to officeCentreId,
                                    "ARG_BROADCAST_ID" to broadcastId,
                                    "ARG_BROADCAST_BUILDING" to buildingName,
                                    "ARG_LANDLORD_CENTRE_CODE" to (account?.landlordCentreCode.orEmpty()),
                                    "ARG_OFFICE_CENTRE_CODE" to (account?.officeCentreCode.orEmpty())
                                )
                            },
                            addToBackStack = true
                        )
                    }
                }
            }

            ServiceResourceIds.srv_surveys -> {
                fragment.setAnalyticsScreenName("surveys_services_page_view")
                fragment.getMainActivity()?.apply {
                    navigateTo(QuestionnaireFragment().apply {
                        // The questionnaire id is null and the notification flag is false when the
                        // screen is opened from this selection.
                        arguments = bundleOf(
                            "ARG_QUESTIONNAIRE_ID" to null,
                            "ARG_FROM_NOTIFICATION" to false
                        )
                    }, addToBackStack = true)
                }
            }
        }
    }

}
