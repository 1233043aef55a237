/*
 * Implements ProfileRepository over the facility booking API and auth repository, holding both
 * plus a logger created at construction.
 */
package app.flow.lazy

import app.facility.api.FacilityBookingApi
import auth.AuthRepository
import domain.ProfileRepository
import logging.createLogger

class ProfileRepositoryImpl(
    private val facilityApiService: FacilityBookingApi,
    private val authRepository: AuthRepository,
) : ProfileRepository {
    private val logger = createLogger {}

}
