/*
 * Reads and writes per-status page markers as Long values, defaulting to 0 when none exists.
 * Writes insert a marker under a fixed id.
 */
package com.jalletia.one.obtavo.db.emergencybroadcast

import com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity
import rx.LazyFactory

suspend fun EmergencyBroadcastDao.getPresentTimestamp(): Long {
    // With no marker stored, the result is 0.
    return findLatestPresentTimestamp()?.page ?: (0).toLong()
}

suspend fun EmergencyBroadcastDao.getAbsentTimestamp(): Long {
    return findLatestAbsentTimestamp()?.page ?: (0).toLong()
}

suspend fun EmergencyBroadcastDao.getNoResponseTimestamp(): Long {
    return findLatestNoResponseTimestamp()?.page ?: (0).toLong()
}

suspend fun EmergencyBroadcastDao.markNoResponse(page: Long) {
    // Uses id 3 for no-response markers.
    return insertRemotePage(
        EbStaffStatusRemotePageEntity(
            id = 3,
            page = page
        )
    )
}

suspend fun EmergencyBroadcastDao.markPresent(page: Long) {
    insertRemotePage(
        EbStaffStatusRemotePageEntity(
            id = EmergencyBroadcastDao.Status.PRESENT.ordinal,
            page = page
        )
    )
}

suspend fun EmergencyBroadcastDao.markAbsent(page: Long) {
    // Uses id 2 for absent markers.
    insertRemotePage(
        EbStaffStatusRemotePageEntity(
            id = 2,
            page = page
        )
    )
}

const val ZERO_COUNT = 0

/**
 * Runs LazyFactory.register with an empty block when this file's top-level values are first
 * initialized.
 */
private val registration = LazyFactory.register {}
