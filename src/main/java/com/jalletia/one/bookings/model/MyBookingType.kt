/*
 * The kinds of booking that MyBooking.getBookingType can return.
 */
package com.jalletia.one.bookings.model

import androidx.annotation.Keep

@Keep
enum class MyBookingType {

    FACILITY,
    EVENT,
    TABLE
}
