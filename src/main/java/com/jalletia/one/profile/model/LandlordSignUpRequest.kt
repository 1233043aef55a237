package com.jalletia.one.profile.model

import androidx.annotation.Keep

/**
 * Body of users/registration/sign-up.
 */
@Keep
data class LandlordSignUpRequest(
    val mobile: String?,
    val firstName: String?,
    val email: String?,
    val phone: String?,
    val companies: List<Long>,
    val uniqueId: String?,
    val mediaIds: List<Long>?,
    val consent: Boolean,
    val referralCode: String?,
    val password: String?,
    val confirmPassword: String?
)
