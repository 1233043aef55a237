/*
 * Defines activity statuses with display labels, plus lookup maps from label and from constant
 * name back to the entry.
 */
package com.jalletia.one.event.constants

import androidx.annotation.Keep

@Keep
enum class ActivityStatus(val label: String) {

    UPCOMING("Upcoming"),
    ACTIVE("Active"),
    ONGOING("Ongoing"),
    PAST("Past"),
    CANCELLED("Cancelled");

    companion object {
        private val mapLabel = entries.associateBy { it.label }

        @JvmField
        val mapName = entries.associateBy { it.name }

        /**
         * Exact, case-sensitive match; a null or unknown label returns null.
         */
        fun fromLabel(label: String?): ActivityStatus? {
            return mapLabel[label]
        }
    }
}
