package com.jalletia.one.lanlenex.db.locker

/** The page of the server's locker list that a row of the locker store came from. */
data class BelbeToInfoRemotePageEntity(
    val status: String?,
    val id: String,
    val page: Int
)
