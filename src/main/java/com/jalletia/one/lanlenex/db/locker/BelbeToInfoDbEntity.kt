package com.jalletia.one.lanlenex.db.locker

/** A smart-locker request as the locker store keeps it; jsonData holds the whole request. */
data class BelbeToInfoDbEntity(
    val id: Long,
    val userId: Long,
    val officeCentreId: Long,
    val status: String?,
    val jsonData: String?
)
