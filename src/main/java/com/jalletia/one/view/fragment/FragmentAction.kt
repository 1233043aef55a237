/*
 * Deferred action chosen by kind. Kinds 0 and 2, and any other kind, build a log string from
 * target. Kind 1 hides loading on a HandymanFragment, hides its progress view and sets the submit
 * button's tag to true. Target must match the kind's cast, or invoke throws ClassCastException.
 */
package com.jalletia.one.view.fragment

import android.view.View
import com.google.firebase.messaging.RemoteMessage
import app.feedback.callbacks.HandymanFragment
import app.config.InitializationRepository

class FragmentAction(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "onAlertNotificationReceived: remoteNotification = ${target as RemoteMessage.Notification?}"
        1 -> (target as HandymanFragment).run {
            getMainActivity()?.hideLoading()
            binding.progress.visibility = View.GONE
            binding.submit.tag = true
            Unit
        }
        2 -> "initialize: repository = ${target as InitializationRepository}"
        else -> "load: instances = ${target as List<*>}"
    }
}
