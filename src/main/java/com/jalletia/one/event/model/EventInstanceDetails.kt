package com.jalletia.one.event.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.event.constants.ActivityStatus
import kotlinx.parcelize.Parcelize

/** One occurrence of a (recurring) event or booking. */
@Keep
@Parcelize
data class EventInstanceDetails(
    val instanceId: Long,
    val bookedDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val eventStatus: String? = null,
    val activityStatus: ActivityStatus? = null,
    val cancellationReason: String? = null,
    val cancelledByUserFullName: String? = null,
    val cancelledDate: String? = null,
    val cancelledTime: String? = null,
) : Parcelable
