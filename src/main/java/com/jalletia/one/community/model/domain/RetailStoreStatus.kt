/*
 * The two open states a retail store can report.
 */
package com.jalletia.one.community.model.domain

import androidx.annotation.Keep

@Keep
enum class RetailStoreStatus {
    OPEN,
    CLOSED
}
