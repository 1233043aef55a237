package polls

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.polling.viewmodel.PollingViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * The launch polls' template load that TemplateLoadLambda starts: publishes the templates stored
 * under cacheKey as loading, fetches the templates of the type and triggers, stores them under
 * cacheKey (in the entry of requestTag) and publishes the result, as QuestionnaireCacheLoader does
 * for one questionnaire.
 */
class LoadTemplatesTask(
    private val landlordId: Long,
    private val liveData: MutableLiveData<Any?>,
    private val order: SortOrder,
    private val type: QuestionnaireTemplate.TemplateType,
    private val viewModel: PollingViewModel,
    private val requestTag: String,
    private val cacheKey: String,
    private val date: Date,
    private val triggers: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val result = liveData as MutableLiveData<Resource<List<QuestionnaireTemplate>>>
        viewModel.state.debug { "$requestTag: cacheKey = $cacheKey, date = $date" }
        val mapType = TemplatesMapTypeToken().type
        // An unreadable entry counts as no entry, so it never stops the fetch.
        val cached: Map<String, List<QuestionnaireTemplate>>? = viewModel.persistentCache.getString(requestTag, null)?.let {
            try {
                Gson().fromJson<Map<String, List<QuestionnaireTemplate>>>(it, mapType)
            } catch (e: Exception) {
                null
            }
        }
        result.value = Resource.loading(cached?.get(cacheKey))
        ResourceUtils.initializeResource(result, null) {
            val resource = viewModel.repository.loadTemplatePage(landlordId, type, triggers, order).toResource()
            viewModel.persistentCache.edit().putString(requestTag, Gson().toJson(mapOf(cacheKey to resource.data))).apply()
            result.value = resource
        }
    }

    private class TemplatesMapTypeToken : TypeToken<Map<String, List<QuestionnaireTemplate>>>()
}
