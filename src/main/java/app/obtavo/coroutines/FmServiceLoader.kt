/*
 * Loads the FmServiceInfo list through the repository's clearStaffStatuses call, showing a list
 * cached in shared preferences while it waits. The cached JSON is parsed and published as loading
 * data. Then, inside initializeResource, the result is fetched, any non-null data is written back
 * under the same key, and the result is posted. Both places must build the key identically or the
 * cache never round-trips.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import cache.cacheLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.common.cache.CacheLocation
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

internal class FmServiceLoader(
    private val liveData: MutableLiveData<Resource<List<FmServiceInfo>>>,
    private val viewModel: ObtaVoViewModel,
    private val key: String,
) {
    suspend fun load() {
        val location = CacheLocation.PERSISTENT_MEMORY
        // For example, namespace "ns" and key "fm" give "_#_ns_#_fm"; the write below builds the
        // same string.
        val cacheKey = "_#_" + viewModel.namespace + "_#_" + key
        val type = FmServiceListType().type
        cacheLogger.debug { "getObject[$cacheKey]: type = $type" }
        val json = viewModel.preferences.getString(cacheKey, null)
        // Cached list from shared preferences, or null when missing or unreadable
        val cached: List<FmServiceInfo>? = if (json != null) {
            try {
                val parsed = Gson().fromJson<List<FmServiceInfo>>(json, type)
                cacheLogger.debug { "getObject[$cacheKey]: object = $parsed" }
                parsed
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }

        liveData.value = Resource.loading(cached)

        initializeResource(liveData, null) {
            val response = viewModel.repository.clearStaffStatuses()
            val resource = response.toResource()
            val data = resource.data
            val putLocation = CacheLocation.PERSISTENT_MEMORY
            val putKey = "_#_" + viewModel.namespace + "_#_" + key
            val editor = viewModel.preferences.edit()
            // A null result leaves the previously cached list in place.
            if (data != null) editor.putString(putKey, Gson().toJson(data)).apply()
            editor.apply()
            liveData.value = resource
        }
    }

    /**
     * The subclass keeps the List element type available to Gson at runtime, which a plain List
     * class would lose to erasure.
     */
    private class FmServiceListType : TypeToken<List<FmServiceInfo>>()
}
