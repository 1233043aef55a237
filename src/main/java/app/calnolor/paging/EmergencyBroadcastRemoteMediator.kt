/*
 * Loads emergency-broadcast staff statuses from ObtaVoApi into EmergencyBroadcastDb for Paging.
 * Each load chooses a timestamp key: 1 on refresh or on an append with nothing loaded, otherwise
 * the next value from EbResponseCounter. It then fetches that page and stores it through
 * EmergencyStaffStoreLambda inside a Room transaction. Log actions go to pendingActions at the
 * start, after the response and after the items are read. Prepend never fetches, and any thrown
 * exception becomes MediatorResult.Error.
 */
package app.calnolor.paging

import activities.ResourceErrorMessage
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.obtavo.api.ObtaVoApi
import app.questionnaire.CounterDecrementLogAction
import app.questionnaire.CounterIncrementLogAction
import app.ui.SwitchLambda
import app.util.executeSafely
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDb
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import rx.EventChannel
import rx.LazyFactory
import androidx.room.withTransaction
import java.io.IOException

/**
 * The helper lambdas read database, responseType and pendingActions through this instance, so
 * these values are fixed for the mediator's lifetime.
 */
@OptIn(ExperimentalPagingApi::class)
class EmergencyBroadcastRemoteMediator(
    val database: EmergencyBroadcastDb,
    val apiService: ObtaVoApi,
    val authRepository: AuthRepository,
    val fromTimestamp: Long,
    val toTimestamp: Long,
    val responseType: EbResponseType?,
    val filterText: String?,
    val sortOrder: SortOrder,
) : RemoteMediator<Int, EbStaffStatusEntity>() {

    /**
     * Created once per mediator and shared with the helpers, which send their own log actions
     * through it.
     */
    val pendingActions: EventChannel = LazyFactory.create(SwitchLambda(null, 1))

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EbStaffStatusEntity>,
    ): MediatorResult {
        // Sent before the key choice, so even a prepend that returns at once is logged.
        pendingActions.send(ResourceErrorMessage(1, this, loadType))
        return try {
            // ── Decide which page to fetch ─────────────────────────────────
            val timestamp: Long = when (loadType) {
                LoadType.REFRESH -> {
                    // Runs for its deletes. NO_RESPONSE clears all stored responses, and ABSENT
                    // and PRESENT use their delete-and-get calls. A null responseType deletes
                    // nothing. The stored key goes back to 1.
                    database.withTransaction {
                        // Runs inside the same transaction as the deletes that follow, so its work
                        // commits or rolls back together with them.
                        EbResponseStatusRelay(this@EmergencyBroadcastRemoteMediator)()
                        when (responseType) {
                            EbResponseType.NO_RESPONSE -> {
                                database.emergencyBroadcastDao().deleteAllStaffStatuses()
                                1L
                            }
                            EbResponseType.ABSENT -> {
                                database.emergencyBroadcastDao()
                                    .findLatestAbsentTimestamp()?.page ?: 1L
                            }
                            EbResponseType.PRESENT -> {
                                database.emergencyBroadcastDao()
                                    .findLatestPresentTimestamp()?.page ?: 1L
                            }
                            else -> 1L
                        }
                    }
                    // The transaction result is not used; fetching restarts from key 1
                    1L
                }

                // Reports the start as reached, so this mediator only grows the list by appending.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    // With no item loaded yet, an append repeats the refresh reset, using
                    // EbResponseStatusDispatcher instead of the relay, and also starts from key 1.
                    if (state.lastItemOrNull() == null) {
                        database.withTransaction {
                            EbResponseStatusDispatcher(this@EmergencyBroadcastRemoteMediator)()
                            when (responseType) {
                                EbResponseType.NO_RESPONSE -> {
                                    database.emergencyBroadcastDao().deleteAllStaffStatuses()
                                    1L
                                }
                                EbResponseType.ABSENT -> {
                                    database.emergencyBroadcastDao()
                                        .findLatestAbsentTimestamp()?.page ?: 1L
                                }
                                EbResponseType.PRESENT -> {
                                    database.emergencyBroadcastDao()
                                        .findLatestPresentTimestamp()?.page ?: 1L
                                }
                                else -> 1L
                            }
                        }
                        1L
                    } else {
                        // The next key is one more than the key stored for this response type,
                        // and is stored in its place. It is 0L when responseType is null.
                        database.withTransaction { EbResponseCounter(this@EmergencyBroadcastRemoteMediator)() }
                    }
                }
            }

            // ── Fetch from backend ─────────────────────────────────────────
            pendingActions.send(LoadKeyLogLambda(this, timestamp))
            // A failed call or an unsuccessful response is returned as
            // MediatorResult.Error.
            val serverResponse = executeSafely {
                // fromTimestamp is sent as the broadcast id, and all three response-type names are
                // always sent; responseType and filterText go through as given, null included.
                apiService.getEbStaffStatus(
                    ebId                = fromTimestamp,
                    typeAbsent          = EbResponseType.ABSENT.name,
                    typeNoResponse      = EbResponseType.NO_RESPONSE.name,
                    typePresent         = EbResponseType.PRESENT.name,
                    statusCode          = null,
                    tenantId            = authRepository.getOfficeCentreId(),
                    accountId           = authRepository.getAccountId(),
                    timestamp           = timestamp,
                    size                = state.config.pageSize,
                    prioritiseTimeStamp = true,
                    responseType        = responseType,
                    filterText          = filterText,
                    sortDirection       = sortOrder.value,
                )
            }
            // Logged before the success check, so failed or null responses are recorded too.
            pendingActions.send(CounterDecrementLogAction(1, this, serverResponse))
            // The comparison with true treats a null response like a non-2xx one.
            if (serverResponse?.isSuccessful != true) {
                return MediatorResult.Error(IOException("Staff status request failed"))
            }

            // A missing body, data or item list becomes an empty list, which ends pagination
            // below.
            val entities = serverResponse?.body()?.data?.items ?: emptyList()
            pendingActions.send(CounterIncrementLogAction(1, this, entities))

            // ── Store into local database ──────────────────────────────────
            database.withTransaction {
                EmergencyStaffStoreLambda(loadType, this@EmergencyBroadcastRemoteMediator, entities)()
            }

            // For example, a page of 20 items returns false, and Paging asks for another append
            // keyed by EbResponseCounter.
            MediatorResult.Success(endOfPaginationReached = entities.isEmpty())

        } catch (e: Exception) {
            // Exceptions from the DAO calls, the transactions and the store step end up here as
            // well as network errors.
            MediatorResult.Error(e)
        }
    }
}
