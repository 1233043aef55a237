package app.community.events

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner
import cache.cacheLogger
import app.util.ResourceUtils
import app.util.toResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.viewmodel.CommunityViewModel

/**
 * Loads marketplace settings from SharedPreferences cache and then the network, updating
 * [liveData] at each stage.
 *
 * Two-step load:
 *   1. Read from SharedPreferences and emit to liveData as loading
 *   2. Fetch from service, persist to SharedPreferences, and emit to liveData
 */
class LoadSettingsCoroutine(
    val viewModel: CommunityViewModel,
    val communityId: Long?,
    val liveData: MutableLiveData<Resource<MarketplaceSettings?>>,
) {
    suspend fun run() {
        // 1. Read the cached settings map and pick the entry for this community
        val cacheKey = "_#_" + PreferenceOwner.Names.qualifiedNameOf(viewModel) + "_#_" +
            "fetchMarketplaceSettingsLiveData"
        // The TypeToken keeps the generic Map type so Gson builds MarketplaceSettings values
        // instead of untyped maps.
        val type = object : TypeToken<Map<String, MarketplaceSettings>>() {}.type
        cacheLogger.debug { "getObject[$cacheKey]: type = $type" }
        val json = viewModel.preferences.getString(cacheKey, null)
        // Absent or unparseable JSON yields null; a parse error is logged, not thrown, so the
        // network step still runs.
        val cachedMap: Map<String, MarketplaceSettings>? = if (json != null) {
            try {
                Gson().fromJson<Map<String, MarketplaceSettings>>(json, type).also {
                    cacheLogger.debug { "getObject[$cacheKey]: object = $it" }
                }
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        // A null communityId looks up the key "null", the same string used when writing.
        val cached = cachedMap?.get(communityId.toString())

        // 2. Emit cached value immediately so UI updates while network fetches
        val cachedResource = Resource.loading(cached)
        liveData.postValue(cachedResource)

        // 3. Fetch from service and update cache + liveData on completion
        ResourceUtils.initializeResource(liveData, null) {
            val resource = viewModel.service.fetchLatestChat(communityId).toResource()
            val data = resource.data
            // Must equal cacheKey, or the next read finds nothing for this community.
            val settingsKey = "_#_" + PreferenceOwner.Names.qualifiedNameOf(viewModel) + "_#_" +
                "fetchMarketplaceSettingsLiveData"
            // The stored map holds only this community's entry, replacing whatever was saved
            // before.
            val settingsMap = mapOf(communityId.toString() to data)
            val editor = viewModel.preferences.edit()
            editor.putString(settingsKey, Gson().toJson(settingsMap)).apply()
            editor.apply()
            liveData.postValue(resource)
        }
    }
}
