/*
 * Five request states, from pending through terminated, protected by Keep.
 */
package com.jalletia.one.obtavo.constants

import androidx.annotation.Keep

@Keep
enum class ElreRelStatus {
    PENDING,
    APPROVED,
    REJECTED,
    PAST,
    TERMINATED
}
