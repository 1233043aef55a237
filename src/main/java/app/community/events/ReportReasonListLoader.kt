/*
 * Loads the report reason list into resultLiveData. Any list cached for the current user is shown
 * first as the loading state's data, and the service result replaces it afterwards. The cache is a
 * Gson JSON map stored in preferences and keyed by user id.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner
import cache.cacheLogger
import app.util.ResourceUtils
import app.util.toResource
import com.google.gson.Gson
import com.jalletia.common.model.Resource
import com.jalletia.one.common.cache.CacheLocation
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.viewmodel.CommunityViewModel

suspend fun CommunityViewModel.reportReasonListLoader(resultLiveData: MutableLiveData<Resource<List<SystemData>>>) {
    val key = session.currentUserId().toString()
    val location = CacheLocation.PERSISTENT_MEMORY
    // This key must match saveKey below, or the saved map would never be read back.
    val cacheKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(this)}_#_fetchReportReasonListLiveData"
    val type = ReportReasonMapType().type
    cacheLogger.debug { "getObject[$cacheKey]: type = $type" }
    // Cached reasons are stored as a JSON map keyed by the current id
    val string = preferences.getString(cacheKey, null)
    // A missing or unparseable string gives null, so the loading state then carries no data.
    val cached: Map<String, List<SystemData>>? = if (string != null) {
        try {
            val obj = Gson().fromJson<Map<String, List<SystemData>>>(string, type)
            cacheLogger.debug { "getObject[$cacheKey]: object = $obj" }
            obj
        } catch (e: Exception) {
            cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
            null
        }
    } else {
        null
    }
    val value = cached?.get(key)
    resultLiveData.value = Resource.loading(value)
    ResourceUtils.createResourceFlow(resultLiveData, null) {
        val resource = service.fetchSubjectDetail().toResource()
        val data = resource.data
        val saveLocation = CacheLocation.PERSISTENT_MEMORY
        val saveKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(this)}_#_fetchReportReasonListLiveData"
        // The stored map holds only the current user's entry and replaces whatever was saved under
        // this key.
        val map = mapOf(key to data)
        val editor = preferences.edit()
        // A null result is not saved, so the previous cache survives a failed fetch.
        if (data != null) editor.putString(saveKey, Gson().toJson(map)).apply()
        editor.apply()
        resultLiveData.value = resource
    }
}
