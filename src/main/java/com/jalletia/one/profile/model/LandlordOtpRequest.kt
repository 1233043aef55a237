package com.jalletia.one.profile.model

import androidx.annotation.Keep

/**
 * Body of the sign-up OTP calls: the e-mail alone asks for a code; with the code and the unique id
 * of the earlier reply it checks the code.
 */
@Keep
data class LandlordOtpRequest(
    val email: String?,
    val otp: String? = null,
    val uniqueId: String? = null
)
