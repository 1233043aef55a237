package com.jalletia.one.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keep preserves the field names that Gson maps by reflection.
 */
@Keep
data class UnitFeedbackUpdate(
    /** Update ID. */
    @SerializedName(value = "id") val updateId: Long,

    @SerializedName(value = "referenceNo")
    /** Feedback reference number. */
    val referenceNumber: String,

    /** Update submitted date (in dd-MM-yyyy format). */
    val submittedDate: String,

    /** Update submitted time (in hh:mm a format, e.g. 10:32 AM). */
    val submittedTime: String,

    /** Update details message. */
    val comment: String,

    /**
     * Attached image file (if any).
     *
     * @see SystemFile
     */
    @SerializedName(value = "imageFile") var attachedImage: SystemFile? = null
) {
    /**
     * Get date as a SDF object.
     *
     * IMPORTANT:
     * If submission date value is missing
     * or when an invalid (the attempted conversion failed)
     * the function returns null.
     */
    val submissionDate: Date?
        get() {
            // Joined with one space to fit the pattern. A missing or malformed part makes parse
            // throw, so the getter returns null.
            val dateTimeString = "$submittedDate $submittedTime"

            return try {
                // Locale.US keeps the AM/PM marker readable under any device language.
                SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(dateTimeString)
            } catch (_: Exception) {
                null
            }
        }
}
