package com.jalletia.one.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keep stops shrinking from renaming these fields. Gson maps them by reflection, so properties
 * without SerializedName must match the JSON keys exactly.
 */
@Keep
data class UnitFeedbackDetails(
    /** Feedback ID. */
    @SerializedName(value = "id")
    val feedbackId: Long,

    @SerializedName(value = "referenceNo")
    /** Feedback reference number. */
    val referenceNumber: String,

    /**
     * Feedback status code (for coding purposes).
     *
     * @see UnitFeedbackDetails.statusLabel
     */
    val status: String? = null,

    /** Feedback status label (for display purposes). */
    val statusLabel: String? = null,

    /** Feedback submitted date (in dd-MM-yyyy format). */
    val submittedDate: String,

    /** Feedback submitted time (in hh:mm a format, e.g. 10:32 AM). */
    val submittedTime: String,

    /** Feedback closing date (in dd-MM-yyyy format). */
    val closedDate: String = "",

    /** Feedback closing time (in hh:mm a format, e.g. 09:45 PM). */
    val closedTime: String = "",

    /** Feedback category. */
    val category: UnitFeedbackCategory,

    /** Feedback details message. */
    @SerializedName(value = "detail")
    val details: String,

    /**
     * Attached image file (if any).
     *
     * @see SystemFile
     */
    @SerializedName(value = "imageFile") var attachedImage: SystemFile? = null,

    /**
     * Feedback updates.
     *
     * @see UnitFeedbackUpdate
     */
    val updates: List<UnitFeedbackUpdate>? = null
) {
    /**
     * Get closing date as a SDF object.
     *
     * IMPORTANT:
     * If closed date value is missing
     * or when an invalid (the attempted conversion failed)
     * the function returns null.
     */
    val closingDate: Date?
        get() {
            // Date and time are joined by one space to fit the pattern. An empty closedDate or
            // closedTime leaves text that fails to parse.
            val dateTimeString = "$closedDate $closedTime"

            return try {
                // Locale.US lets the AM/PM marker parse under any device language, and the result
                // is read in the device time zone. A new formatter is made per call because
                // SimpleDateFormat is not thread-safe.
                SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(dateTimeString)
            } catch (_: Exception) {
                null
            }
        }

    /**
     * Get submission date as a SDF object.
     *
     * IMPORTANT:
     * If submitted date value is missing
     * or when an invalid (the attempted conversion failed)
     * the function returns null.
     */
    val submissionDate: Date?
        get() {
            val dateTimeString = "$submittedDate $submittedTime"

            return try {
                SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(dateTimeString)
            } catch (_: Exception) {
                null
            }
        }
}
