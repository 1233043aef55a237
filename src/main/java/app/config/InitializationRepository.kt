package app.config

import app.util.Releasable
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.config.model.InitializationResponse
import retrofit2.Response

interface InitializationRepository : Releasable {
    /**
     * officeId is optional; the raw response is returned (toResource makes a Resource of it).
     */
    suspend fun fetchInitialization(officeId: Long?): Response<BackEndResponse<InitializationResponse>>
    fun getInitializationResponse(): InitializationResponse
    fun clearCache()

    /* The other names that callers read the cached response and clear it by. */
    fun getConfig(): InitializationResponse = getInitializationResponse()
    fun getAppConfig(): InitializationResponse = getInitializationResponse()
    fun getInitialization(): InitializationResponse = getInitializationResponse()
    fun getPollingConfig(): InitializationResponse = getInitializationResponse()
    fun currentSettings(): InitializationResponse = getInitializationResponse()
    fun getSession(): InitializationResponse = getInitializationResponse()
    fun getCurrentAccount(): InitializationResponse = getInitializationResponse()
    fun getCurrentUser(): InitializationResponse = getInitializationResponse()
    fun load(): InitializationResponse = getInitializationResponse()
    val response: InitializationResponse get() = getInitializationResponse()
    fun clear() = clearCache()
    override fun release() = clearCache()
}
