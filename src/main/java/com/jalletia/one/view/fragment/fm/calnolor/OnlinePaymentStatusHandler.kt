/*
 * Reacts to each upload status for the payment screenshot. On ordinal 0 it sends two log actions,
 * marks the fragment as submitting and starts the request for the payment type: a PayNow payment
 * request for CREATION or a renewal request for RENEWAL. Each request runs on the view model's io
 * dispatcher and posts into its own MutableLiveData. That LiveData is observed for the fragment's
 * view lifecycle, and results go to OfflinePaymentResultHandler or PaymentResultCallback. Ordinal
 * 2 shows loading, and any other status hides it and reports the message.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.model.SPPaymentRequest
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpRenewalRequest
import com.jalletia.one.system.model.SystemFile
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.OfflinePaymentType
import app.obtavo.coroutines.loadPaymentInfo
import androidx.lifecycle.Observer
import app.obtavo.coroutines.RenewCalnoLorAction
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

internal class OnlinePaymentStatusHandler(
    private val info: CalnoLorInfo2,
    private val paymentType: OfflinePaymentType,
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController
) :
    Function1<Resource<SystemFile>, Unit> {
    override fun invoke(resource: Resource<SystemFile>) {
        val status = resource.status
        // The branches follow the status enum's declaration order: 0 submits, 2 shows loading, and
        // every other ordinal takes the error path.
        when (status.ordinal) {
            0 -> {
                val data = resource.data
                // With no data, the request carries fileId 0.
                val fileId = data?.fileId ?: 0L
                val value = fragment.pendingActions

                // isSubmittingOffline is a one-way guard here, because nothing in this method
                // clears it. A second ordinal-0 delivery sends no logs and starts no request.
                if (!fragment.isSubmittingOffline) {
                    value.send(PerformPaymentLogger(paymentType))
                    value.send(OfflinePaymentLogger(paymentType))
                    // The flag is also set for a type that is neither CREATION nor RENEWAL, which
                    // sends the logs but starts no request.
                    fragment.isSubmittingOffline = true
                    if (paymentType === OfflinePaymentType.CREATION) {
                        val obtaVoViewModel = fragment.obtaVoViewModel
                        // A null recordId is sent as 0.
                        val recordId = info.recordId ?: 0L
                        val spPaymentRequest =
                            SPPaymentRequest(paymentMethod = "PayNow", supportDocFileId = fileId)
                        // A fresh LiveData per submission, so older results never reach this
                        // observer.
                        val mutableLiveData = MutableLiveData<Resource<SPOnlinePaymentInfo>>()
                        obtaVoViewModel.viewModelScope.launch(
                            context = obtaVoViewModel.dispatchers.io
                        ) { loadPaymentInfo(mutableLiveData, obtaVoViewModel, recordId, spPaymentRequest) }
                        val offlinePaymentResultHandler = OfflinePaymentResultHandler(
                            info,
                            paymentType,
                            fragment,
                            navController
                        )
                        val observerAdapter =
                            Observer(offlinePaymentResultHandler::invoke)
                        // Observing needs the current view owner, so the observer goes away with
                        // the view. When no view exists, the request still runs but nothing
                        // observes its result.
                        val value2 = fragment.viewLifecycleOwnerLiveData.value
                        if (value2 != null) {
                            mutableLiveData.observe(value2, observerAdapter)
                        }
                    } else if (paymentType === OfflinePaymentType.RENEWAL) {
                        val obtaVoViewModel2 = fragment.obtaVoViewModel
                        // A null nextEndDate is sent as an empty endDate, and a null recordId as
                        // 0.
                        val spRenewalRequest = SpRenewalRequest(
                            applicationId = info.recordId ?: 0L,
                            endDate = info.nextEndDate ?: "",
                            supportDocumentId = fileId
                        )
                        val mutableLiveData2 = MutableLiveData<Resource<CalnoLorInfo2>>()
                        obtaVoViewModel2.viewModelScope.launch(
                            context = obtaVoViewModel2.dispatchers.io
                        ) { RenewCalnoLorAction(mutableLiveData2, obtaVoViewModel2, spRenewalRequest).run() }
                        // Renewal results go to PaymentResultCallback, built from the same four
                        // values as the creation handler.
                        val paymentResultCallback = PaymentResultCallback(
                            info,
                            paymentType,
                            fragment,
                            navController
                        )
                        val observerAdapter2 = Observer(paymentResultCallback::invoke)
                        val value3 = fragment.viewLifecycleOwnerLiveData.value
                        if (value3 != null) {
                            mutableLiveData2.observe(value3, observerAdapter2)
                        }
                    }
                }
            }

            2 -> {
                fragment.getMainActivity()?.showLoading(3)
            }

            else -> {
                fragment.getMainActivity()?.hideLoading(1)
                fragment.setErrorMessage(resource.message)
                // The error path clears isUploadingScreenshot but leaves isSubmittingOffline as it
                // was.
                fragment.isUploadingScreenshot = false
            }
        }
    }
}
