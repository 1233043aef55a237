/*
 * Each suspend method forwards one call to [api], adding the current office centre and, for most
 * calls, the user ID. The repository keeps no copy of any result in memory. Season-parking tabs
 * are read from calnoLorDatabase through a paging source filtered by user, office centre and tab,
 * and getCalnoLorMediator supplies the RemoteMediator that fills each tab. Documents and air-con
 * extensions page straight from the API through Pager with the shared config. Emergency broadcast
 * staff answers are paged through a RemoteMediator into emergencyBroadcastDb and read back from
 * it, while live broadcasts arrive from Firebase Realtime Database as a callbackFlow.
 */
package app.obtavo

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import app.calnolor.paging.CalnoLorRemoteMediator
import app.calnolor.paging.CalnoLorRemoteMediator2
import app.calnolor.paging.CalnoLorRemoteMediator3
import app.calnolor.paging.EmergencyBroadcastRemoteMediator
import com.jalletia.one.obtavo.constants.SpBookingTab
import app.calnolor.paging.CalnoLorPagingSource
import app.calnolor.paging.CalnoLorPagingSource2
import app.calnolor.paging.CalnoLorPagingSource3
import app.calnolor.paging.FmServiceApi
import app.config.InitializationRepository
import app.obtavo.EmergencyBroadcastFlow.flow
import app.obtavo.api.ObtaVoApi
import auth.AuthRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.constants.EbRtdbNode
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus
import com.jalletia.one.obtavo.constants.ElreRelStatus
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDb
import com.jalletia.one.obtavo.model.DocumentInfo
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.model.ElreRelInstance
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import com.jalletia.one.obtavo.model.LoanCancellationRequest
import com.jalletia.one.obtavo.model.LoanRequest
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import com.jalletia.one.obtavo.model.SPPaymentRequest
import com.jalletia.one.obtavo.model.SPRenewPaymentRequest
import com.jalletia.one.obtavo.model.SpApplicationRequest
import com.jalletia.one.obtavo.model.SpCancelRequest
import com.jalletia.one.obtavo.model.SpEndMonthsRequest
import com.jalletia.one.obtavo.model.SpPayableAmountRequest
import com.jalletia.one.obtavo.model.SpRenewalRequest
import com.jalletia.one.obtavo.model.SpTerminationRequest
import com.jalletia.one.obtavo.model.SpVehicleChangeRequest
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.obtavo.model.entity.EbStaffEntity
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import profile.repository.ProfileRepository
import rx.EventChannel
import rx.LazyFactory

/**
 * The building services' data (FmServiceApi): the backend through [api], the office's add-ons for
 * the service menu, the season parking cache and the emergency broadcast nodes. Every request is
 * scoped by the office centre and user read from [authRepository] at call time.
 */
