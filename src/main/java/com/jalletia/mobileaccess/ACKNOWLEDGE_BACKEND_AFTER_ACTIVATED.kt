/*
 * Pairs each acknowledgement choice with a Boolean flag in status.
 */
package com.jalletia.mobileaccess

enum class ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED(val status: Boolean) {
    NEED_TO_ACKNOWLEDGE(true),
    NO_NEED_TO_ACKNOWLEDGE(false)
}
