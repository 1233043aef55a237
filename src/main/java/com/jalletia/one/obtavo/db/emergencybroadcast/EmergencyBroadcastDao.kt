/*
 * Storage contract for staff status records and for page markers, one marker per status kind.
 * Status records can be added one at a time or in bulk, read back, cleared, or observed through
 * three boolean flags. The marker methods record a page value under an id, and the find methods
 * return the latest marker for each kind.
 */
package com.jalletia.one.obtavo.db.emergencybroadcast

import androidx.annotation.Keep
import app.staffstatus.StaffStatusLiveData
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity

interface EmergencyBroadcastDao {

    suspend fun insertStaffStatus(record: EbStaffStatusEntity)

    suspend fun deleteAllStaffStatuses()

    /**
     * Takes an ArrayList rather than a List, so callers must build a concrete ArrayList.
     */
    suspend fun insertAllStaffStatuses(records: ArrayList<EbStaffStatusEntity>)

    suspend fun getAllStaffStatuses(): List<EbStaffStatusEntity>

    fun observeStaffStatuses(
        oa: Boolean,
        op: Boolean,
        on: Boolean
    ): StaffStatusLiveData

    /**
     * Returns null when no marker exists for that kind.
     */
    suspend fun findLatestPresentTimestamp(): EbStaffStatusRemotePageEntity?

    suspend fun findLatestAbsentTimestamp(): EbStaffStatusRemotePageEntity?

    suspend fun findLatestNoResponseTimestamp(): EbStaffStatusRemotePageEntity?

    suspend fun insertRemotePage(meta: EbStaffStatusRemotePageEntity)

    suspend fun findLatestRemotePage(): EbStaffStatusRemotePageEntity?

    @Keep
    enum class Status(val absent: Boolean, val present: Boolean, val noResponse: Boolean) {
        // Each constant sets exactly one flag. The ordinals are ABSENT 0, PRESENT 1 and
        // NO_RESPONSE 2.
        ABSENT(true, false, false),
        PRESENT(false, true, false),
        NO_RESPONSE(false, false, true);
    }

}
