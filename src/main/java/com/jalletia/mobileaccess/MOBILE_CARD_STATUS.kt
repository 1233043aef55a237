/*
 * Pairs each card state with its display string in status.
 */
package com.jalletia.mobileaccess

enum class MOBILE_CARD_STATUS(val status: String) {

    ACTIVATED("Activated"),
    NOT_ACTIVATED("Not activated"),
    PENDING("Pending")
}
