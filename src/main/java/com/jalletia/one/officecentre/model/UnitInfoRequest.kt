/*
 * Holds a unit string and an authentication code that defaults to null.
 */
package com.jalletia.one.officecentre.model

import androidx.annotation.Keep

@Keep
data class UnitInfoRequest(
    val unit: String,
    val authenticationCode: String? = null
)
