/*
 * Declares the calls the app makes for the CalnoLor, loan, emergency broadcast, staff status,
 * ElreRel and document features. Most suspend members return a Retrofit Response that wraps a
 * BackEndResponse, so callers check the HTTP status first and then read the envelope. Retrofit's
 * body() can be null, so that read has to handle null. removeCalnoLor, fetchCarParks and
 * getElreRelHistory instead return Any?, which leaves their result type to the implementation. The
 * non-suspend members return Paging Flows, PagingSource factories or a RemoteMediator, and the
 * Paging library drives those. saveStaffStatus is the only plain call that returns nothing.
 */
package app.calnolor.paging

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import com.jalletia.one.obtavo.constants.SpBookingTab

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
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.obtavo.model.AcUnitInfo
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.CarParkingInfo
import com.jalletia.one.obtavo.model.ConciergeInfo
import com.jalletia.one.obtavo.model.DocumentCategory
import com.jalletia.one.obtavo.model.EbStaffListCount
import com.jalletia.one.obtavo.model.EbUserResponse
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelSettings
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.model.LoanableItemInfo
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.model.SpCarParkInfo
import com.jalletia.one.obtavo.model.SpEndMonthsResponse
import com.jalletia.one.obtavo.model.SpPayableAmountResponse
import retrofit2.Response

/**
 * The building services' data: each suspend call returns the backend's answer as Retrofit gives it.
 */
interface FmServiceApi {

   /**
    * Takes a subscription id but answers with SPOnlinePaymentInfo, the same payload type as
    * payForCalnoLor and getEmergencyBroadcastById.
    */
   suspend fun getCalnoLorStatus(subscriptionId: Long): Response<BackEndResponse<SPOnlinePaymentInfo>>

   /**
    * Takes no arguments and returns a list of SystemData, the same shape as getSystemData and
    * several staff status calls.
    */
   suspend fun initCalnoLor(): Response<BackEndResponse<List<SystemData>>>

   suspend fun getCalnoLorDetail(id: Long): Response<BackEndResponse<ElreRel>>

   suspend fun getCalnoLorExpiry(id: Long): Response<BackEndResponse<LoanItemInfo>>

   /**
    * applyCalnoLor, cancel, terminate, renew, payRenewal, changeVehicle and deleteCalnoLor all
    * answer with CalnoLorInfo2 inside the envelope.
    */
   suspend fun applyCalnoLor(request: SpApplicationRequest): Response<BackEndResponse<CalnoLorInfo2>>

   /**
    * Takes the target id separately from the request body, as terminateCalnoLor does.
    */
   suspend fun cancelCalnoLor(id: Long, request: SpCancelRequest): Response<BackEndResponse<CalnoLorInfo2>>

   suspend fun terminateCalnoLor(id: Long, request: SpTerminationRequest): Response<BackEndResponse<CalnoLorInfo2>>

   suspend fun renewCalnoLor(request: SpRenewalRequest): Response<BackEndResponse<CalnoLorInfo2>>

   suspend fun payRenewalCalnoLor(request: SPRenewPaymentRequest): Response<BackEndResponse<CalnoLorInfo2>>

   suspend fun changeCalnoLorVehicle(request: SpVehicleChangeRequest): Response<BackEndResponse<CalnoLorInfo2>>

   suspend fun endCalnoLorMonths(request: SpEndMonthsRequest): Response<BackEndResponse<SpEndMonthsResponse>>

   /**
    * Returns Any?, so callers have to cast or ignore the result, since nothing in this signature
    * fixes its type.
    */
   suspend fun removeCalnoLor(): Any?

   suspend fun calculatePayableAmount(request: SpPayableAmountRequest): Response<BackEndResponse<SpPayableAmountResponse>>

   suspend fun deleteCalnoLor(id: Long): Response<BackEndResponse<CalnoLorInfo2>>

   /**
    * Needs both the record id and a payment request, and the reply is SPOnlinePaymentInfo rather
    * than CalnoLorInfo2.
    */
   suspend fun payForCalnoLor(
      id: Long,
      request: SPPaymentRequest
   ): Response<BackEndResponse<SPOnlinePaymentInfo>>

