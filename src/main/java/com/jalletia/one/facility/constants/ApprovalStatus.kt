/*
 * Approval states with display labels; mapLabel and mapName find a state by label or constant
 * name, or give null.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep

@Keep
enum class ApprovalStatus(val label: String) {
    PENDING("Pending"),
    APPROVED("Approved"),
    REJECTED("Rejected"),
    CANCELLED("Cancelled");

    companion object {
        val mapLabel =
            entries.associateBy { it.label }
        val mapName =
            entries.associateBy { it.name }
    }
}
