/*
 * Five outcomes an alert dialog can report: a close click, three action clicks, or cancellation.
 */
package com.jalletia.one.compose.components

import androidx.annotation.Keep

@Keep
enum class AlertDialogAction {
    CLOSE_ACTION_CLICKED,
    PRIMARY_ACTION_CLICKED,
    SECONDARY_ACTION_CLICKED,
    TERTIARY_ACTION_CLICKED,
    CANCELLED
}
