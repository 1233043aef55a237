/*
 * Defines how often an event recurs, with display labels and maps from label and from constant
 * name back to the entry.
 */
package com.jalletia.one.event.constants

import androidx.annotation.Keep

@Keep
enum class RecurrenceFrequency(val label: String) {
    ONE_TIME("One time"),
    DAILY("Daily"),
    WEEKLY("Weekly"),
    MONTHLY("Monthly");

    companion object {
        private val mapLabel = entries.associateBy { it.label }

        @JvmField
        val mapName = entries.associateBy { it.name }

        /**
         * Returns null when the label is null or matches no entry exactly.
         */
        fun fromLabel(label: String?): RecurrenceFrequency? {
            return mapLabel[label]
        }
    }
}
