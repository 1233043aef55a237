/*
 * Forwards an alert push to the screen in view: dispatch takes the current MainActivity and picks
 * the last visible BaseFragment among its fragments. It logs that pick on the service's
 * subscriptions channel, then passes the fragment the notification, title, body and message id.
 */
package com.jalletia.one.service

import app.flow.lazy.TaggedFlowCompleteFunction
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.one.JalletiaApp
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.BaseFragment

class AlertNotificationHandler {
    class AlertFragmentDispatcher(
        private val app: JalletiaApp,
        private val service: JalletiaFirebaseMessagingService,
        private val notification: RemoteMessage.Notification?,
        private val title: String?,
        private val body: String?,
        private val messageId: Long
    ) {
        suspend fun dispatch() {
            // Returns before any logging when there is no current activity or it is not a
            // MainActivity.
            val activity = app.currentActivity as? MainActivity ?: return
            val fragment = activity.supportFragmentManager.fragments
                .lastOrNull { it is BaseFragment && it.isVisible } as? BaseFragment
            service.subscriptions.log(TaggedFlowCompleteFunction(fragment, 1))
            // With no visible BaseFragment this is null and no screen gets the alert, though the
            // null was still logged.
            fragment?.onAlertNotificationReceived(notification, title, body, messageId)
        }
    }
}
