/*
 * Parcelable user record filled by Gson, so it can be passed between Android components in an
 * Intent or Bundle.
 */
package com.jalletia.one.officecentre.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserDetails(
    @SerializedName(value = "id", alternate = ["userId"])
    val userId: Long,
    val username: String? = null,
    val emailAddress: String? = null,
    val fullName: String
) : Parcelable
