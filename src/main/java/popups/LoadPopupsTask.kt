package popups

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.popup.model.PopupInfo
import com.jalletia.one.popup.viewmodel.PopupViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The launch popups' load that PopupLoadLambda starts: publishes the popups stored under cacheKey
 * as loading, fetches the landlord's popups, stores them under cacheKey and publishes the result,
 * as QuestionnaireCacheLoader does for one questionnaire.
 */
class LoadPopupsTask(
    private val landlordId: Long,
    private val liveData: MutableLiveData<Any?>,
    private val viewModel: PopupViewModel,
    private val cacheKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val result = liveData as MutableLiveData<Resource<List<PopupInfo>>>
        val mapType = PopupsMapTypeToken().type
        // An unreadable entry counts as no entry, so it never stops the fetch.
        val cached: Map<String, List<PopupInfo>>? = viewModel.preferences.getString(CACHE_NAME, null)?.let {
            try {
                Gson().fromJson<Map<String, List<PopupInfo>>>(it, mapType)
            } catch (e: Exception) {
                null
            }
        }
        result.value = Resource.loading(cached?.get(cacheKey))
        ResourceUtils.initializeResource(result, null) {
            val resource = viewModel.repository.fetchById(landlordId).toResource()
            viewModel.preferences.edit().putString(CACHE_NAME, Gson().toJson(mapOf(cacheKey to resource.data))).apply()
            result.value = resource
        }
    }

    private class PopupsMapTypeToken : TypeToken<Map<String, List<PopupInfo>>>()

    private companion object {
        const val CACHE_NAME = "getPopups"
    }
}