   suspend fun requestLoan(request: LoanRequest): Response<BackEndResponse<LoanItemInfo>>

   /**
    * loanId selects the loan, and the reply is a LoanItemInfo, the same type requestLoan returns.
    */
   suspend fun cancelLoan(loanId: Long, request: LoanCancellationRequest): Response<BackEndResponse<LoanItemInfo>>

   suspend fun loadEmergencyBroadcastConfig(): Response<BackEndResponse<List<CarParkingInfo>>>

   suspend fun getEmergencyBroadcastById(id: Long): Response<BackEndResponse<SPOnlinePaymentInfo>>

   suspend fun countEmergencyBroadcasts(subscriptionId: Long): Response<BackEndResponse<CalnoLorInfo2>>

   /**
    * Takes a user id and a subscription id and returns an EbUserResponse.
    */
   suspend fun confirmEmergencyBroadcast(
      uid: Long, subscriptionId: Long
   ): Response<BackEndResponse<EbUserResponse>>

   /**
    * Replies with BackEndResponse<Unit>, so only the HTTP status and the envelope fields carry
    * information.
    */
   suspend fun acknowledgeEmergencyBroadcast(
      broadcastId: Long, subscriptionId: Long, request: EbAcknowledgementRequest
   ): Response<BackEndResponse<Unit>>

   /**
    * Uses the same request body and Unit reply as acknowledgeEmergencyBroadcast, keyed by staffId
    * instead of broadcastId.
    */
   suspend fun acknowledgeEmergencyBroadcastForStaff(
      staffId: Long, subscriptionId: Long, request: EbAcknowledgementRequest
   ): Response<BackEndResponse<Unit>>

   suspend fun clearEmergencyBroadcasts(): Response<BackEndResponse<List<SystemData>>>
   /**
    * The List<*> parameter accepts a list of any element type at compile time.
    */
   suspend fun insertEmergencyBroadcasts(broadcasts: List<*>): Response<BackEndResponse<List<AcAhuInfo>>>
   suspend fun deleteEmergencyBroadcasts(): Response<BackEndResponse<ElreRelSettings>>
   suspend fun archiveEmergencyBroadcasts(): Response<BackEndResponse<List<ConciergeInfo>>>

   /**
    * Returns Any?, unlike fetchSpCarParkInfo below, which is typed as a list of SpCarParkInfo.
    */
   suspend fun fetchCarParks(): Any?

   suspend fun fetchSpCarParkInfo(): Response<BackEndResponse<List<SpCarParkInfo>>>

   suspend fun getLoanableItems(itemId: Long): Response<BackEndResponse<List<LoanableItemInfo>>>

   suspend fun getSystemData(): Response<BackEndResponse<List<SystemData>>>

   /**
    * Not suspend: returns a cold Flow of PagingData that loads pages only while it is collected,
    * with tag choosing the ElreRelStatus.
    */
   fun getAcExtensions(tag: ElreRelStatus): Flow<PagingData<ElreRel>>

   suspend fun loadStaffStatusPage(): Response<BackEndResponse<List<SystemData>>>
   suspend fun refreshStaffRecords(): Response<BackEndResponse<List<SystemData>>>
   /**
    * The only member with no return value and no suspend modifier, so its body runs synchronously
    * on the caller's thread.
    */
   fun saveStaffStatus(status: EbStaffStatus)
   suspend fun getStaffStatusById(): Response<BackEndResponse<List<SystemData>>>
   /**
    * Takes the office centre and broadcast ids, as observeStaffStatuses does, and returns a list
    * of EbStaffListCount.
    */
   suspend fun updateStaffStatus(officeCentreId: Long, broadcastId: Long): Response<BackEndResponse<List<EbStaffListCount>>>
   suspend fun deleteStaffStatuses(): Response<BackEndResponse<List<FmServiceInfo>>>
   suspend fun resetStaffStatus(): Response<BackEndResponse<List<DocumentCategory>>>
   suspend fun clearStaffStatuses(): Response<BackEndResponse<List<FmServiceInfo>>>

