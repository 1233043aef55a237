/*
 * Parcelable named API host URL, with a shared constant for the custom entry's name.
 */
package com.jalletia.one.auth.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ApiHost(
    val name: String,
    val hostUrl: String
) : Parcelable {
    companion object {
        const val CUSTOM_NAME = "Custom"
    }
}
