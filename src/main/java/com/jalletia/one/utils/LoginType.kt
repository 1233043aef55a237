/*
 * Three ways to log in: biometrics, the device keyguard or an app password.
 */
package com.jalletia.one.utils

import androidx.annotation.Keep

@Keep
enum class LoginType {
    BIOMETRICS,
    KEYGUARD,
    APP_PASSWORD
}
