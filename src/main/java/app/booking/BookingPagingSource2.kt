/*
 * Loads pages of booking details for one booking status from the facility booking API for the
 * Paging library. load uses the key as a page number (1 when there is none), requests that page
 * sorted by booked date, and wraps the items in a page with keys for the pages before and after
 * it. Any exception becomes an error result. getRefreshKey picks the page to reload from the page
 * nearest the scroll anchor.
 */
package app.booking

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.facility.api.FacilityBookingApi
import app.util.executeSafely
import auth.AuthRepository
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.common.constants.SortOrder
import app.flags.OptionalFlag
import io.github.oshai.kotlinlogging.KotlinLogging

class BookingPagingSource2(
    internal val apiService: FacilityBookingApi,
    internal val authRepository: AuthRepository,
    internal val bookingStatus: BookingStatus
) : PagingSource<Long, BookingDetailsResponse>() {
    private val logger = KotlinLogging.logger {}

    /**
     * Returns null when there is no anchor or no page near it, so Paging reloads with a null key
     * and load starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Long, BookingDetailsResponse>): Long? {
        val anchorPosition = state.anchorPosition
        return anchorPosition?.let {
            val closestPage = state.closestPageToPosition(it)
            // The refresh key comes from the page nearest the anchor: its prevKey plus 1, or
            // failing that page 1, as only the first page has no prevKey.
            closestPage?.let { page -> page.prevKey?.plus(1) ?: 1L }
        }.also {
            logger.info { "getRefreshKey = $it" }
        }
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, BookingDetailsResponse> {
        val page = params.key ?: 1L // Default to 1 if the key is null
        logger.info { "load: page = $page" }
        logger.info { "load: params = $params" }
        return try {
            val response = executeSafely {
                // PAST bookings come newest first and all other statuses oldest first, both sorted
                // by bookedDate. The load size is sent as the page size.
                apiService.getBookings(
                    officeCentreId = authRepository.getOfficeCentreId(),
                    userId = authRepository.getUserId(),
                    bookingStatus = bookingStatus,
                    page = page,
                    pageSize = params.loadSize.toLong(),
                    sortProperties = "bookedDate",
                    sortDirection = if (bookingStatus == BookingStatus.PAST) SortOrder.DESCENDING.value else SortOrder.ASCENDING.value,
                    landlordFacility = OptionalFlag.fallback.getFlag()
                )
            }

            // A missing body, data or item list becomes an empty list, which then ends paging
            // through a null nextKey.
            val bookings = response?.body()?.data?.items ?: emptyList()
            // The key moves on by loadSize / 10 pages. For example, a load size of 30 from page 1
            // gives a next key of 4, and one of 10 gives 2.
            val nextKey = if (bookings.isEmpty()) null else page + params.loadSize / 10
            LoadResult.Page(
                data = bookings,
                prevKey = if (page == 1L) null else page - 1,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // An exception from the API call or the auth lookups is returned as an error result
            // rather than thrown, so Paging can show its error state.
            LoadResult.Error(e)
        }.also {
            logger.info { "load: LoadResult = $it" }
        }
    }
}
