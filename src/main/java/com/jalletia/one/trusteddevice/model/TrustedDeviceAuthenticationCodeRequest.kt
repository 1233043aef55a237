/*
 * Holds the nullable fields of an authentication-code request; the notification service defaults
 * to "FCM" when no value is passed.
 */
package com.jalletia.one.trusteddevice.model

import androidx.annotation.Keep

@Keep
data class TrustedDeviceAuthenticationCodeRequest(
    val emailAddress: String?,
    val username: String?,
    val installationId: String?,
    val authenticationCode: String?,
    val deviceRegistrationId: String?,
    val registeredNotificationService: String? = "FCM"
)