class ObtaVoRepository(
    private val context: Context,
    private val api: ObtaVoApi,
    private val authRepository: AuthRepository,
    private val configRepository: InitializationRepository,
    private val profileRepository: ProfileRepository,
    private val calnoLorDatabase: CalnoLorInfoDatabase,
    val emergencyBroadcastDb: EmergencyBroadcastDb,
) : FmServiceApi {

    /** The log that the emergency broadcast listener writes to. */
    val deferredActions: EventChannel = LazyFactory.create {}

    /**
     * Both IDs are getters that call authRepository on every use rather than values fixed at
     * construction, so each request carries whichever office centre and user are current at the
     * moment it is made.
     */
    private val officeCentreId get() = authRepository.getOfficeCentreId()
    private val userId get() = authRepository.getUserId()
    /**
     * Shared by every Pager here. Pages hold 10 items, the next page loads when the reader is
     * within 10 items of the edge, at most 50 items are kept in memory, and unloaded rows show no
     * null placeholders.
     */
    private val pagingConfig = PagingConfig(pageSize = 10, prefetchDistance = 10, maxSize = 50, enablePlaceholders = false)

    /**
     * Fetches the system data list with the given code, scoped by office centre only, with no user
     * ID sent. Several methods below differ only in the code they pass.
     */
    private suspend fun systemData(code: String) = api.getSystemDataList(officeCentreId, code)

    // region season parking

    override suspend fun getCalnoLorStatus(subscriptionId: Long) = api.getCalnoLorPayment(officeCentreId, userId, subscriptionId)
    /**
     * Returns the HANDYMAN_REQUEST_TYPE system data list.
     */
    override suspend fun initCalnoLor() = systemData("HANDYMAN_REQUEST_TYPE")
    /**
     * getCalnoLorDetail reads api.getElreRel, and getCalnoLorExpiry reads api.getLoan, each with
     * the given ID.
     */
    override suspend fun getCalnoLorDetail(id: Long) = api.getElreRel(officeCentreId, userId, id)
    override suspend fun getCalnoLorExpiry(id: Long) = api.getLoan(officeCentreId, userId, id)
    override suspend fun applyCalnoLor(request: SpApplicationRequest) = api.applyCalnoLor(officeCentreId, userId, request)
    override suspend fun cancelCalnoLor(id: Long, request: SpCancelRequest) = api.cancelCalnoLor(officeCentreId, userId, id, request)
    override suspend fun terminateCalnoLor(id: Long, request: SpTerminationRequest) = api.terminateCalnoLor(officeCentreId, userId, id, request)
    override suspend fun renewCalnoLor(request: SpRenewalRequest) = api.renewCalnoLor(officeCentreId, userId, request)
    override suspend fun payRenewalCalnoLor(request: SPRenewPaymentRequest) = api.payRenewalCalnoLor(officeCentreId, userId, request)
    override suspend fun changeCalnoLorVehicle(request: SpVehicleChangeRequest) = api.changeCalnoLorVehicle(officeCentreId, userId, request)
    override suspend fun endCalnoLorMonths(request: SpEndMonthsRequest) = api.endCalnoLorMonths(officeCentreId, userId, request)
    /**
     * Makes no request and returns null.
     */
    override suspend fun removeCalnoLor(): Any? = null
    override suspend fun calculatePayableAmount(request: SpPayableAmountRequest) = api.calculatePayableAmount(officeCentreId, userId, request)
    /**
     * Sends the ID to api.getCalnoLor and returns its result.
     */
    override suspend fun deleteCalnoLor(id: Long) = api.getCalnoLor(officeCentreId, userId, id)
    override suspend fun payForCalnoLor(id: Long, request: SPPaymentRequest) = api.payForCalnoLor(officeCentreId, userId, id, request)
    override suspend fun fetchSpCarParkInfo() = api.getSpCarParks(officeCentreId, userId)
    /**
     * Returns the result of api.getAcUnits for the current office centre and user.
     */
    override suspend fun fetchCalnoLorList() = api.getAcUnits(officeCentreId, userId)

    /**
     * These three sources differ only in the tab string given to the query: getCalnoLorPages reads
     * PENDING, getCalnoLorInfoPages reads PAST, and getActiveCalnoLorPages reads ACTIVE.
     */
    override fun getCalnoLorPages(): PagingSource<Int, CalnoLorInfoDbEntity> = calnoLorPages("PENDING")
    override fun getCalnoLorInfoPages(): PagingSource<Int, CalnoLorInfoDbEntity> = calnoLorPages("PAST")
    override fun getActiveCalnoLorPages(): PagingSource<Int, CalnoLorInfoDbEntity> = calnoLorPages("ACTIVE")

    /**
     * Returns the stored rows of the current user and office centre for one tab, newest first. The
     * IDs are read when each source is created, so every new source follows the current account.
     */
    private fun calnoLorPages(tab: String): PagingSource<Int, CalnoLorInfoDbEntity> =
        calnoLorDatabase.getCalnoLorInfoDao().pagedEntries(userId, officeCentreId, SortOrder.DESCENDING.value, tab)

    /**
     * Each tab has its own mediator class, and all of them sort descending. The when is an
     * expression over SpBookingTab, so it must stay exhaustive, and any tab added to that type
     * needs a branch here before the code compiles.
     */
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override fun getCalnoLorMediator(tab: SpBookingTab): RemoteMediator<Int, CalnoLorInfoDbEntity> = when (tab) {
        SpBookingTab.ACTIVE -> CalnoLorRemoteMediator3(calnoLorDatabase, api, authRepository, SortOrder.DESCENDING)
        SpBookingTab.PENDING -> CalnoLorRemoteMediator2(calnoLorDatabase, api, authRepository, SortOrder.DESCENDING)
        SpBookingTab.PAST -> CalnoLorRemoteMediator(calnoLorDatabase, api, authRepository, SortOrder.DESCENDING)
    }

    // endregion

    // region loans, concierge, car parks, circulars and system data

    override suspend fun requestLoan(request: LoanRequest) = api.requestLoan(officeCentreId, userId, request)
    override suspend fun cancelLoan(loanId: Long, request: LoanCancellationRequest) = api.cancelLoan(officeCentreId, userId, loanId, request)
    override suspend fun getLoanableItems(itemId: Long) = api.getLoanableItems(officeCentreId, userId, itemId)
    /**
     * archiveEmergencyBroadcasts returns the concierge services list. loadEmergencyBroadcastConfig
     * and fetchCarParks both return car park availability, scoped by office centre only.
     */
    override suspend fun archiveEmergencyBroadcasts() = api.getConciergeServices(officeCentreId, userId)
    override suspend fun loadEmergencyBroadcastConfig() = api.getCarParkAvailability(officeCentreId)
    override suspend fun fetchCarParks(): Any? = api.getCarParkAvailability(officeCentreId)
    /**
     * Returns the document categories of the current office centre and user.
     */
    override suspend fun resetStaffStatus() = api.getDocumentCategories(officeCentreId, userId)
    /**
     * These methods each return one system data list, chosen by the code shown in the call:
     * FAULT_REPORT, SEASON_PARKING_VEHICLE_CATEGORY, LOAN_ITEM_CATEGORY, RIDE_HAILING,
     * AIRCON_EXTENSION_TIME, AIRCON_EXTENSION_DAY and BREEZE.
     */
    override suspend fun loadStaffStatusPage() = systemData("FAULT_REPORT")
    override suspend fun refreshStaffRecords() = systemData("SEASON_PARKING_VEHICLE_CATEGORY")
    override suspend fun getStaffStatusById() = systemData("LOAN_ITEM_CATEGORY")
    override suspend fun clearEmergencyBroadcasts() = systemData("RIDE_HAILING")
    override suspend fun syncEmergencyBroadcasts() = systemData("AIRCON_EXTENSION_TIME")
    override suspend fun loadAcExtensions() = systemData("AIRCON_EXTENSION_DAY")
    override suspend fun getSystemData() = systemData("BREEZE")

    /**
     * Documents page directly from the API with no local table, sorted by the caller's order. id
     * is handed to the paging source unchanged and may be null.
     */
    override fun observeDocuments(sortOrder: SortOrder, id: Long?): Flow<PagingData<DocumentInfo>> =
        Pager(pagingConfig) { CalnoLorPagingSource3(api, authRepository, sortOrder, id) }.flow

    // endregion

    // region building service menu

    /** The services the office's add-ons allow. */
    override suspend fun deleteStaffStatuses() =
        FmServiceLoader.loadServices(context, configRepository.getInitializationResponse())

    /** The services the office's add-ons and the user's permissions allow. */
    override suspend fun clearStaffStatuses() =
        FmServiceLoader.loadPermissionServices(
            context, true, configRepository.getInitializationResponse(), profileRepository.getUserProfile()
        )

    // endregion

    // region air-con extension

    override suspend fun insertEmergencyBroadcasts(broadcasts: List<*>) =
        api.getAcAhus(officeCentreId, userId, broadcasts.mapNotNull { (it as? Number)?.toLong() })
    /**
     * Returns api.getElreRelSettings for the current office centre and user.
     */
    override suspend fun deleteEmergencyBroadcasts() = api.getElreRelSettings(officeCentreId, userId)
    override suspend fun submitElreRel(request: ElreRelRequest) = api.createRecurringElreRel(officeCentreId, userId, request)
    override suspend fun terminateElreRel(id: Long, request: ElreRelTerminationRequest) = api.terminateElreRel(officeCentreId, userId, id, request)
    /**
     * Sends the termination request to api.cancelElreRelInstances for the given extension ID.
     */
    override suspend fun cancelElreRelTermination(id: Long, request: ElreRelTerminationRequest) = api.cancelElreRelInstances(officeCentreId, userId, id, request)
    /**
     * Reads the extension itself through api.getElreRel, the same call getCalnoLorDetail makes.
     */
    override suspend fun getElreRelHistory(id: Long): Any? = api.getElreRel(officeCentreId, userId, id)
    override suspend fun checkElreRelDateTime(request: ElreRelDateTimeInfoRequest) = api.getElreRelDateTimeInfo(officeCentreId, userId, request)
    override suspend fun createElreRel(request: ElreRelRequest) = api.createElreRel(officeCentreId, userId, request)
    /**
     * checkElreRelDateTime, updateElreRelStatus and updateElreRelDateTime all send their request
     * to api.getElreRelDateTimeInfo and return its result unchanged.
     */
    override suspend fun updateElreRelStatus(request: ElreRelDateTimeInfoRequest) = api.getElreRelDateTimeInfo(officeCentreId, userId, request)
    override suspend fun updateElreRelDateTime(request: ElreRelDateTimeInfoRequest) = api.getElreRelDateTimeInfo(officeCentreId, userId, request)

    /**
     * Pages the extensions with the given status newest first, straight from the API. Each call
     * builds a new Pager, so each collector pages independently.
     */
    override fun observeAcExtensions(tag: ElreRelStatus): Flow<PagingData<ElreRel>> =
        Pager(pagingConfig) { CalnoLorPagingSource2(api, authRepository, tag, SortOrder.DESCENDING) }.flow

    /**
     * Returns the same flow as observeAcExtensions for the same status.
     */
    override fun getAcExtensions(tag: ElreRelStatus): Flow<PagingData<ElreRel>> = observeAcExtensions(tag)

    /**
     * Instances are the one list here paged oldest first (ascending). They are scoped to one
     * extension ID and filtered by instance status.
     */
    override fun observeElreRelInstances(extensionId: Long, status: ElreRelInstanceStatus): Flow<PagingData<ElreRelInstance>> =
        Pager(pagingConfig) { CalnoLorPagingSource(extensionId, api, authRepository, status, SortOrder.ASCENDING) }.flow

    // endregion

    // region emergency broadcast

    override suspend fun getEmergencyBroadcastById(id: Long) = api.getCalnoLorPayment(officeCentreId, userId, id)
    /**
     * Sends the subscription ID to api.getCalnoLor, the same call deleteCalnoLor makes.
     */
    override suspend fun countEmergencyBroadcasts(subscriptionId: Long) = api.getCalnoLor(officeCentreId, userId, subscriptionId)
    /**
     * uid is passed where the other calls pass the current user, so this reads another user's
     * response without consulting authRepository for the user.
     */
    override suspend fun confirmEmergencyBroadcast(uid: Long, subscriptionId: Long) = api.getEbUserResponse(officeCentreId, uid, subscriptionId)
    override suspend fun acknowledgeEmergencyBroadcast(broadcastId: Long, subscriptionId: Long, request: EbAcknowledgementRequest) =
        api.acknowledgeEmergencyBroadcast(officeCentreId, broadcastId, subscriptionId, request)
    override suspend fun acknowledgeEmergencyBroadcastForStaff(staffId: Long, subscriptionId: Long, request: EbAcknowledgementRequest) =
        api.acknowledgeEmergencyBroadcast(officeCentreId, subscriptionId, staffId, request)
    /**
     * The officeCentreId parameter shadows the property, so the caller's office centre is sent
     * here, followed by the broadcast ID and then the current user.
     */
    override suspend fun updateStaffStatus(officeCentreId: Long, broadcastId: Long) = api.getEbStaffCounts(officeCentreId, broadcastId, userId)

    /** Stores one staff member's answer in the local attendance list. */
    override fun saveStaffStatus(status: EbStaffStatus) {
        // The insert is launched on a fresh IO scope and not awaited. The method returns before
        // the row is written, and a failed insert does not reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            // The staff user's ID, full name and tags go into the nested EbStaffEntity. The
            // present, absent, noResponse and acknowledgement time fields fill the rest of the row
            // in that order.
            emergencyBroadcastDb.emergencyBroadcastDao().insertStaffStatus(
                EbStaffStatusEntity(
                    status.id,
                    EbStaffEntity(status.user.staffUserId, status.user.fullName, status.user.tags),
                    status.present,
                    status.absent,
                    status.noResponse,
                    status.acknowledgementTime
                )
            )
        }
    }

    /** The staff answers of a broadcast, paged from the backend into the local store and read back from it. */
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun observeStaffStatuses(
        officeCentreId: Long,
        broadcastId: Long,
        eventType: EbResponseType?,
        sortBy: String?,
        sortOrder: SortOrder
    ): Flow<PagingData<EbStaffStatusEntity>> = Pager(
        pagingConfig,
        remoteMediator = EmergencyBroadcastRemoteMediator(emergencyBroadcastDb, api, authRepository, broadcastId, officeCentreId, eventType, sortBy, sortOrder),
    ) { EbStatusCountQuery(this, eventType)() as PagingSource<Int, EbStaffStatusEntity> }.flow

    /**
     * Streams live broadcasts for one organisation, building and event node from Firebase Realtime
     * Database.
     */
    override fun observeRtdbEmergencyBroadcasts(
        organizationId: String,
        building: String,
        eventType: EbRtdbNode,
        app: FirebaseApp?
    ): Flow<RtdbEmergencyBroadcast> {
        // Uses the database of the given FirebaseApp when one is passed, and the default app's
        // database otherwise.
        val database = if (app != null) FirebaseDatabase.getInstance(app) else FirebaseDatabase.getInstance()
        // eventType.path is appended directly after the building, with no separator added. For
        // example, organisation org1, building B2 and a path of "/alerts" give
        // emergency-broadcast/org1/B2/alerts.
        val reference = database.getReference("emergency-broadcast/$organizationId/$building${eventType.path}")
        // callbackFlow is cold, so nothing listens until the flow is collected. The listening
        // itself is done by EmergencyBroadcastFlow.flow inside the producer scope, which is handed
        // the reference and this repository.
        return callbackFlow { flow(reference, this@ObtaVoRepository) }
    }

    // endregion
}
