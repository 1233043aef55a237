/*
 * Turns the three BiometricPrompt callback events into one LoginPromptResult each and hands it to
 * the caller's lambda, logging every event through the manager's logger. An error result carries
 * the platform code and message. A success result carries the AuthenticationResult, which holds
 * any CryptoObject the prompt unlocked. A failed result carries neither.
 */
package com.jalletia.one.view.utils

import com.jalletia.one.view.utils.SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_ERROR
import com.jalletia.one.view.utils.SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_FAILED
import com.jalletia.one.view.utils.SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_SUCCEEDED
import androidx.biometric.BiometricPrompt

/**
 * A new instance is made for each prompt in SecurityGuardManager.authenticate. resultCallback can
 * run more than once, because the library reports onAuthenticationFailed for each rejected attempt
 * while the prompt stays open.
 */
internal class BiometricAuthCallback(
    private val securityGuardManager: SecurityGuardManager,
    private val resultCallback: (SecurityGuardManager.LoginPromptResult) -> Unit,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        securityGuardManager.promptHandler.debug { "Authentication error code: $errorCode" }
        securityGuardManager.promptHandler.debug { "Authentication error: $errString" }
        // Only the error path fills errorCode and errorString; authenticationResult stays null, as
        // it does for a failed attempt.
        val errResult = SecurityGuardManager.LoginPromptResult(
            authenticationResult = null,
            status = AUTHENTICATION_ERROR,
            errorCode = errorCode,
            errorString = errString,
        )
        resultCallback.invoke(errResult)
    }

    override fun onAuthenticationFailed() {
        securityGuardManager.promptHandler.debug { "Authentication failed" }
        val successResult = SecurityGuardManager.LoginPromptResult(
            authenticationResult = null,
            status = AUTHENTICATION_FAILED,
            errorCode = null,
            errorString = null,
        )
        resultCallback.invoke(successResult)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        securityGuardManager.promptHandler.debug { "Authentication succeeded: $result" }
        val successResult = SecurityGuardManager.LoginPromptResult(
            authenticationResult = result,
            status = AUTHENTICATION_SUCCEEDED,
            errorCode = null,
            errorString = null,
        )
        resultCallback.invoke(successResult)
    }
}
