package com.jalletia.one.obtavo.constants

import androidx.annotation.Keep

/** The days of the week as the backend names them, in the order a week is shown. */
@Keep
enum class Day(val order: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7)
}
