package app.calnolor.paging

import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.google.firebase.FirebaseApp
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus
import com.jalletia.one.obtavo.constants.ElreRelStatus
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.constants.EbRtdbNode
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.model.ElreRelInstance
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import com.jalletia.one.obtavo.model.DocumentInfo
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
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
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity

import kotlinx.coroutines.flow.Flow

/**
 * Most suspend calls return Any?. Callers must check for null and cast the result before use.
 */
interface FmServiceApi {

   /**
    * The parameter is a subscription id. Other season parking calls take a record id.
    */
   suspend fun getCalnoLorStatus(subscriptionId: Long): Any?

   suspend fun initCalnoLor(): Any?

   suspend fun getCalnoLorDetail(id: Long): Any?

   suspend fun getCalnoLorExpiry(id: Long): Any?

   suspend fun applyCalnoLor(request: SpApplicationRequest): Any?

   suspend fun cancelCalnoLor(id: Long, request: SpCancelRequest): Any?

   suspend fun terminateCalnoLor(id: Long, request: SpTerminationRequest): Any?

   suspend fun renewCalnoLor(request: SpRenewalRequest): Any?

   suspend fun payRenewalCalnoLor(request: SPRenewPaymentRequest): Any?

   suspend fun changeCalnoLorVehicle(request: SpVehicleChangeRequest): Any?

   suspend fun endCalnoLorMonths(request: SpEndMonthsRequest): Any?

   suspend fun removeCalnoLor(): Any?

   suspend fun calculatePayableAmount(request: SpPayableAmountRequest): Any?

   suspend fun deleteCalnoLor(id: Long): Any?

   suspend fun payForCalnoLor(
      id: Long,
      request: SPPaymentRequest
   ): Any?

   suspend fun requestLoan(request: LoanRequest): Any?

   suspend fun cancelLoan(loanId: Long, request: LoanCancellationRequest): Any?

   suspend fun loadEmergencyBroadcastConfig(): Any?

   suspend fun getEmergencyBroadcastById(id: Long): Any?

   suspend fun countEmergencyBroadcasts(subscriptionId: Long): Any?

   suspend fun confirmEmergencyBroadcast(
      uid: Long, subscriptionId: Long
   ): Any?

   suspend fun acknowledgeEmergencyBroadcast(
      broadcastId: Long, subscriptionId: Long, request: EbAcknowledgementRequest
   ): Any?

   suspend fun acknowledgeEmergencyBroadcastForStaff(
      staffId: Long, subscriptionId: Long, request: EbAcknowledgementRequest
   ): Any?

   suspend fun clearEmergencyBroadcasts(): Any?
   suspend fun insertEmergencyBroadcasts(broadcasts: List<*>): Any?
   suspend fun deleteEmergencyBroadcasts(): Any?
   suspend fun archiveEmergencyBroadcasts(): Any?

   suspend fun fetchCarParks(): Any?

   suspend fun loadStaffStatusPage(): Any?
   suspend fun refreshStaffRecords(): Any?
   fun saveStaffStatus(status: EbStaffStatus)
   suspend fun getStaffStatusById(): Any?
   suspend fun updateStaffStatus(broadcastId: Long, staffId: Long): Any?
   suspend fun deleteStaffStatuses(): Any?
   suspend fun resetStaffStatus(): Any?
   suspend fun clearStaffStatuses(): Any?

   suspend fun syncEmergencyBroadcasts(): Any?
   suspend fun fetchCalnoLorList(): Any?

   suspend fun submitElreRel(
      request: ElreRelRequest
   ): Any?

   suspend fun terminateElreRel(
      id: Long, request: ElreRelTerminationRequest
   ): Any?

   suspend fun cancelElreRelTermination(
      id: Long, request: ElreRelTerminationRequest
   ): Any?

   suspend fun getElreRelHistory(id: Long): Any?

   suspend fun checkElreRelDateTime(
      request: ElreRelDateTimeInfoRequest
   ): Any?

   suspend fun createElreRel(
      request: ElreRelRequest
   ): Any?

   suspend fun loadAcExtensions(): Any?
   suspend fun updateElreRelStatus(
      request: ElreRelDateTimeInfoRequest
   ): Any?

   suspend fun updateElreRelDateTime(
      request: ElreRelDateTimeInfoRequest
   ): Any?

   fun observeAcExtensions(
      tag: ElreRelStatus
   ): Flow<PagingData<ElreRel>>

   /**
    * The type parameter of PagingData fixes the item type. A Flow of PagingData should be shared
    * with cachedIn rather than collected more than once.
    */
   fun observeElreRelInstances(
      extensionId: Long, status: ElreRelInstanceStatus
   ): Flow<PagingData<ElreRelInstance>>

   /**
    * id is nullable and is passed through as given.
    */
   fun observeDocuments(
      sortOrder: SortOrder, id: Long?
   ): Flow<PagingData<DocumentInfo>>

   /**
    * A Pager factory needs a new PagingSource on each call, because an invalidated source cannot
    * load again.
    */
   fun getCalnoLorPages(): PagingSource<Int, CalnoLorInfoDbEntity>

   /**
    * The same fresh-instance rule applies: do not return a cached source.
    */
   fun getCalnoLorInfoPages(): PagingSource<Int, CalnoLorInfoDbEntity>

   /**
    * Returns a new source per call, like the two season parking page sources above.
    */
   fun getActiveCalnoLorPages(): PagingSource<Int, CalnoLorInfoDbEntity>

   /**
    * eventType and sortBy may be null. sortOrder is always required.
    */
   fun observeStaffStatuses(
      broadcastId: Long,
      subscriptionId: Long,
      eventType: EbResponseType?,
      sortBy: String?,
      sortOrder: SortOrder
   ): Flow<PagingData<EbStaffStatusEntity>>

   /**
    * This is non-suspending. Broadcasts arrive only while the returned Flow is collected, and app
    * may be null.
    */
   fun observeRtdbEmergencyBroadcasts(
      organizationId: String, building: String, eventType: EbRtdbNode, app: FirebaseApp?
   ): Flow<RtdbEmergencyBroadcast>
}
