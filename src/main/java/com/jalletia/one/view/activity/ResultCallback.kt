/*
 * Handles a callback result in one of three ways picked by kind: revoking a token from the splash
 * screen, mapping a resource's status onto a profile fragment's loading and error UI, or storing a
 * created WebView and configuring its settings. Every path returns Unit.
 */
package com.jalletia.one.view.activity

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.inject.ProfileFragment
import app.cyneza.ui2.MainActivityNavigator

class ResultCallback(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                target as SplashActivity
                val token = p1 as String?
                if (token != null) {
                    target.authViewModel.revokeToken(token, target.buildConfigWrapper.applicationId)
                }
            }
            1 -> {
                target as ProfileFragment
                val resource = p1 as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        target.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        target.getMainActivity()?.hideLoading()
                        target.observeConfig()
                    }
                    Status.ERROR -> {
                        // handleResourceError receives a lambda that calls observeConfig again.
                        target.getMainActivity()?.handleResourceError(resource) { target.observeConfig() }
                    }
                    Status.CONNECTION_FAILURE -> {
                        // The connection-failure screen is shown only when the host activity is a
                        // MainActivity; loading is hidden either way.
                        target.getMainActivity()?.hideLoading()
                        (target.getMainActivity() as? MainActivity)?.let { MainActivityNavigator.showConnectionFailure(it) }
                    }
                }
            }
            else -> {
                target as MutableState<WebView?>
                val webView = p1 as WebView
                // The WebView is stored in the state before its settings are changed.
                target.value = webView
                val settings: WebSettings = webView.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.setSupportZoom(true)
            }
        }
        return Unit
    }
}
