package app.data.repository

import app.network.ApiService
import app.locker.LockerBridge
import auth.AuthRepository
import io.github.oshai.kotlinlogging.KotlinLogging

class AuthRepositoryImpl(
    val apiService: ApiService,
    val authRepository: AuthRepository
) : LockerBridge {

    /**
     * Created per instance, so each repository holds its own value.
     */
    private val lockerApi = KotlinLogging.logger {}

    /** Holds no cache, so there is nothing to clear. */
    override fun release() {}
}
