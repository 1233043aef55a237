/*
 * Implements FacilityBookingRepository over the facility booking API and auth repository, holding
 * both plus a logger created at construction.
 */
package app.flow.lazy

import app.facility.api.FacilityBookingApi
import auth.AuthRepository
import domain.FacilityBookingRepository
import logging.createLogger

class BookingRepositoryImpl(
    private val facilityApiService: FacilityBookingApi,
    private val authRepository: AuthRepository,
) : FacilityBookingRepository {
    private val logger = createLogger {}
}
