package app.messaging

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.JalletiaApp
import com.jalletia.one.notifications.model.Notification
import com.jalletia.one.service.AlertNotificationHandler
import com.jalletia.one.service.JalletiaFirebaseMessagingService
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Shows an ALERT push once its notification has loaded: in the app's visible screen while the app
 * is in the foreground; in the background the system shows the push itself. It is shown once.
 */
class AlertDisplayCallback(
    private val notificationShown: Ref.BooleanRef,
    private val isAppInForeground: Boolean,
    private val service: JalletiaFirebaseMessagingService,
    private val activity: MainActivity,
    private val title: String?,
    private val body: String?,
    private val app: JalletiaApp,
    private val notification: RemoteMessage.Notification?,
    private val messageId: Long
) : Observer<Resource<Notification>> {
    override fun onChanged(value: Resource<Notification>) {
        if (value.status == Status.LOADING || notificationShown.element) return
        notificationShown.element = true
        if (isAppInForeground) {
            activity.lifecycleScope.launch {
                AlertNotificationHandler.AlertFragmentDispatcher(app, service, notification, title, body, messageId).dispatch()
            }
        }
    }
}
