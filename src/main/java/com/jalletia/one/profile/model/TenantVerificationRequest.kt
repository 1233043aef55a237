package com.jalletia.one.profile.model

import androidx.annotation.Keep

/**
 * Body of users/registration/tenant-verification: the code read from the tenant's QR code.
 */
@Keep
data class TenantVerificationRequest(val qrCode: String)
