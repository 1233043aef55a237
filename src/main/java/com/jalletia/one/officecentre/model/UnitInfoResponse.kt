/*
 * Holds a unit's data as parsed by Gson; @Keep stops shrinking from removing the fields that Gson
 * fills by reflection.
 */
package com.jalletia.one.officecentre.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UnitInfoResponse(
    val unit: String? = null,
    val hasMainUser: Boolean? = null,
    @SerializedName("notiMsg")
    val requestNotification: String? = null,
    @SerializedName("requestId")
    val subUserRequestId: Long? = 0L
)
