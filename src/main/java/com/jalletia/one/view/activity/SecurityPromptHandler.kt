/*
 * Handles the result of the splash screen's security login prompt. The result is always logged,
 * then success refreshes the auth state, an error sends the user to login, and a failure is only
 * logged.
 */
package com.jalletia.one.view.activity

import app.session.logInfo
import com.jalletia.one.view.utils.SecurityGuardManager

class SecurityPromptHandler(
    val activity: SplashActivity
) : (SecurityGuardManager.LoginPromptResult) -> Unit {

    override fun invoke(result: SecurityGuardManager.LoginPromptResult) {
        val helper = activity
        logInfo(helper.eventQueue, PromptResultLog(result, 0))
        when (result.status) {
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_SUCCEEDED -> {
                helper.refreshAuthState()
            }
            // A failed attempt triggers no navigation from here.
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_FAILED -> {
                logInfo(helper.eventQueue, SplashStatusLog(0))
            }
            SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_ERROR -> {
                helper.navigateToLogin(null)
            }
        }
    }
}
