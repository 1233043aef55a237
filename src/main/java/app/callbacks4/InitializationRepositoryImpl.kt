/*
 * Fetches initialization data from the backend, keeps it in memory and stores it as JSON in
 * SharedPreferences, so it can be served again later. fetchInitialization calls the service. When
 * the response succeeds and carries data, it stores that data, caches it, and passes the office
 * centre id and UUID to authRepository. getInitializationResponse tries the in-memory cache first,
 * then the stored JSON, then a default instance, and caches whichever it ends with. clearCache
 * removes both copies, so the next read returns defaults until another fetch succeeds. Each step
 * also sends a log message to observers.
 */
package app.callbacks4

import android.content.SharedPreferences
import app.auth2.InitializationService
import app.util.DispatcherProvider
import auth.AuthRepository
import com.google.gson.Gson
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.config.model.InitializationResponse
import com.jalletia.one.facility.viewmodel.LazyLogMessage
import com.jalletia.one.facility.viewmodel.ValueLogSupplier
import com.jalletia.one.facility.viewmodel.ViewModelLogSupplier
import com.jalletia.one.view.activity.LoginDataLogMessage
import com.jalletia.one.view.fragment.FragmentAction
import com.jalletia.one.view.fragment.UnitFunction
import rx.LazyFactory
import kotlin.jvm.internal.Ref
import app.lambdas.DebugMessageSupplier
import app.lambdas.MessageSupplier
import app.lambdas.WorkerFlowLog
import app.lambdas.ReplenishLog
import app.lambdas.UiMessageSupplier
import app.lambdas.WorkerInitLog
import retrofit2.Response

class InitializationRepositoryImpl(
    private val apiService: InitializationService,
    private val authRepository: AuthRepository,
    private val preferences: SharedPreferences,
    private val dispatchers: DispatcherProvider
) : app.config.InitializationRepository {
    private val observers = LazyFactory.of(UnitFunction(1))
    /**
     * In-memory copy of the last fetched or restored data. Null means getInitializationResponse
     * must rebuild it from preferences. It is a public mutable field, so code outside this class
     * can also replace it.
     */
    @JvmField var cachedResponse: InitializationResponse? = null
    
    override suspend fun fetchInitialization(officeCentreId: Long?): Response<BackEndResponse<InitializationResponse>> {
        observers.send(ValueLogSupplier(officeCentreId, 3))
    
        observers.send(FragmentAction(this, 2))
        
        // The response is returned unchanged in every case, so callers still see failed status
        // codes and bodies.
        val response = apiService.initialize(officeCentreId)
        // The cache is written only if the call succeeded, the body is present and its data is
        // non-null. Otherwise the previous cache and stored JSON stay as they were.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val initData = body.data
                if (initData != null) {
                    observers.send(DebugMessageSupplier(initData, 1))
    
                    val initDataJson = Gson().toJson(initData)
                    observers.send(MessageSupplier(initDataJson, 3))
    
                    val editor = preferences.edit()
                    // apply writes in the background, but cachedResponse is set right after, so
                    // reads in this process get the new data without waiting for the disk.
                    editor.putString("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX0lOSVRfREFUQQ", initDataJson)
                    editor.apply()
                    cachedResponse = initData
    
                    observers.send(WorkerInitLog(this, 1))
    
                    // Save office centre id
                    initData.currentOfficeCentreId?.let { id ->
                        authRepository.setOfficeCentreId(id.toLong())
                    }
                    // Save office centre UUID
                    initData.currentOfficeCentreUuid?.let { uuid ->
                        authRepository.setOfficeCentreUuid(uuid)
                    }
                }
            }
        }
        return response
    }
    
    override fun getInitializationResponse(): InitializationResponse {
        var initData = cachedResponse
        
        observers.send(LoginDataLogMessage(initData?.addOnStates, 2))
    
        observers.send(WorkerFlowLog(initData?.permissionStates, 3))
    
        if (initData == null) {
            // getString returns null when nothing was stored. Gson's fromJson returns null for a
            // null string, so that path reaches the default below without throwing.
            val initDataJson = preferences.getString("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX0lOSVRfREFUQQ", null)
            try {
                initData = Gson().fromJson(
                    initDataJson,
                    InitializationResponse::class.java
                )
            } catch (e: Exception) {
                // Stored JSON that cannot be parsed is logged and left as null, so the default
                // takes over instead of the exception reaching the caller.
                observers.sendError(e, ReplenishLog(3))
            }
            // Fall back to defaults when nothing usable is cached
            if (initData == null) initData = InitializationResponse(false, -1, 5, 0, null)
    
            observers.send(ViewModelLogSupplier(initData.addOnStates, 1))
    
            observers.send(UiMessageSupplier(initData.permissionStates, 3))
            
            cachedResponse = initData
        }
        
        val initDataRef = Ref.ObjectRef<InitializationResponse>()
        initDataRef.element = initData
        observers.send(LazyLogMessage(initDataRef, 4))
        
        return initData
    }
    
    override fun clearCache() {
        observers.send(KindedStringSupplier(0))
        
        // Both copies must be removed. Clearing only the field would let the next read restore the
        // old data from preferences.
        cachedResponse = null
        val editor = preferences.edit()
        editor.remove("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX0lOSVRfREFUQQ")
        editor.apply()
    }
}
