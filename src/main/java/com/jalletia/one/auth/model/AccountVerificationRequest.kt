/*
 * Parcelable carrier for the email address of the account being verified.
 */
package com.jalletia.one.auth.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AccountVerificationRequest(
    val emailAddress: String
) : Parcelable
