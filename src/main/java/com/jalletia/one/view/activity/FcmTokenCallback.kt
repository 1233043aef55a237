package com.jalletia.one.view.activity

/**
 * Answer to SplashActivity.fetchFcmToken on the start paths: the token is not needed here, startup
 * goes on with showNextScreen, as SplashActivity does itself when offline. `kind` tells the call
 * sites apart (0 after an update check or token refresh, 1 after a recently canceled update).
 */
class FcmTokenCallback(private val activity: SplashActivity, private val kind: Int) : (String?) -> Unit {
    override fun invoke(token: String?) {
        activity.showNextScreen(null)
    }
}
