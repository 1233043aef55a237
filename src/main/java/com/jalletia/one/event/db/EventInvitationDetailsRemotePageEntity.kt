/*
 * Room entity storing a page number keyed by a string id.
 */
package com.jalletia.one.event.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EventInvitationDetailsRemotePageEntity(
    @PrimaryKey val id: String,
    val page: Long
)
