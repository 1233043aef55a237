/*
 * Wraps one call to fetchBookingsByStatus, taking the API service, credentials and booking status
 * from the given paging source and the page size from the load params.
 */
package app.booking

import androidx.paging.PagingSource
import app.flags.OptionalFlag

class FetchBookingsByStatusLambda(
    private val pagingSource: BookingPagingSource2,
    private val bookingId: Long,
    private val params: PagingSource.LoadParams<Long>
) {

    /**
     * with(pagingSource) resolves apiService, authRepository and bookingStatus against the paging
     * source, and the API call's result is returned as is.
     */
    suspend operator fun invoke() = with(pagingSource) {
        apiService.fetchBookingsByStatus(
            tenantId = authRepository.getTenantId(),
            merchantId = authRepository.getUserId(),
            bookingStatus = bookingStatus,
            tmId = bookingId,
            size = params.loadSize,
            sort = bookingStatus.sortProperties,
            sortProperty = bookingStatus.sortOrder.value,
            shouldLogRequestAndResponse = OptionalFlag.shouldLogRequestAndResponse
        )
    }
}
