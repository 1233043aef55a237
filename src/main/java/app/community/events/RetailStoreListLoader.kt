/*
 * Loads retail store listings for a community, showing any cached list first and then the fresh
 * service result. load reads a JSON map of community id to store list from the view model's
 * preferences and posts the entry for communityId as loading data. The nested fetcher then queries
 * filtered listings, stores them back in preferences and posts the final resource to
 * resultLiveData. Both sides share one preference key built from the view model.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner
import cache.cacheLogger
import app.util.initializeResource
import app.util.toResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.viewmodel.CommunityViewModel
import java.lang.reflect.Type

class RetailStoreListLoader(
    private val communityId: Long,
    private val resultLiveData: MutableLiveData<Resource<List<OpcRetailStore>>>,
    private val sortOrder: SortOrder,
    private val viewModel: CommunityViewModel,
    private val storeIds: List<Long>,
    private val filterKeys: List<String>,
) {
    companion object {
        // Preference key under which the retail store lists are cached, keyed by community id
        private fun generateCacheKey(viewModel: CommunityViewModel): String =
            "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_retailStoreList"

        private val listType: Type = object : TypeToken<Map<Long, List<OpcRetailStore>>>() {}.type
    }

    /**
     * The lambda picks this community's list out of the cached map, so a cache holding {5: [a, b]}
     * yields loading([a, b]) for communityId 5 and loading(null) for 7.
     */
    suspend fun load() = load(listType, { map: Map<Long, List<OpcRetailStore>>? ->
        map?.get(communityId)
    }) { listings ->
        resultLiveData.postValue(Resource.loading(listings))
        initializeResource(resultLiveData, null) {
            RetailStoreFetcher(
                communityId,
                resultLiveData,
                sortOrder,
                viewModel,
                storeIds,
                filterKeys
            ).fetch()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun load(
        listType: Type,
        fetchOrCast: (Map<Long, List<OpcRetailStore>>?) -> List<OpcRetailStore>?,
        fetchCallback: suspend (List<OpcRetailStore>?) -> Unit
    ) {
        val cacheKey = generateCacheKey(viewModel)
        cacheLogger.debug { "getObject[$cacheKey]: type = $listType" }
        // A missing entry leaves cachedResult null, which reaches fetchOrCast and gives a loading
        // state with no data.
        val json = viewModel.preferences.getString(cacheKey, null)
        // A cached value that cannot be parsed is logged and treated as missing
        val cachedResult: Any? = if (json != null) {
            try {
                val parsed: Any? = Gson().fromJson(json, listType)
                cacheLogger.debug { "getObject[$cacheKey]: object = $parsed" }
                parsed
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        // The cast is unchecked but matches the map type Gson was asked to parse into.
        val value = fetchOrCast(cachedResult as Map<Long, List<OpcRetailStore>>?)
        fetchCallback(value)
    }

    class RetailStoreFetcher(
        private val communityId: Long,
        private val resultLiveData: MutableLiveData<Resource<List<OpcRetailStore>>>,
        private val sortOrder: SortOrder,
        private val viewModel: CommunityViewModel,
        private val storeIds: List<Long>,
        private val filterKeys: List<String>,
    ) {
        suspend fun fetch() {
            val list = viewModel.communityService.fetchFilteredListings(
                communityId,
                storeIds,
                filterKeys,
                sortOrder
            )
            val r = list.toResource()
            // The stored map holds only this community, so lists cached for other communities
            // under the same key are replaced.
            val community = mapOf(communityId to r.data)
            val key = generateCacheKey(viewModel)
            val editor = viewModel.preferences.edit()
            // Only a non-null result overwrites the cache, so a failed fetch keeps the previous
            // cached list for the next load.
            if (r.data != null) editor.putString(key, Gson().toJson(community)).apply()
            editor.apply()
            resultLiveData.postValue(r)
        }
    }
}
