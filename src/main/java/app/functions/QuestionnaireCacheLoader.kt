/*
 * Shows a cached questionnaire while a fresh one loads. load reads a JSON map from
 * viewModel.persistentCache under a key built from the view model's qualified name. It posts the
 * entry for questionnaireId as loading data, then fetches questionnaires for the time range. The
 * result is written back under the same key before it is posted.
 */
package app.functions

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceClearer
import app.diagnostics.PreferenceOwner
import app.util.ResourceUtils
import app.util.toResource
import auth.coroutines.TypeStringHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.viewmodel.PollingViewModel
import strings.KeyBuilder
import strings.KeyBuilder as MessageJoiner

/**
 * Publishes the persisted questionnaire as loading, then fetches it, stores it
 * in the persistent cache and publishes the result.
 */
class QuestionnaireCacheLoader(
    private val startTime: Long,
    private val endTime: Long,
    private val liveData: MutableLiveData<Resource<Questionnaire>>,
    private val viewModel: PollingViewModel,
    private val forceRefresh: Boolean?,
    private val questionnaireId: String
) {

    suspend fun load() {
        // The key wraps the qualified name in "_#_" markers and appends "getQuestionnaire". The
        // write below builds the identical string, so the saved map lands where this read looks.
        val key = (KeyBuilder.build("_#_", PreferenceOwner.Names.qualifiedNameOf(viewModel), "_#_") + "getQuestionnaire")
        val type = QuestionnaireMapTypeToken().type
        PreferenceClearer.logger.debug { TypeStringHelper.concatType("getObject[", key, "]: type = ", type) }
        // A missing key gives null. Malformed JSON is logged and also gives null, so loading goes
        // on with no cached data.
        val cachedMap: Map<String, Questionnaire>? =
            viewModel.persistentCache.getString(key, null)?.let { jsonStr ->
                try {
                    (Gson().fromJson(jsonStr, type) as Map<String, Questionnaire>)
                        .also { PreferenceClearer.logger.debug { "getObject[$key]: object = $it" } }
                } catch (e: Exception) {
                    PreferenceClearer.logger.error(e) { MessageJoiner.join("getObject[", key, "]: error = ", e.message) }
                    null
                }
            }
        val memCached = cachedMap?.get(questionnaireId)
        viewModel.state.debug(LogMessageSupplier(memCached, 0))
        liveData.postValue(Resource.loading(memCached))
        ResourceUtils.initializeResource(liveData, null) {
            val rawResponse = viewModel.repository.fetchQuestionnaires(startTime, endTime, forceRefresh)
            val resource = rawResponse.toResource()
            val cacheData = resource.data
            val cacheKey = (KeyBuilder.build("_#_", PreferenceOwner.Names.qualifiedNameOf(viewModel), "_#_") + "getQuestionnaire")
            // The saved map holds only this questionnaireId, so each write replaces any entries
            // stored for other ids under the key.
            val cacheMap = mapOf(questionnaireId to cacheData)
            viewModel.persistentCache.edit().also { editor ->
                editor.putString(cacheKey, Gson().toJson(cacheMap)).apply()
                editor.apply()
            }
            liveData.postValue(resource)
        }
    }

    /**
     * Subclassing keeps the generic Map type at runtime, so Gson builds Questionnaire values
     * rather than untyped maps.
     */
    private class QuestionnaireMapTypeToken : TypeToken<Map<String, Questionnaire>>()
}
