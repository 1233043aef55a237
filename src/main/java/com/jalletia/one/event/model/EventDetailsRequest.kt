/*
 * Holds an event's details as one immutable value that Gson turns into JSON and Android passes
 * between components as a Parcelable built by Parcelize.
 */
package com.jalletia.one.event.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.common.model.UnitInfo
import com.jalletia.one.event.constants.RecurrenceFrequency
import kotlinx.parcelize.Parcelize

/**
 * Only eventTitle is required; all other fields default to null. Keep stops shrinking from
 * renaming fields, which Gson maps by reflection: annotated ones use their SerializedName keys, so
 * startTimestamp is sent as from, and the rest keep their property names.
 */
@Keep
@Parcelize
data class EventDetailsRequest(
    @SerializedName("id")
    val eventId: Long? = null,
    val imageFileId : Long? = null,
    @SerializedName("title")
    val eventTitle: String,
    val description : String? = null,
    val recurrenceFrequency: RecurrenceFrequency? = null,
    val daysOfWeek: List<String>? = null,
    val monthlyRecurrenceOption: String? = null,
    val allDay: Boolean? = null,
    @SerializedName("from")
    val startTimestamp: Long? = null,
    @SerializedName("to")
    val endTimestamp: Long? = null,
    val venue: String? = null,
    @SerializedName("noOfVisitor")
    val maxVisitors: Int? = null,
    val issueVisitorPass: Boolean? = null,
    val blockAddress: String? = null,
    val officeCentreUnit: UnitInfo? = null,
    val purpose: SystemData? = null,
    val invitations: List<Visitor>? = null,
    val fullUnitNo: String? = null
) : Parcelable
