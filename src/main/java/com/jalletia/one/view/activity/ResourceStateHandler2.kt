/*
 * Kind 0 sets a LogBuilder's message from a SplashStateLogMessage. Kind 1 stores a new WebView in
 * Compose state and configures it. Any other kind drives a BookingDetailsFragment's loading,
 * snackbar and error handling from a booking Resource. Every branch casts target and value to the
 * types it expects.
 */
package com.jalletia.one.view.activity

import app.cyneza.ui2.MainActivityNavigator
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.booking.ui.BookingDetailsFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.fragments.ResourceErrorAction
import kotlinx.coroutines.launch
import app.session.LogBuilder

class ResourceStateHandler2(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as SplashActivity
                val builder = value as LogBuilder
                builder.setMessage { SplashStateLogMessage(activity, 0)().toString() }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<WebView?>
                val view = value as WebView
                // The view is published to state before its settings change, so readers of the
                // state get the same instance that is being configured.
                state.value = view
                val settings = view.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Pinch zoom stays enabled through the built-in controls, while the on-screen zoom
                // buttons are hidden.
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.setSupportZoom(true)
            }

            else -> {
                val fragment = target as BookingDetailsFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    // Each UI call goes through mainActivity?., so when no activity is attached
                    // that step is skipped.
                    Status.LOADING -> fragment.mainActivity?.showLoading()

                    Status.SUCCESS -> {
                        fragment.mainActivity?.hideLoading()
                        fragment.mainActivity?.showSnackbar(0, resource.message)
                        // observeBooking runs in the fragment's lifecycleScope, so it is cancelled
                        // when the fragment is destroyed.
                        fragment.lifecycleScope.launch {
                            fragment.observeBooking()
                        }
                    }

                    Status.ERROR -> {
                        fragment.mainActivity?.handleResourceError(
                            resource,
                            ResourceErrorAction(2, fragment, resource)
                        )
                    }

                    Status.CONNECTION_FAILURE -> {
                        fragment.mainActivity?.hideLoading()
                        fragment.mainActivity?.let { MainActivityNavigator.handleConnectionFailure(it as MainActivity) }
                    }
                }
            }
        }
    }
}
