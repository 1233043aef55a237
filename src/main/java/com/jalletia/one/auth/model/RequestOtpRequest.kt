/*
 * Asks for an OTP to a mobile number with SystemData country code.
 */
package com.jalletia.one.auth.model

import androidx.annotation.Keep
import com.jalletia.one.common.model.SystemData

@Keep
data class RequestOtpRequest(
    val mobileNumberCountryCode: SystemData,
    val mobileNumber: String
)
