/*
 * Payment states with display labels; both companion maps match case-sensitively, so a label in
 * different case gives null.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep

@Keep
enum class PaymentStatus(val label: String) {
    PENDING_PAYMENT("Pending payment"),
    PAID("Paid"),
    PENDING_VERIFICATION("Pending verification");

    companion object {
        val mapLabel =
            entries.associateBy { it.label }

        val mapName =
            entries.associateBy { it.name }
    }
}
