/*
 * Pairs a device registration ID with an app ID, neither nullable.
 */
package com.jalletia.one.auth.model

import androidx.annotation.Keep

@Keep
data class RegistrationToken(
    val deviceRegistrationId: String,
    val appId: String
)
