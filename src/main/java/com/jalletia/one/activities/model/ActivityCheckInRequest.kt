package com.jalletia.one.activities.model

import androidx.annotation.Keep

/**
 * Body of the check-in call: the code read from the session's QR code.
 */
@Keep
data class ActivityCheckInRequest(val code: String)
