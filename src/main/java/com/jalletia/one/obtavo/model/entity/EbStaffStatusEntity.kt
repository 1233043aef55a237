package com.jalletia.one.obtavo.model.entity

/**
 * Represents the status of a staff member.
 */
data class EbStaffStatusEntity(
    /** Represents the status id. */
    val id: Long,

    /** Represents the staff concerned. */
    val user: EbStaffEntity,

    /**
     * Establishes whether the staff is present.
     */
    val present: Boolean,

    /**
     * Establishes whether the staff is absent.
     */
    val absent: Boolean,

    /**
     * Establishes whether the staff did not respond.
     */
    val noResponse: Boolean,

    /**
     * The time at which the staff user acknowledged.
     */
    val acknowledgementTime: String?
)
