package com.jalletia.one.profile.model

import androidx.annotation.Keep

/**
 * The name card the user edits on the device: kept as JSON in the preferences, seeded from the
 * server profile.
 */
@Keep
data class LocalUserProfile(
    val fullName: String? = null,
    val jobTitle: String? = null,
    val workEmail: String? = null,
    val contactNumber: String? = null,
    val companyName: String? = null,
    val address: String? = null
)
