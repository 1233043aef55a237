/*
 * Holds the table booking API service and the auth repository; constructing it only registers a
 * LazyInitializer with LazyFactory.
 */
package app.tablebooking.data

import app.tablebooking.api.TableBookingApiService
import auth.AuthRepository
import rx.LazyFactory

class TableBookingRepositoryImpl(
    private val tableBookingApiService: TableBookingApiService,
    private val authRepository: AuthRepository,
) : TableBookingRepository {

    init {
        LazyFactory.create(LazyInitializer(0))
    }
}
