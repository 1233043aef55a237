package app.flow.lazy

import app.auth.AuthRepository
import app.booking.DeviceRepository
import app.facility.api.FacilityBookingApi
import app.logging.LazyFactory

class SmartDeviceRepositoryImpl(
    val facilityApiService: FacilityBookingApi,
    val authRepository: AuthRepository
) : DeviceRepository {
    init {
        // Runs on every construction, and the created value is not kept.
        LazyFactory.create(CategoryItem(0))
    }
}
