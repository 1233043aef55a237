package app.calnolor.paging

import androidx.paging.LoadType
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.model.dto.EbStaffStatusDto
import com.jalletia.one.obtavo.model.entity.EbStaffEntity
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity

/**
 * Turns one page of staff DTOs into entities and inserts them. On refresh it first makes DAO
 * calls chosen by responseType.
 */
class EmergencyStaffStoreLambda(
    private val loadType: LoadType,
    private val outerMediator: EmergencyBroadcastRemoteMediator,
    private val staffDtos: List<EbStaffStatusDto>,
) {
    suspend operator fun invoke() {
        val db = outerMediator.database

        if (loadType == LoadType.REFRESH) {
            val responseType = outerMediator.responseType
            when (responseType) {
                EbResponseType.NO_RESPONSE -> {
                    db.emergencyBroadcastDao().findLatestAbsentTimestamp()
                }
                EbResponseType.PRESENT -> {
                    db.emergencyBroadcastDao().getAllStaffStatuses()
                }
                else -> {}
            }
            // Every response type deletes stored staff statuses on refresh; a null type runs no DAO call.
            if (responseType != null) {
                db.emergencyBroadcastDao().deleteAllStaffStatuses()
            }
        }

        // DTOs without a user are dropped, so fewer rows than the page size may be stored.
        val staffEntities = staffDtos.mapNotNull { dto ->
            dto.user?.let { user ->
                EbStaffStatusEntity(
                    0L,
                    EbStaffEntity(user.staffUserId, user.fullName, user.tags),
                    dto.present,
                    dto.absent,
                    dto.noResponse,
                    dto.acknowledgementTime,
                )
            }
        }

        // Queued before the insert, so the log is sent even if the insert throws.
        outerMediator.pendingActions.send(LogOrClearPromotionThunk(0, outerMediator, staffEntities))
        db.emergencyBroadcastDao().insertAllStaffStatuses(ArrayList(staffEntities))
    }
}
