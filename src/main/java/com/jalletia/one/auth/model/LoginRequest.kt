package com.jalletia.one.auth.model

import androidx.annotation.Keep

/**
 * Body of mobile/auth/login.
 */
@Keep
data class LoginRequest(
    val username: String?,
    val emailAddress: String?,
    val password: String?,
    val clientId: String?,
    val deviceInfo: DeviceInfo?
)
