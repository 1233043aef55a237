/*
 * Picks a reaction by kind. Kind 0 logs the update type. Kind 1 drives a ProfileFragment through a
 * Resource, showing or hiding the loader and handing errors to the activity with an alert action.
 * Kind 2 handles a mobile-access Resource by logging progress and, on success, fetching and
 * observing a QR code. Any other kind revalidates a BookingCreationFragment's inputs when given a
 * String.
 */
package com.jalletia.one.view.activity

import app.cyneza.ui2.MobileAccessFragment
import app.cyneza.ui2.MainActivityNavigator
import androidx.lifecycle.Observer
import app.booking.ui.BookingCreationFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.common.utils.UpdateType
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorLambdaDispatch
import messages.FailureLogMessage
import messages.ProgressLogMessage
import notices.CompletionLogMessage
import app.inject.ProfileFragment
import app.inject.UnknownErrorAlertAction
import app.session.LogBuilder

class ResourceUpdateHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val type = target as UpdateType
                val builder = value as LogBuilder
                builder.setMessage { "checkUpdate: updateType = $type" }
            }

            1 -> {
                val fragment = target as ProfileFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> fragment.mainActivity?.showLoading()

                    Status.SUCCESS -> {
                        fragment.mainActivity?.hideLoading()
                        // On success the loader is hidden first, then observeConfig runs.
                        fragment.observeConfig()
                    }

                    Status.ERROR -> {
                        fragment.mainActivity?.handleResourceError(
                            resource,
                            UnknownErrorAlertAction(fragment, resource)
                        )
                    }

                    Status.CONNECTION_FAILURE -> {
                        fragment.mainActivity?.hideLoading()
                        (fragment.mainActivity as? MainActivity)?.let { MainActivityNavigator.handleConnectionFailure(it) }
                    }
                }
            }

            2 -> {
                val fragment = target as MobileAccessFragment
                val log = fragment.logger
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> log.debug(ProgressLogMessage(1))

                    Status.SUCCESS -> {
                        log.debug(CompletionLogMessage(1))
                        // The QR code LiveData is observed with the view lifecycle owner, so
                        // observation ends when the fragment's view is destroyed. With no view
                        // yet, the QR code is loaded but not observed.
                        val qrCode = fragment.qrViewModelHolder.value.loadQrCode()
                        val handler = CalnoLorLambdaDispatch(fragment, 3)
                        val observer = Observer(handler)
                        val owner = fragment.viewLifecycleOwnerLiveData.value
                        if (owner != null) {
                            qrCode.observe(owner, observer)
                        }
                    }

                    else -> {
                        // ERROR and CONNECTION_FAILURE both land here: the failure is logged and
                        // qrRequestInProgress is cleared, so the flag no longer reports a running
                        // request.
                        log.error(FailureLogMessage(2))
                        fragment.qrRequestInProgress = false
                    }
                }
            }

            else -> {
                val fragment = target as BookingCreationFragment
                // The cast requires a String value, but the validation itself does not take it.
                value as String
                fragment.validateInputs()
            }
        }
    }
}
