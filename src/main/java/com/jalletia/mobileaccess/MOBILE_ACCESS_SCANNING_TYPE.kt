/*
 * Maps whether twist-and-go scanning is allowed to a Boolean in status.
 */
package com.jalletia.mobileaccess

enum class MOBILE_ACCESS_SCANNING_TYPE(val status: Boolean) {
    TWIST_AND_GO(true),
    NOT_ALLOWED_TWIST_AND_GO(false)
}
