package com.jalletia.one.lanlenex.db.locker

/** A smart-locker request as the locker store keeps it; jsonData holds the whole request. */
data class BelbeToInfoDbEntity(
    val id: Long,
    val userId: Long,
    val officeCentreId: Long,
    val type: String,
    val typeLabel: String?,
    val status: String?,
    val excludeStatus: String,
    val jsonData: String?
)
