/*
 * Distinguishes recurring from one-time events, each with a display label.
 */
package com.jalletia.one.event.constants

import androidx.annotation.Keep

@Keep
enum class RecurrenceType(val label: String) {
    RECURRING("Recurring"),
    ONE_TIME("One-time");
}
