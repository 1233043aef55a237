package app.config

import app.util.Releasable
import com.jalletia.common.model.Resource
import com.jalletia.one.config.model.InitializationResponse

interface InitializationRepository : Releasable {
    /**
     * officeId is optional, and the returned Resource may wrap a null response.
     */
    suspend fun fetchInitialization(officeId: Long?): Resource<InitializationResponse?>
    fun getInitializationResponse(): InitializationResponse
}
