/*
 * Loads questionnaire templates for one category in two phases on a single LiveData. load reads a
 * JSON map from the view model's persistent cache and posts the cached list as a loading state. It
 * then runs TemplateFetcher.fetch through initializeResource, which asks the repository for
 * templates, keeps only the answerable ones that fall within their dates, stores that list under
 * the same cache key and posts it. Each write replaces the whole stored map with a single-category
 * entry, so other categories cached under that key are dropped.
 */
package app.functions

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner.Names as CacheNames
import cache.cacheLogger
import app.util.initializeResource
import app.util.toResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.common.cache.CacheLocation
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.polling.viewmodel.PollingViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * Loads templates from cache and initializes resource from network.
 */

class TemplateLoader(
    private val postId: Long,
    private val liveData: MutableLiveData<Resource<List<QuestionnaireTemplate>?>>,
    private val sortOrder: SortOrder,
    private val templateType: QuestionnaireTemplate.TemplateType,
    private val viewModel: PollingViewModel,
    private val cacheSuffix: String,
    private val categoryKey: String,
    private val date: Date,
    private val tags: List<String>
) : suspend (CoroutineScope) -> Unit {

    /** As a coroutine body (TemplateLoadLambda launches it): the load. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * The anonymous subclass keeps the generic Map<String, List<QuestionnaireTemplate>> type at
     * runtime, so Gson can rebuild the nested lists despite type erasure.
     */
    private class TemplateMapTypeToken : TypeToken<Map<String, List<QuestionnaireTemplate>>>()

    suspend fun load() {
        // Templates are cached in persistent memory.
        val location = CacheLocation.PERSISTENT_MEMORY
        // The key is "_#_", the view model's qualified name, "_#_" and then cacheSuffix; fetch
        // builds the same string, so the two must change together.
        val key = "_#_" + CacheNames.qualifiedNameOf(viewModel) + "_#_" + cacheSuffix
        val type = TemplateMapTypeToken().type
        val logger = cacheLogger

        logger.info { "getObject[$key]: type = $type" }
        val json = viewModel.persistentCache.getString(key, null)
        // A missing key gives null, and malformed JSON is logged and also gives null, so a bad
        // cache entry never stops the network load.
        val storedData: Map<String, List<QuestionnaireTemplate>>? = if (json != null) {
            try {
                val parsed: Map<String, List<QuestionnaireTemplate>>? = Gson().fromJson(json, type)
                logger.info { "getObject[$key]: object = $parsed" }
                parsed
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$key]: error = ${e.message}" }
                null
            }
        } else {
            null
        }

        // This is null when nothing is cached or the category is absent; the loading resource then
        // carries null data.
        val cachedData = storedData?.get(categoryKey)
        viewModel.state.info(CachedTemplatesLog(cachedData, 0))
        val resource = Resource.loading(cachedData)
        liveData.postValue(resource)

        val fetch = TemplateFetcher(
            postId,
            liveData,
            sortOrder,
            templateType,
            viewModel,
            cacheSuffix,
            categoryKey,
            date,
            tags
        )
        // fetch starts only after the cached list is posted, so observers see the cached templates
        // before the network result.
        initializeResource(liveData, null, fetch::fetch)
    }

    class TemplateFetcher(
        private val postId: Long,
        private val liveData: MutableLiveData<Resource<List<QuestionnaireTemplate>?>>,
        private val sortOrder: SortOrder,
        private val templateType: QuestionnaireTemplate.TemplateType,
        private val viewModel: PollingViewModel,
        private val cacheSuffix: String,
        private val categoryKey: String,
        private val date: Date,
        private val tags: List<String>
    ) {

        suspend fun fetch() {
            val repo = viewModel.repository
            // date is not sent to the repository; the date filter is applied locally below.
            val response = repo.fetchTemplates(postId, templateType, tags, sortOrder)
            val result = response.toResource()
            val state = viewModel.state

            val allTemplates = result.data

            // When the response has no data, filtering is skipped and null passes through to the
            // cache and to the posted resource.
            val finalList = if (allTemplates != null) {
                state.info(FetchedTemplatesLog(allTemplates, 0))
                val answerableTemplates = allTemplates
                    .filter {
                        // Comparing with true drops templates whose isAnswerable is false or null.
                        it.isAnswerable == true
                    }
                state.info(AnswerableTemplatesLog(answerableTemplates, 0))

                // Only templates for which isWithinStartAndEndDates returns true for the date
                // given at construction are kept.
                val datedTemplates = answerableTemplates
                    .filter { template ->
                        template.isWithinStartAndEndDates(date)
                    }
                state.info(DatedTemplatesLog(0, date, datedTemplates))
                datedTemplates
            } else {
                null
            }
            state.info(FinalTemplatesLog(finalList, 0))

            // Templates are cached in persistent memory.
            val location = CacheLocation.PERSISTENT_MEMORY
            val cacheKey = "_#_" + CacheNames.qualifiedNameOf(viewModel) + "_#_" + cacheSuffix
            // The map holds only this category, matching the shape that load reads back with
            // get(categoryKey).
            val inputMap = mapOf(
                categoryKey to finalList
            )

            val editor = viewModel.persistentCache.edit()
            editor.putString(cacheKey, Gson().toJson(inputMap)).apply()
            editor.apply()

            // copy keeps the response's other properties and replaces only data, so observers get
            // the filtered list, not every fetched template.
            val newResource = result.copy(data = finalList)
            liveData.postValue(newResource)
        }
    }
}
