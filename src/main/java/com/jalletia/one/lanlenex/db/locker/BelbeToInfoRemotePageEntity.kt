package com.jalletia.one.lanlenex.db.locker

/** The page of the server's locker list that a row of the locker store came from. */
data class BelbeToInfoRemotePageEntity(
    val status: String?,
    val id: String,
    val page: Int
) {
    /** A page row read back by id and page alone (BelbeToHandler's query); its status is not read. */
    constructor(id: String, page: Long) : this(null, id, page.toInt())
}
