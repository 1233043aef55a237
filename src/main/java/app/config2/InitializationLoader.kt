/*
 * Loads the initialization response for a view model, first from a JSON map cached in its shared
 * preferences and then from the config repository. The cached entry for this loader's key is
 * posted as a refresh event and set as a loading resource. The block passed to initializeResource
 * fetches fresh data, writes it back to the same preference and sets the fetched resource as the
 * final value. The read key and the write key are built the same way, so they must stay identical.
 */
package app.config2

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner.Names as CacheKeys
import cache.cacheLogger
import app.events.RefreshEvent
import app.util.initializeResource
import app.util.toResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.config.model.InitializationResponse
import com.jalletia.one.config.viewmodel.ConfigViewModel

class InitializationLoader(
    private val viewModel: ConfigViewModel,
    private val key: String,
    private val result: MutableLiveData<Resource<InitializationResponse>>,
    private val pageId: Long?
) {

    suspend fun load() {
        // Cached responses are stored as a JSON map from key to response.
        val cacheKey = "_#_${CacheKeys.qualifiedNameOf(viewModel)}_#_initialize"
        // The TypeToken keeps the generic map type at runtime so Gson can deserialize the values
        // as InitializationResponse.
        val mapType =
            (object : TypeToken<Map<String, InitializationResponse>>() {}).type
        cacheLogger.debug { "getObject[$cacheKey]: type = $mapType" }
        val preferences: SharedPreferences = viewModel.preferences
        val json = preferences.getString(cacheKey, null)
        // A missing entry and unparsable JSON both give null, so a corrupt cache only means no
        // cached object instead of a failed load.
        val cachedMap: Map<*, *>? = if (json != null) {
            try {
                val map: Map<*, *>? = Gson().fromJson(json, mapType)
                cacheLogger.debug { "getObject[$cacheKey]: object = $map" }
                map
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        val cachedObject = cachedMap?.get(key) as InitializationResponse?
        viewModel.refreshTrigger.post(RefreshEvent(cachedObject, 1))
        result.value =
            Resource.loading(data = cachedObject)
        result.initializeResource(cachedObject) {
            val tempResult = viewModel.configRepository.fetchInitialization(pageId).toResource()
            val data = tempResult.data
            val saveKey = "_#_${CacheKeys.qualifiedNameOf(viewModel)}_#_initialize"
            // The fetched data, when present, replaces the stored map with this loader's key alone.
            if (data != null) {
                val map = mapOf(key to data)
                val editor = viewModel.preferences.edit()
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.putString(saveKey, Gson().toJson(map)).apply()
                editor.apply()
            }
            // Replaces the loading value with the fetched resource, whether it carries data or
            // not.
            result.value =
                tempResult
        }
    }
}
