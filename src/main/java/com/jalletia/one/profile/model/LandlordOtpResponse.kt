package com.jalletia.one.profile.model

import androidx.annotation.Keep

/**
 * Reply to users/registration/trigger-otp: the id that the code check sends back.
 */
@Keep
data class LandlordOtpResponse(val uniqueId: String?)
