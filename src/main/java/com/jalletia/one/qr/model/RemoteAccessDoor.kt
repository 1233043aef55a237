/*
 * Holds one door's two ids, its name and its device's online status.
 */
package com.jalletia.one.qr.model

import androidx.annotation.Keep

@Keep
data class RemoteAccessDoor(
    val id: Long,
    val accessDoorId: Long,
    val name: String,
    val deviceOnlineStatus: Boolean
)
