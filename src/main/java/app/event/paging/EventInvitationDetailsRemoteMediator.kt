/*
 * Fills a Room cache with event invitation details, one API page at a time, for the current user,
 * office centre and search status. load picks a page number from the load type: REFRESH starts at
 * page 1, PREPEND finishes at once, and APPEND continues from the page last recorded for this
 * search status. Each fetched page is written in one transaction: the page number, the serialized
 * items and, on REFRESH only, a prior delete of the cached rows for this user, office centre and
 * status. An empty page ends pagination, and any thrown exception becomes MediatorResult.Error.
 */
package app.event.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import auth.AuthRepository
import app.invitation.db.EventInvitationModule
import app.invitation.db.RemotePageQueries
import rx.LazyFactory
import app.util.executeSafely
import com.google.gson.Gson
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.db.EventInvitationDetailsDatabase
import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity
import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity

/**
 * PagingMediator for event invitation details, handling refresh, append, and prepend loading.
 */
@OptIn(ExperimentalPagingApi::class)
class EventInvitationDetailsRemoteMediator(
    private val invitationDatabase: EventInvitationDetailsDatabase,
    private val apiService: EventApiService,
    private val authRepository: AuthRepository,
    private val searchStatus: String,
    private val sortDirection: String,
    private val sortProperties: List<String>
) : RemoteMediator<Int, EventInvitationDetailsResponseDbEntity>() {
    // Logger for paging diagnostics
    private val invalidationObservers = LazyFactory.create {}

    // Load data from the API, handling errors appropriately
    override suspend fun load(type: LoadType, state: PagingState<Int, EventInvitationDetailsResponseDbEntity>): MediatorResult {
        invalidationObservers.debug { "load: type=$type" }
        return try {
            val page = when (type) {
                LoadType.REFRESH -> 1L
                // Returning here skips the network and the database, so loading only moves forward
                // from page 1.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // Without any loaded item, appending starts again from the first page
                    if (state.lastItemOrNull() == null) {
                        1L
                    } else {
                        // Takes the page recorded by the previous load for this search status and
                        // adds one; for example, a stored 3 requests page 4.
                        RemotePageQueries.queryRemotePage(invitationDatabase.getInvitationDao(), searchStatus).plus(1)
                    }
                }
            }
            invalidationObservers.debug { "load: page=$page" }
            val response = executeSafely {
                val officeCentreUuid = authRepository.getOfficeCentreUuid() ?: ""
                val employeeUuid = authRepository.getUserUuid() ?: ""
                apiService.getUserEventsByUuid(
                    officeCentreUuid,
                    employeeUuid,
                    page,
                    state.config.pageSize.toLong(),
                    sortProperties,
                    sortDirection,
                    searchStatus
                )
            }
            invalidationObservers.debug { "load: response=$response" }
            // A null anywhere along the response chain becomes an empty list, so a missing body
            // leads to the end of pagination instead of an error.
            val invitationList = response?.body()?.data?.items ?: emptyList()
            invalidationObservers.debug { "load: items=$invitationList" }
            invitationDatabase.withTransaction {
                // The page is recorded inside the same transaction as the items, so the next
                // APPEND resumes after this page.
                invitationDatabase.getInvitationDao().insertRemotePage(EventInvitationDetailsRemotePageEntity(searchStatus, page))
                if (type == LoadType.REFRESH) {
                    invalidationObservers.debug { "Clearing cached invitations for refresh" }
                    // Because this runs inside the transaction, clearing the old rows and
                    // inserting the new ones take effect as one change.
                    invitationDatabase.getInvitationDao().deleteResponses(
                        authRepository.getUserUuid() ?: "",
                        authRepository.getOfficeCentreUuid() ?: "",
                        searchStatus
                    )
                }
                val entities = invitationList.map { invitationItem ->
                    val employeeUuid = authRepository.getUserUuid() ?: ""
                    val officeCentreUuid = authRepository.getOfficeCentreUuid() ?: ""
                    // A serialization failure stores null jsonData for that item instead of
                    // failing the whole page.
                    val responseData = try {
                        Gson().toJson(invitationItem)
                    } catch (e: Exception) {
                        EventInvitationModule.moduleFactory.error(e) { "Failed to serialize invitation $invitationItem" }
                        null
                    }
                    // The id joins eventId and uuid; for example, event 7 with uuid "ab" gives
                    // "7-ab", so the same invitation always produces the same id.
                    EventInvitationDetailsResponseDbEntity(
                        id = "${invitationItem.eventId}-${invitationItem.uuid}",
                        userUuid = employeeUuid,
                        officeCentreUuid = officeCentreUuid,
                        searchStatus = searchStatus,
                        jsonData = responseData
                    ).also { entity ->
                        EventInvitationModule.moduleFactory.debug { "Mapped invitation entity $entity" }
                    }
                }
                invalidationObservers.debug { "Inserting invitation entities $entities" }
                invitationDatabase.getInvitationDao().insertAll(ArrayList(entities))
            }
            // Pagination is reported finished only when the fetched page has no items.
            MediatorResult.Success(endOfPaginationReached = invitationList.isEmpty())
        } catch (exception: Exception) {
            MediatorResult.Error(exception)
        }
    }
}
