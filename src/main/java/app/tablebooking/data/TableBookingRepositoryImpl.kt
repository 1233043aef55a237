package app.tablebooking.data

import api.TableBookingApiService
import auth.AuthRepository
import lazyload.LazyFactory
import repository.TableBookingRepository

class TableBookingRepositoryImpl(
    private val tableBookingApiService: TableBookingApiService,
    private val authRepository: AuthRepository,
) : TableBookingRepository {

    /**
     * Runs once per instance, at construction, before any repository method is called.
     */
    init {
        LazyFactory.create(LazyInitializer(0))
    }
}
