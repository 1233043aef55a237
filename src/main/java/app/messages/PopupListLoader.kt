/*
 * Loads one category's popups, showing a cached copy first and then a fresh, filtered list. It
 * reads a JSON map of category to popups from the view model's preferences and posts that
 * category's entry as a loading resource. It then hands ResourceUtils.initializeResource a block
 * that fetches by timestamp through the repository. That block keeps only popups whose event() is
 * false, saves them under the same preference key, and posts the result to resultHolder.
 */
package app.messages

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner
import cache.cacheLogger
import app.util.ResourceUtils
import app.util.toResource
import com.google.gson.Gson
import com.jalletia.common.model.Resource
import com.jalletia.one.common.cache.CacheLocation
import com.jalletia.one.popup.model.PopupInfo
import com.jalletia.one.popup.viewmodel.PopupViewModel
import kotlinx.coroutines.CoroutineScope

class PopupListLoader(
    val timestamp: Long,
    val resultHolder: MutableLiveData<Resource<List<PopupInfo>>>,
    val viewModel: PopupViewModel,
    val category: String
) : suspend (CoroutineScope) -> Unit {

    /** As a coroutine body (PopupLoadLambda launches it): the load. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val location = CacheLocation.PERSISTENT_MEMORY
        // Must match the key written inside the fetch block; both derive from
        // PreferenceOwner.Names.qualifiedNameOf(viewModel).
        val key = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_getPopupList"
        val type = PopupListTypeToken().type
        cacheLogger.debug { "getObject[$key]: type = $type" }
        val json = viewModel.preferences.getString(key, null)
        // A missing key or unparsable JSON yields null, which is logged, so loading still goes on
        // with no cached list.
        val cached: Map<String, List<PopupInfo>>? = if (json != null) {
            try {
                val parsed: Map<String, List<PopupInfo>>? = Gson().fromJson(json, type)
                cacheLogger.debug { "getObject[$key]: object = $parsed" }
                parsed
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$key]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        // Other categories in the cached map are ignored, and a null map or absent category gives
        // a null list.
        val list: List<PopupInfo>? = cached?.get(category)
        viewModel.logger.debug { "getPopupList: cached = $list" }
        // Publish the cached popups while the fresh list is fetched.
        resultHolder.postValue(Resource.loading(list))
        ResourceUtils.initializeResource(
            resultHolder,
            null,
            {
                val resource = viewModel.repository.fetchById(timestamp).toResource()
                viewModel.logger.debug { "getPopupList: response = $resource" }
                val data = resource.data
                viewModel.logger.debug { "getPopupList: data = $data" }
                val popups = when (false) {
                    true -> data?.filter { popup -> popup.event() == true }
                    // Only popups whose event() is exactly false are kept, so a null event() is
                    // dropped as well.
                    false -> data?.filter { popup -> popup.event() == false }
                }
                viewModel.logger.debug { "getPopupList: filtered = $popups" }
                // Keeps the fetched resource's status and message and swaps in the filtered list,
                // which stays null when data is null.
                val filtered = resource.copy(data = popups)
                viewModel.logger.debug { "getPopupList: result = $filtered" }
                val location = CacheLocation.PERSISTENT_MEMORY
                val key = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_getPopupList"
                val editor = viewModel.preferences.edit()
                // The stored map holds only this category, replacing any other categories saved
                // under the key.
                editor.putString(key, Gson().toJson(mapOf(category to popups))).apply()
                editor.apply()
                resultHolder.postValue(filtered)
            }
        )
    }
}
