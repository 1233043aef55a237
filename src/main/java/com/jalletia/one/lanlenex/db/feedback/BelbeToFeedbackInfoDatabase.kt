package com.jalletia.one.lanlenex.db.feedback

import androidx.room.RoomDatabase
import locker.feedback.db.LockerFeedbackPageDao

/** The store of the smart-locker feedbacks and the server pages they came from (BelbeToFeedbackInfoDatabase.db). */
abstract class BelbeToFeedbackInfoDatabase : RoomDatabase() {
    abstract fun lockerFeedbackDao(): LockerFeedbackPageDao
}
