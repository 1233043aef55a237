/*
 * Implements CheckInRepository over the facility booking API and auth repository; the constructor
 * is marked for javax.inject injection, and a logger is created with the instance.
 */
package app.flow.lazy

import app.facility.api.FacilityBookingApi
import auth.AuthRepository
import domain.CheckInRepository
import javax.inject.Inject
import logging.createLogger

class CheckInRepositoryImpl @Inject constructor(
    private val facilityApiService: FacilityBookingApi,
    private val authRepository: AuthRepository,
) : CheckInRepository {
    private val logger = createLogger {}
}
