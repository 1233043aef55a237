/*
 * Restores a cached initialization response for the given language tag from the view model's
 * preferences and publishes it as a loading state. It then hands initializeResource a block that
 * fetches a fresh response, stores it and publishes the result. The preference key combines the
 * owner key and the function name. The stored JSON is a map from language tag to response. The
 * cached value is posted before the fetch block is handed over, so observers get stored data
 * first.
 */
package app.config2

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.google.gson.Gson
import com.jalletia.common.model.Resource
import com.jalletia.one.config.model.InitializationResponse
import com.jalletia.one.config.viewmodel.ConfigViewModel
import preferences.PreferenceManager
import preferences.PreferenceManagerLogger

suspend fun ConfigViewModel.initialize(
    initializationLiveData: MutableLiveData<Resource<InitializationResponse?>>,
    timeOut: Long?,
    languageTag: String
) {
    val functionName = "initialize"
    val logger = PreferenceManagerLogger
    // The save step below builds this same key, so both must keep the same format or a written
    // cache will never be read back.
    val key = "_#_" + PreferenceManager.ownerKey(this) + "_#_" + functionName
    val objectType = InitializationMapType().getType()
    logger.log { "getObject[$key]: type = $objectType" }
    val jsonString = preferences.getString(key, null)
    val objects = if (jsonString != null) {
        // Unparseable stored JSON is logged and treated as no cache rather than failing
        // initialization.
        try {
            Gson().fromJson<Map<String, InitializationResponse?>>(jsonString, objectType)
                .also { objects ->
                    logger.log { "getObject[$key]: object = $objects" }
                }
        } catch (error: Exception) {
            logger.logError(error) { "getObject[$key]: error = ${error.message}" }
            null
        }
    } else {
        null
    }
    // A missing key, a failed parse or an absent tag all give null here, so loading is posted with
    // no data.
    val storedInitialization = objects?.get(languageTag)
    logger.log { storedInitialization }
    initializationLiveData.run {
        value = Resource.loading(storedInitialization)
        initializeResource(initializationLiveData, storedInitialization) {
            val initializationResponse = repository.fetchInitialization(timeOut)
            val initializationResource = initializationResponse.toResource()
            val language = initializationResource.data
            val saveKey = "_#_" + PreferenceManager.ownerKey(this@initialize) + "_#_" + functionName
            val editor = preferences.edit()
            // The written JSON maps the current language tag to the fetched data, matching the map
            // type parsed above.
            editor.putString(saveKey, Gson().toJson(mapOf(languageTag to language))).apply()
            editor.apply()
            // The fetched resource, success or error, replaces the loading value posted earlier.
            initializationLiveData.value = initializationResource
        }
    }
}
