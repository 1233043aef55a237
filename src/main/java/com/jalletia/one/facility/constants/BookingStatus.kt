/*
 * Lists the three states a facility booking can be in.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep

@Keep
enum class BookingStatus {
    UPCOMING,
    PENDING,
    PAST
}
