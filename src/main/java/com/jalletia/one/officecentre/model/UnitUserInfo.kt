/*
 * Kept data holder for one user of a unit, with every field required.
 */
package com.jalletia.one.officecentre.model

import androidx.annotation.Keep

@Keep
data class UnitUserInfo(
    val userId: Long,
    val username: String,
    val fullName: String,
)
