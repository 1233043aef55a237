package app.flow.lazy

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.facility.api.FacilityBookingApi
import auth.AuthRepository
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.constants.SmartDeviceActions
import com.jalletia.one.facility.model.BookingCreditCriteria
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.facility.model.CheckInRequest
import com.jalletia.one.facility.model.SmartDeviceAction
import com.jalletia.one.facility.model.SmartDeviceCommand
import com.jalletia.one.facility.model.SmartDeviceInfo
import com.jalletia.one.facility.model.SmartDeviceListInfo
import com.jalletia.one.facility.model.TimeSlotCriteria
import config.ApiFlags
import app.util.DispatcherProvider
import app.booking.BookingRepository
import app.event.paging.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lifecycle.ViewModelScope
import logging.createLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every request is scoped by the account and facility read from authRepository at call time.
 * ApiFlags.flag is also read on each call, so changes apply from the next request.
 */
class FacilityRepositoryImpl @Inject constructor(
    private val facilityApiService: FacilityBookingApi,
    private val eventRepository: EventRepository,
    private val authRepository: AuthRepository,
    private val dispatchers: DispatcherProvider,
) : BookingRepository {

    /**
     * Logger shared with DeviceFlowProducer's listener for device traces.
     */
    val deviceListeners = createLogger {}

    override suspend fun getBookingDetails(id: Long) =
        facilityApiService.getBookingDetails(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            bookingId = id,
            flag = ApiFlags.flag.get()
        )

    /**
     * maxSize must be at least pageSize + 2 * prefetchDistance, which here is 10 + 2*10 = 30. At
     * 50, up to five pages are kept before older ones are dropped. With placeholders disabled,
     * only loaded items are counted.
     */
    override fun getBookingsFlow(
        bookingStatus: BookingStatus,
    ): Flow<PagingData<BookingDetailsResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                maxSize = 50,
                enablePlaceholders = false
            ),
            pagingSourceFactory = PairedBookingFactory(this, bookingStatus)
        ).flow

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is. The formatter is built per
     * call because SimpleDateFormat is not thread-safe. The device's default time zone decides
     * which day is sent.
     */
    override suspend fun getBookingsByDate(date: Date) =
        facilityApiService.getBookingsByDate(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            date = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date),
            flag = ApiFlags.flag.get()
        )

    override suspend fun getBookingStatus(id: Long) =
        facilityApiService.getBookingStatus(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            bookingId = id,
            flag = ApiFlags.flag.get()
        )

    override suspend fun updateBooking(id: Long, request: BookingDetailsRequest) =
        facilityApiService.updateBooking(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            bookingId = id,
            request = request,
            flag = ApiFlags.flag.get()
        )

    override suspend fun confirmCancellation(id: Long, request: CancellationRequest) =
        facilityApiService.confirmCancellation(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            bookingId = id,
            request = request,
            flag = ApiFlags.flag.get()
        )

    /**
     * Unlike the other booking calls, this sends no facilityId, so only the account and booking
     * identify it.
     */
    override suspend fun cancelBooking(id: Long) =
        facilityApiService.cancelBooking(
            accountId = authRepository.accountId,
            bookingId = id,
            flag = ApiFlags.flag.get()
        )

    override suspend fun createBooking(request: BookingDetailsRequest) =
        facilityApiService.createBooking(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            bookingDetailsRequest = request,
            flag = ApiFlags.flag.get()
        )

    override suspend fun requestCancellation(id: Long, request: CancellationRequest) =
        facilityApiService.requestCancellation(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            bookingId = id,
            request = request,
            flag = ApiFlags.flag.get()
        )

    override suspend fun getBookingById(id: Long) =
        facilityApiService.getBookingById(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            bookingId = id,
            flag = ApiFlags.flag.get()
        )

    /**
     * Same paging limits as getBookingsFlow: at most 50 instances held, in pages of 10.
     */
    override fun getBookingInstances(
        bookingId: Long,
        bookingStatus: BookingStatus,
    ): Flow<PagingData<BookingInstanceDetails>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                maxSize = 50,
                enablePlaceholders = false
            ),
            pagingSourceFactory = UpcomingActivitiesFactory(
                this,
                bookingId,
                bookingStatus
            )
        ).flow

    override suspend fun checkIn(request: CheckInRequest) =
        facilityApiService.checkIn(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            request = request,
            flag = ApiFlags.flag.get()
        )

    override suspend fun checkAvailability(request: BookingDetailsRequest) =
        facilityApiService.checkAvailability(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            request = request,
            flag = ApiFlags.flag.get()
        )

    override suspend fun getCreditBalance(criteria: BookingCreditCriteria) =
        facilityApiService.getCreditBalance(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            bookingCriteria = criteria,
            flag = ApiFlags.flag.get()
        )

    /**
     * Arguments are positional. The four nulls fill optional parameters, and results are sorted by
     * position, then facilityName, ascending.
     */
    override suspend fun getTimeSlots(criteria: TimeSlotCriteria) =
        facilityApiService.getTimeSlots(
            authRepository.accountId,
            authRepository.facilityId,
            criteria,
            null,
            null,
            null,
            null,
            "position,facilityName",
            "ASC",
            ApiFlags.flag.get()
        )

    override suspend fun getCredits() =
        facilityApiService.getCredits(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            flag = ApiFlags.flag.get()
        )

    override suspend fun getAccountSummary() =
        facilityApiService.getAccountSummary(
            accountId = authRepository.accountId,
            facilityId = authRepository.facilityId,
            flag = ApiFlags.flag.get()
        )

    /**
     * Smart device calls are scoped by facility only, with no accountId sent.
     */
    override suspend fun sendSmartDeviceCommand(command: SmartDeviceCommand) =
        facilityApiService.sendSmartDeviceCommand(
            facilityId = authRepository.facilityId,
            command = command,
            flag = ApiFlags.flag.get()
        )

    override suspend fun sendSmartDeviceAction(action: SmartDeviceAction) =
        facilityApiService.sendSmartDeviceAction(
            facilityId = authRepository.facilityId,
            action = action,
            flag = ApiFlags.flag.get()
        )

    /**
     * Returns at once holding Init. A single REFRESH action is sent in the background, and its
     * result replaces Init. The value is never refreshed again, and it stays Init if job or scope
     * is cancelled first.
     */
    override fun observeQrStatus(
        deviceId: String,
        scope: ViewModelScope,
        job: Job,
    ): MutableStateFlow<SmartDeviceInfo?> {
        deviceListeners.debug { deviceId }
        val action = SmartDeviceAction(
            smartDeviceIdentifier = deviceId,
            action = SmartDeviceActions.REFRESH.action
        )
        return MutableStateFlow<SmartDeviceInfo?>(SmartDeviceInfo.Init).apply {
            // Adding job to the context makes it the coroutine's parent, so cancelling job alone
            // stops the request.
            scope.launch(dispatchers.io + job) {
                value = SmartDeviceInfo.Item(sendSmartDeviceAction(action))
            }
        }
    }

    /**
     * Same pattern as observeQrStatus: Init first, then one fetch of the device list, with id
     * passed as bookingCode.
     */
    override fun observeSmartDeviceList(
        id: Long,
        scope: ViewModelScope,
        job: Job,
    ): MutableStateFlow<SmartDeviceListInfo?> {
        deviceListeners.debug { id }
        val flow = MutableStateFlow<SmartDeviceListInfo?>(SmartDeviceListInfo.Init)
        scope.launch(dispatchers.io + job) {
            flow.value = SmartDeviceListInfo.Items(
                facilityApiService.getSmartDeviceDetailsList(
                    facilityId = authRepository.facilityId,
                    bookingCode = id
                )
            )
        }
        return flow
    }
}
