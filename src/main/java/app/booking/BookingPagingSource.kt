package app.booking

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.facility.api.FacilityBookingApi
import app.flags.OptionalFlag
import app.util.executeSafely
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.facility.constants.BookingStatus
import io.github.oshai.kotlinlogging.KotlinLogging
import com.jalletia.one.facility.model.BookingInstanceDetails

/**
 * Page-numbered paging source for bookings filtered by booking status and activity statuses
 *
 * @param apiService Booking API service
 * @param authRepository Authentication repository
 */
class BookingPagingSource(
    private val apiService: FacilityBookingApi,
    private val authRepository: AuthRepository,
    private val facilityId: Long,
    private val bookingStatus: BookingStatus,
    private val activityStatuses: List<ActivityStatus>
) : PagingSource<Long, BookingInstanceDetails>() {

    private val eventLog = KotlinLogging.logger {}

    override fun getRefreshKey(state: PagingState<Long, BookingInstanceDetails>): Long? {
        // Use the page closest to the anchor position, if any
        val anchorPosition = state.anchorPosition
        val closestPage = anchorPosition?.let { state.closestPageToPosition(it) }

        // Recovers the anchor page from its neighbour: prevKey 3 gives 4, and a page without a
        // prevKey is page 1. No anchor yields null, so loading restarts at page 1.
        val result = closestPage?.prevKey?.plus(1L) ?: closestPage?.let { 1L }

        eventLog.info { "refresh key=>$result" }

        return result
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, BookingInstanceDetails> {
        // params.key is the page number; null means the first page
        val page = params.key ?: 1L
        eventLog.info { "fetch bookings page=>$page" }
        eventLog.info { "fetch bookings params=>$params" }
        // Any exception, including from executeSafely, becomes LoadResult.Error instead of
        // propagating.
        val result: LoadResult<Long, BookingInstanceDetails> = try {
            val response = executeSafely {
                // Past bookings are sorted by bookedDate newest first; every other status is
                // oldest first.
                apiService.getBookingInstances(
                    authRepository.getOfficeCentreId(),
                    authRepository.getUserId(),
                    facilityId,
                    activityStatuses,
                    page,
                    params.loadSize.toLong(),
                    "bookedDate",
                    if (bookingStatus == BookingStatus.PAST) SortOrder.DESCENDING.value else SortOrder.ASCENDING.value,
                    OptionalFlag.fallback.getFlag()
                )
            }

            // A missing body or data counts as an empty page, which sets nextKey to null and ends
            // paging. With loadSize 30 on page 1, nextKey is 30 / 10 + 1 = 4.
            val items = response?.body()?.data?.items ?: emptyList()

            // Pages are counted in units of 10 items, so a larger load skips ahead accordingly
            LoadResult.Page(
                data = items,
                prevKey = if (page != 1L) page - 1L else null,
                nextKey = if (items.isEmpty()) null else params.loadSize / 10 + page
            )

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
        eventLog.info { "fetch bookings result=>$result" }
        return result
    }
}
