package com.jalletia.one.obtavo.model.entity

/**
 * Represents a remote page for queried staff statuses.
 */
data class EbStaffStatusRemotePageEntity(
    /**
     * Represents the identifier of the remote page.
     */
    val id: Int,

    /**
     * Represents the page.
     */
    val page: Long
) {
    /**
     * No-argument form: both id and page start at 0.
     */
    constructor() : this(id = 0, page = 0)

}
