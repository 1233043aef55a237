/*
 * Carries the tenant, applicant, unit and AHU ids and date range for a request, and travels
 * between Android components as a Parcelable; Gson writes three fields under shorter JSON keys.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
@Keep
@Parcelize
data class ElreRelRequest(
    val requestType: String,
    val tenantId: Long,
    val applicantUserId: Long,
    val unitIds: List<Long>,
    val ahuIds: List<Long>,
    val startDate: String,
    val endDate: String,
    @SerializedName("startTime")
    val adHocStartTime: String? = null,
    @SerializedName("endTime")
    val adHocEndTime: String? = null,
    @SerializedName("phIncluded")
    val recurringPhIncluded: Boolean? = null,
    val recurringDays: List<ElreRelTimeslot>? = null,
) : Parcelable
