/*
 * Lists the four states a table booking can be in.
 */
package com.jalletia.one.table.model

import androidx.annotation.Keep

@Keep
enum class TableBookingStatus {
    APPROVED,

    PENDING,

    REJECTED,

    CANCELLED,

}
