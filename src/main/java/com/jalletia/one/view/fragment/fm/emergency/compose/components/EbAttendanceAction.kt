/*
 * Lists the four attendance changes: setting or resetting present and absent.
 */
package com.jalletia.one.view.fragment.fm.emergency.compose.components

import androidx.annotation.Keep

@Keep
enum class EbAttendanceAction {
    SET_PRESENT,
    SET_ABSENT,
    RESET_PRESENT,
    RESET_ABSENT
}
