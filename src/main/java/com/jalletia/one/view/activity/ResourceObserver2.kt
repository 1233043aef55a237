/*
 * Kind 0 reacts to each state of a token-refresh Resource on the splash screen. It logs the
 * resource, then either continues to the main screen, shows or hides loading, or sends the user to
 * login. Any other kind passes an OfficeCentreInfo to a stored callback.
 */
package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.OfficeCentreInfo
import app.session.UserPrefs
import app.session.logInfo as infoX
import com.jalletia.one.view.activity.SplashInfoBlock as RefreshSuccessLogBlock
import com.jalletia.one.view.activity.SplashResultHandler as ConnectionRetryAction

// kind 0 observes the token refresh result, any other kind forwards an OfficeCentreInfo to a callback
class ResourceObserver2(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as SplashActivity
                val resource = value as Resource<*>
                val log = activity.actionQueue2
                log.infoX(InfoCallbackWrapper(resource, 0))
                when (resource.status) {
                    Status.SUCCESS -> {
                        // On success, the FCM token is requested and the logged-in flag is set in
                        // shared prefs before navigating. A later refresh error will then see the
                        // user as logged in.
                        activity.fetchFcmToken(FcmTokenCallback(activity, 0))
                        UserPrefs.setLoggedIn(activity.getSharedPrefs(), true)
                        log.infoX(RefreshSuccessLogBlock(activity))
                        activity.navigateToMain("refreshToken#success")
                    }

                    Status.LOADING -> activity.showLoading()

                    Status.ERROR -> {
                        // A missing code counts as 500. A code that is null or 503, with a saved
                        // login, still opens main. A 401, or a user who is not logged in, goes to
                        // login.
                        if ((resource.errorCode ?: 500) >= 500 && UserPrefs.isLoggedIn(activity.getSharedPrefs())) {
                            log.infoX(RefreshErrorLogBlock(resource, 0))
                            activity.navigateToMain("refreshToken#error")
                        } else {
                            activity.navigateToLogin(errorCode = resource.errorCode)
                        }
                    }

                    Status.CONNECTION_FAILURE -> {
                        activity.hideLoading()
                        // The snackbar's retry action gets the activity and this resource.
                        activity.showNoConnectionSnackbar(ConnectionRetryAction(0, activity, resource))
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (OfficeCentreInfo) -> Unit
                callback(value as OfficeCentreInfo)
            }
        }
    }
}
