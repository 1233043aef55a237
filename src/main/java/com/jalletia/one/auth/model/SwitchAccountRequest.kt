/*
 * Request to switch accounts, identified only by a Long officeCentreId.
 */
package com.jalletia.one.auth.model

import androidx.annotation.Keep

@Keep
data class SwitchAccountRequest(val officeCentreId: Long)
