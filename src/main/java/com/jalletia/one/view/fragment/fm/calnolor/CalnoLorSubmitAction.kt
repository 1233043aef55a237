/*
 * Runs one of two UI actions, chosen by kind. With kind 0 it builds an application request from
 * the CalnoLorFragment's current details and the signed-in account, and queues it on
 * pendingActions. It then submits the request on the view model's IO dispatcher and observes the
 * outcome with an ApplicationConfirmationHandler bound to the nav controller. Any other kind shows
 * a loan cancellation error on a LoanRequestFragment's main activity.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import app.concierge.ActivityResultSupplier
import app.obtavo.concierge.LoanRequestFragment
import app.obtavo.coroutines.SubmitCalnoLorApplication
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.R
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpApplicationRequest
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

class CalnoLorSubmitAction(
    private val fragment: BaseFragment,
    private val argument: Any,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 0) {
            val fragment = this.fragment as CalnoLorFragment
            val navController = argument as NavHostController
            // The cast throws if detailsInfoState does not hold a CalnoLorInfo2, for example while
            // it is still null.
            val payload =
                (fragment.detailsInfoState.value as CalnoLorInfo2)

            // Guard against submitting the application twice
            if (!fragment.isRefreshPending) {

                // The flag is set before anything is sent, so a repeat invocation falls straight
                // through to return Unit. Nothing in this class clears it.
                fragment.isRefreshPending = true

                // Missing vehicle and date fields are sent as empty strings, a missing car park as
                // id 0, and no support document is sent.
                val submitPayload =
                    SpApplicationRequest(
                        tenantId = fragment.authViewModel.repository.getAccountId(),
                        applicantUserId = fragment.authViewModel.repository.getUserId(),
                        applicantUserEmailAddress = fragment.authViewModel.repository.getUsername() ?: "",
                        vehicleType = payload.vehicleType ?: "",
                        plateNumber = payload.plateNumber ?: "",
                        iuNumber = payload.iuNumber ?: "",
                        vehicleCategory = payload.vehicleCategory ?: "",
                        carParkId = payload.carPark?.id ?: 0L,
                        startDate = payload.startDate ?: "",
                        endDate = payload.endDate ?: "",
                        supportDocumentId = null,
                        vehicleMake = payload.vehicleMake,
                        vehicleModel = payload.vehicleModel,
                        withSecondVehicle = payload.withSecondVehicle,
                        secondVehiclePlateNo = payload.secondVehiclePlateNo,
                        secondVehicleIuNo = payload.secondVehicleIuNo,
                        secondVehicleCategory = payload.secondVehicleCategory
                    )
                // The same request object goes to pendingActions with code 1 before the submission
                // is launched.
                fragment.pendingActions.send(ActivityResultSupplier(submitPayload, 1))

                // Submit the application in the view model's scope; the outcome is posted to result
                val model = fragment.obtaVoViewModel
                // A fresh LiveData for each submission means the observer below sees only this
                // request's outcome.
                val result = MutableLiveData<Resource<CalnoLorInfo2>>()
                // Because the coroutine runs in viewModelScope, it outlives the fragment's view
                // but is cancelled when the view model is cleared.
                model.viewModelScope.launch(model.dispatchers.io()) {
                    SubmitCalnoLorApplication(result, model, submitPayload)()
                }

                val adapter = ApplicationConfirmationHandler(fragment, navController)

                val observer = Observer<Resource<CalnoLorInfo2>>(adapter)

                val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
                // When no view lifecycle owner exists, no observer is attached and the outcome
                // goes unobserved, although the submission still runs.
                if (lifecycleOwner != null) {
                    result.observe(lifecycleOwner, observer)
                }
            }

            return Unit
        } else {
            // For any kind other than 0, argument must be a Resource, and its message is shown in
            // the error snackbar.
            val fragment = this.fragment as LoanRequestFragment
            val it = argument as Resource<*>
            (fragment.getMainActivity()?.hideLoading(3))
            fragment.getMainActivity()?.showSnackbar(
                R.string.error_loan_item_cancellation,
                it.message,
                isError = true
            )
            return Unit
        }
    }

}
