/*
 * Payment order states with display labels; the companion maps resolve a label or constant name,
 * and an unknown string gives null.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep

@Keep
enum class PaymentOrderStatus(val label: String) {
    PENDING_PAYMENT("Pending payment"),
    APPROVED("Approved"),
    CANCELLED("Cancelled"),
    FAILED("Failed");


    companion object {
        val mapLabel =
            entries.associateBy { it.label }
        val mapName =
            entries.associateBy { it.name }
    }
}
