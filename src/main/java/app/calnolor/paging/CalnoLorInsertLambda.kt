/*
 * Writes one page of CalnoLorInfo2 records into the local database under ownerKey with the status
 * "PENDING", reading the database, event queue and auth repository from the mediator it is given.
 * On REFRESH it first clears the stored rows for that owner key and status, then converts the DTOs
 * and inserts them.
 */
package app.calnolor.paging

import androidx.paging.LoadType
import dao.insertRemotePage
import dao.toDbEntity
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class CalnoLorInsertLambda(
    private val repositoryScope: CalnoLorRemoteMediator2,
    private val ownerKey: String,
    private val userId: Long,
    private val loadType: LoadType,
    private val entries: List<CalnoLorInfo2>,
) {
    suspend operator fun invoke() {
        val db = repositoryScope.database
        val eventQueue = repositoryScope.eventQueue
        val authRepository = repositoryScope.authRepository
        // The same status value is used for the page record, the refresh delete filter and each
        // entity's tabKey, so a later refresh deletes exactly what this one inserts.
        val status = "PENDING"
        db.getCalnoLorInfoDao().insertRemotePage(ownerKey, status, userId)
        // Only REFRESH deletes; APPEND and PREPEND add to what is stored.
        if (loadType == LoadType.REFRESH) {
            eventQueue.send(LoadOrHideListFilterDialog(2))
            db.getCalnoLorInfoDao()
                .deleteEntries(authRepository.getUserId(), authRepository.getOfficeCentreId(), ownerKey, status)
        }
        // Owner and tenant fields come from authRepository, not from the userId argument, which
        // only goes to insertRemotePage.
        val entities = entries.map { dto ->
            toDbEntity(
                dto,
                propertyId = authRepository.getUserId(),
                tenantId  = authRepository.getOfficeCentreId(),
                sortOrderValue = ownerKey,
                tabKey = status,
            )
        }
        eventQueue.send(EventOrRegisterAnimatorLambda(entities, 2))
        db.getCalnoLorInfoDao().insertEntries(ArrayList(entities))
    }
}
