/*
 * Five fixed booking categories; @Keep preserves the constants from code shrinking.
 */
package com.jalletia.one.facility.model

import androidx.annotation.Keep

@Keep
enum class BookingType {
    MEETING_SPACE,
    WELLNESS_ROOM,
    EVENT_SPACE,
    GYM_CLASS,
    TABLE
}
