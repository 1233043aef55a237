package com.jalletia.one.profile.model

import androidx.annotation.Keep

/**
 * Reply to users/registration/sign-up: the account made.
 */
@Keep
data class LandlordInfo(val id: Long?, val email: String?)
