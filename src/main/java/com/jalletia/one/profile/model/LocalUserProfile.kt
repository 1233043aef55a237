package com.jalletia.one.profile.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The name card the user edits on the device: kept as JSON in the preferences, seeded from the
 * server profile.
 */
@Keep
@Parcelize
data class LocalUserProfile(
    val fullName: String? = null,
    val jobTitle: String? = null,
    val workEmail: String? = null,
    val contactNumber: String? = null,
    val companyName: String? = null,
    val address: String? = null
) : Parcelable