   suspend fun syncEmergencyBroadcasts(): Response<BackEndResponse<List<SystemData>>>
   suspend fun fetchCalnoLorList(): Response<BackEndResponse<List<AcUnitInfo>>>

   /**
    * submitElreRel returns a list of ElreRel, while createElreRel takes the same request type and
    * returns a single one.
    */
   suspend fun submitElreRel(
      request: ElreRelRequest
   ): Response<BackEndResponse<List<ElreRel>>>

   /**
    * terminateElreRel and cancelElreRelTermination share the ElreRelTerminationRequest body, but
    * only terminate returns the ElreRel.
    */
   suspend fun terminateElreRel(
      id: Long, request: ElreRelTerminationRequest
   ): Response<BackEndResponse<ElreRel>>

   suspend fun cancelElreRelTermination(
      id: Long, request: ElreRelTerminationRequest
   ): Response<BackEndResponse<Unit>>

   suspend fun getElreRelHistory(id: Long): Any?

   suspend fun checkElreRelDateTime(
      request: ElreRelDateTimeInfoRequest
   ): Response<BackEndResponse<List<ElreRelDateTimeInfo>>>

   suspend fun createElreRel(
      request: ElreRelRequest
   ): Response<BackEndResponse<ElreRel>>

   suspend fun loadAcExtensions(): Response<BackEndResponse<List<SystemData>>>
   /**
    * updateElreRelStatus and updateElreRelDateTime use the same request and reply types as
    * checkElreRelDateTime.
    */
   suspend fun updateElreRelStatus(
      request: ElreRelDateTimeInfoRequest
   ): Response<BackEndResponse<List<ElreRelDateTimeInfo>>>

   suspend fun updateElreRelDateTime(
      request: ElreRelDateTimeInfoRequest
   ): Response<BackEndResponse<List<ElreRelDateTimeInfo>>>

   fun observeAcExtensions(
      tag: ElreRelStatus
   ): Flow<PagingData<ElreRel>>

   /**
    * extensionId and status together decide which ElreRelInstance pages are loaded.
    */
   fun observeElreRelInstances(
      extensionId: Long, status: ElreRelInstanceStatus
   ): Flow<PagingData<ElreRelInstance>>

   /**
    * id is nullable, so the signature allows loading documents with no id given, while sortOrder
    * is always required.
    */
   fun observeDocuments(
      sortOrder: SortOrder, id: Long?
   ): Flow<PagingData<DocumentInfo>>

   /**
    * Paging needs a fresh PagingSource after each invalidation, so these three should be called as
    * factories, with one instance per load generation.
    */
   fun getCalnoLorPages(): PagingSource<Int, CalnoLorInfoDbEntity>

   fun getCalnoLorInfoPages(): PagingSource<Int, CalnoLorInfoDbEntity>

   fun getActiveCalnoLorPages(): PagingSource<Int, CalnoLorInfoDbEntity>

   /**
    * The remote mediator that fills the season parking cache of one tab from the backend.
    */
   @OptIn(androidx.paging.ExperimentalPagingApi::class)
   fun getCalnoLorMediator(tab: SpBookingTab): RemoteMediator<Int, CalnoLorInfoDbEntity>

   /**
    * eventType and sortBy are nullable while sortOrder is required, and the resulting pages hold
    * EbStaffStatusEntity rows.
    */
   fun observeStaffStatuses(
      officeCentreId: Long,
      broadcastId: Long,
      eventType: EbResponseType?,
      sortBy: String?,
      sortOrder: SortOrder
   ): Flow<PagingData<EbStaffStatusEntity>>

   /**
    * Returns a plain Flow of RtdbEmergencyBroadcast rather than PagingData, and app is nullable,
    * so a caller may pass no FirebaseApp.
    */
   fun observeRtdbEmergencyBroadcasts(
      organizationId: String, building: String, eventType: EbRtdbNode, app: FirebaseApp?
   ): Flow<RtdbEmergencyBroadcast>
}
