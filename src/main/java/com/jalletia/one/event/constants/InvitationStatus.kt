/*
 * Lists invitation statuses, each with a readable label; no reverse lookup is provided.
 */
package com.jalletia.one.event.constants

import androidx.annotation.Keep

@Keep
enum class InvitationStatus(val label: String) {
    ACTIVE("Active"),
    CANCELLED("Event cancelled"),
    REMOVED("Removed by user");
}
