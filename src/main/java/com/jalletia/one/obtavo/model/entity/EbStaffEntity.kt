package com.jalletia.one.obtavo.model.entity

/**
 * Represents a staff member.
 */
data class EbStaffEntity(
    /** Represents the Id of the staff member. */
    val staffUserId: Long,

    /** Represents the name of the staff member. */
    val fullName: String,

    /** Represents the tags of the staff member. */
    val tags: List<String>
)
