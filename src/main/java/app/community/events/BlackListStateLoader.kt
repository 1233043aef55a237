/*
 * Shows a cached blacklist state for a user pair right away, then refreshes it from the repository
 * and caches the new value. load reads a JSON map from the view model's preferences and posts this
 * pair's entry as a loading Resource. Inside ResourceUtils.initializeResource it then fetches the
 * new value, merges it into that map, saves the map and posts the fetched Resource.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import app.diagnostics.PreferenceOwner.Names
import cache.cacheLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.community.viewmodel.CommunityViewModel

class BlackListStateLoader(
    val userId: Long,
    val otherUserId: Long,
    val viewModel: CommunityViewModel,
    val liveData: MutableLiveData<Resource<BlackListState>>,
) {
    // Preference key under which the blacklist states of this view model are cached
    private fun cacheKey() = "_#_${Names.qualifiedNameOf(viewModel)}_#_checkUserBlackListState"

    suspend fun load() {
        // Key for one pair in the cached map: userId 5 and otherUserId 9 give "5-9", which is a
        // separate entry from "9-5".
        val key = "${userId}-${otherUserId}"
        val cacheKey = cacheKey()
        val type = object : TypeToken<Map<String, BlackListState>>() {}.type
        cacheLogger.debug { "getObject[$cacheKey]: type = $type" }
        val json = viewModel.preferences.getString(cacheKey, null)
        // A missing preference and JSON that cannot be parsed both give null here, so the lookup
        // below finds no entry instead of throwing.
        val cachedValue: Map<String, BlackListState>? = if (json != null) {
            try {
                val cached = Gson().fromJson<Map<String, BlackListState>>(json, type)
                cacheLogger.debug { "getObject[$cacheKey]: object = $cached" }
                cached
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        val cachedData = cachedValue?.get(key)
        // Posted even when nothing is cached, as a loading Resource with null data.
        val cachedResource = Resource.loading(cachedData)
        liveData.value = cachedResource
        ResourceUtils.initializeResource(liveData, null) {
            val resource = viewModel.repository.fetchEventPage(userId, otherUserId).toResource()
            // If resource.data is null, that null is still stored for this pair, and the map plus
            // pair replaces any older entry under the same key.
            val data = resource.data
            val editor = viewModel.preferences.edit()
            // The current pair is added to the pairs already stored under this key.
            editor.putString(cacheKey(), Gson().toJson(cachedValue.orEmpty() + (key to data))).apply()
            editor.apply()
            liveData.value = resource
        }
    }
}
