package app.booking

import app.facility.api.FacilityBookingApi
import app.flags.OptionalFlag
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.facility.constants.BookingStatus

/*
 * The booking list request under the names FetchBookingsByStatusLambda uses; each is the value
 * BookingPagingSource2.load sends for the same query parameter.
 */

/** The booking list page: getBookings with tenantId as the office centre, merchantId as the user, tmId as the page. */
suspend fun FacilityBookingApi.fetchBookingsByStatus(
    tenantId: Long,
    merchantId: Long,
    bookingStatus: BookingStatus?,
    tmId: Long,
    size: Int,
    sort: String,
    sortProperty: String,
    shouldLogRequestAndResponse: Boolean?,
) = getBookings(
    officeCentreId = tenantId,
    userId = merchantId,
    bookingStatus = bookingStatus,
    page = tmId,
    pageSize = size.toLong(),
    sortProperties = sort,
    sortDirection = sortProperty,
    landlordFacility = shouldLogRequestAndResponse,
)

/** The office centre the booking list is read for. */
fun AuthRepository.getTenantId(): Long = getOfficeCentreId()

/** Bookings are sorted by their booked date. */
val BookingStatus.sortProperties: String get() = "bookedDate"

/** Past bookings newest first, the others oldest first. */
val BookingStatus.sortOrder: SortOrder
    get() = if (this == BookingStatus.PAST) SortOrder.DESCENDING else SortOrder.ASCENDING

/** The landlord-facility flag the booking requests send. */
val OptionalFlag.Defaults.shouldLogRequestAndResponse: Boolean? get() = fallback.getFlag()
