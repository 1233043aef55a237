/*
 * Parcelable verification result. Every field is nullable and defaults to null, so an instance can
 * be built from any subset of values.
 */
package com.jalletia.one.auth.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AccountVerificationResponse(
    val emailAddress: String? = null,
    val uniqueId: String? = null,
    val pwRegistered: Boolean? = null,
    val accountRegistered: Boolean? = null,
    val domainRegistered: Boolean? = null,
) : Parcelable
