/*
 * Wraps one nullable invitation code; @Keep shields it from code shrinking.
 */
package com.jalletia.one.mobileaccess.model

import androidx.annotation.Keep

@Keep
data class HidInvitationCode(
    val invitationCode: String?,
)
