/*
 * Defines event statuses with display labels, indexed by label and by constant name for reverse
 * lookup.
 */
package com.jalletia.one.event.constants

import androidx.annotation.Keep

@Keep
enum class EventStatus(val label: String) {
    EVENT_RSVP("On-going"),
    EVENT_FULL("Registration Full"),
    EVENT_CANCELLED("Cancelled"),
    EVENT_ARCHIVED("Archived");

    companion object {
        private val mapLabel = entries.associateBy { it.label }

        @JvmField
        val mapName = entries.associateBy { it.name }
        /**
         * Labels differ from names, e.g. "On-going" resolves to EVENT_RSVP; null or unmatched
         * input gives null.
         */
        fun fromLabel(label: String?): EventStatus? {
            return mapLabel[label]
        }
    }
}
