/*
 * Exposes the booking API service and the auth repository as a DeviceRepository, and calls
 * LazyFactory.create with an empty block on construction.
 */
package app.flow.lazy

import auth.AuthRepository
import app.booking.DeviceRepository
import app.facility.api.FacilityBookingApi
import rx.LazyFactory

class SmartDeviceRepositoryImpl(
    val facilityApiService: FacilityBookingApi,
    val authRepository: AuthRepository
) : DeviceRepository {
    init {
        LazyFactory.create {}
    }
}
