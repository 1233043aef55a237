/*
 * Pairs upcoming and past event types with a future flag and a sort direction string.
 */
package com.jalletia.one.event.constants

import androidx.annotation.Keep

@Keep
enum class EventType(val isFuture: Boolean, val sortDirection: String) {
    UPCOMING(isFuture = true, sortDirection = "ASC"),
    PAST(isFuture = false, sortDirection = "DESC")
}
