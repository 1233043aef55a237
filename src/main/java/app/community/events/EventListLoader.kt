/*
 * Loads one community's event list into the given LiveData. It first shows any list cached in the
 * view model's preferences as loading data, then fetches a fresh sorted list from the community
 * service. The cache is a JSON map from community id to event list, stored under a key built from
 * the view model's qualified name. After each fetch the map is rewritten and the new resource is
 * posted.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.diagnostics.PreferenceOwner
import cache.cacheLogger
import app.util.initializeResource
import app.util.toResource

class EventListLoader(
        private val communityId: Long,
        private val liveData : MutableLiveData<Resource<List<EventInfo>>>,
        private val sortOrder: SortOrder,
        private val sorting: EventSorting,
        private val viewModel: CommunityViewModel
) {
    suspend fun load() {
        // The same key is rebuilt when storing, and both must match or the cache is never read
        // back.
        val cacheKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_eventList"
        val type = object : TypeToken<Map<Long, List<EventInfo>>>() {}.type
        cacheLogger.debug { "getObject[$cacheKey]: type = $type" }
        val json = viewModel.preferences.getString(cacheKey, null)
        val cachedEvents: Map<Long, List<EventInfo>>? = if (json != null) {
            try {
                val cached = Gson().fromJson<Map<Long, List<EventInfo>>>(json, type)
                cacheLogger.debug { "getObject[$cacheKey]: object = $cached" }
                cached
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        val cachedEventList = cachedEvents?.get(communityId)

        // Show the cached events while the fresh list is loading
        liveData.value = Resource.loading(cachedEventList)

        initializeResource(liveData, null) {
            val freshEventList = fetchEvents()
            val resource = freshEventList.toResource()

            // The written map has a single entry for communityId, so it replaces whatever map was
            // stored before.
            val cacheData = mapOf(communityId to resource.data)
            val storeKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_eventList"
            val editor = viewModel.preferences.edit()
            editor.putString(storeKey, Gson().toJson(cacheData)).apply()
            editor.apply()

            liveData.value = resource
        }
    }

    private suspend fun fetchEvents() = viewModel.communityService.fetchSortedEvents(communityId, sortOrder, sorting)
}
