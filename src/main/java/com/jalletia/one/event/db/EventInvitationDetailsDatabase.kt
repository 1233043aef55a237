/*
 * Abstract Room database exposing the invitation DAO; EventInvitationDetailsDatabase_Impl provides
 * the concrete class.
 */
package com.jalletia.one.event.db

import androidx.room.RoomDatabase
import app.invitation.db.EventInvitationDao

abstract class EventInvitationDetailsDatabase : RoomDatabase(){
    abstract fun getInvitationDao(): EventInvitationDao
}
