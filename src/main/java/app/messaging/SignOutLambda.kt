/*
 * Signs the user out from the messaging service. In order, it starts the HID update service, logs
 * out through the auth repository and clears the logged-in preference. It then opens LoginActivity
 * and finishes whichever activity was current beforehand. The scope argument is not used.
 */
package app.messaging

import android.content.Intent
import com.jalletia.one.JalletiaApp
import com.jalletia.one.feature.hid.service.HidUpdateService
import com.jalletia.one.service.JalletiaFirebaseMessagingService
import com.jalletia.one.view.activity.LoginActivity
import kotlinx.coroutines.CoroutineScope
import app.session.setLoggedIn

class SignOutLambda(
    private val app: JalletiaApp,
    private val service: JalletiaFirebaseMessagingService,
) : suspend (CoroutineScope) -> Unit {
    /** The form the service builds it in: the third argument is the unused continuation. */
    constructor(app: JalletiaApp, service: JalletiaFirebaseMessagingService, continuation: Any?) : this(app, service)

    override suspend fun invoke(scope: CoroutineScope) {
        HidUpdateService.ServiceStarter.start(app.applicationContext)
        service.authRepository.logout()
        app.appPreferences.setLoggedIn(false)
        // Read before startActivity, so the activity finished below is the earlier one and not the
        // login screen.
        val activity = app.currentActivity
        app.startActivity(
            Intent(app.applicationContext, LoginActivity::class.java).apply {
                // NEW_TASK is required because the start comes from the application context rather
                // than from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            },
        )
        activity?.finish()
    }
}
