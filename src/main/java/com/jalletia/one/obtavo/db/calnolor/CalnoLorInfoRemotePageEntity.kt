package com.jalletia.one.obtavo.db.calnolor

/**
 * Renaming this class does not change the matching table name string in
 * CalnoLorInfoDatabase_Impl.
 */
data class CalnoLorInfoRemotePageEntity(
    val id: String,
    val tab: String,
    val page: Long
)
