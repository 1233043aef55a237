/*
 * Shows cached marketplace posts at once, then refreshes them from the community service and
 * rewrites the cache. A normalized key built from the filters selects the cached list, which is
 * published as a loading resource from SharedPreferences JSON. Inside initializeResource, the
 * searchPromos response replaces it in the LiveData and is saved under the same preference key.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner
import cache.cacheLogger as logger
import app.util.initializeResource
import app.util.toResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.viewmodel.CommunityViewModel
import java.util.Locale

class FetchMarketplacePosts(
    private val eventIds: List<Long>?
    , private val categories: List<String>?
    , private val status: String?
    , private val sortKey: String
    , private val viewModel: CommunityViewModel
    , private val liveData: MutableLiveData<Resource<List<PostDetails>>>
) {
    suspend operator fun invoke() {
        val eventIdsKey = eventIds?.sorted()
            ?.joinToString()
        val categoriesKey = categories?.sorted()
            ?.joinToString()
            ?.uppercase(Locale.ROOT)
        val statusKey = status?.uppercase(Locale.ROOT)
        val sortByKey = "submittedDate"
            .uppercase(Locale.ROOT)
        val upperSortKey = sortKey.uppercase(Locale.ROOT)
        // Inputs are sorted and upper-cased so that equivalent filters share an entry, e.g.
        // eventIds [3, 1], categories ["b", "a"], status "open" and sortKey "desc" give "1, 3-A,
        // B-OPEN-SUBMITTEDDATE-DESC". A null list or status becomes the text "null".
        val key = "$eventIdsKey-$categoriesKey-$statusKey-$sortByKey-$upperSortKey"

        // immediately fetch from cache
        val cacheKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_fetchCommunityMarketplacePostListLiveData"
        val type = object : TypeToken<Map<String, List<PostDetails>>>() {}.type
        logger.debug { "getObject[$cacheKey]: type = $type" }
        val cachedJson = viewModel.preferences.getString(cacheKey, null)
        // Unreadable cached JSON is logged and treated like an absent cache, so loading is
        // published with null data.
        val cachedPosts: Map<String, List<PostDetails>>? = if (cachedJson != null) {
            try {
                Gson().fromJson<Map<String, List<PostDetails>>>(cachedJson, type).also {
                    logger.debug { "getObject[$cacheKey]: object = $it" }
                }
            } catch (e: Exception) {
                logger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        // Only the entry for this exact key is used; a map holding other filters yields null here.
        val resourceFromCache = Resource.loading(cachedPosts?.get(key))
        liveData.value = resourceFromCache
        initializeResource(liveData, null) {
            // The request receives the raw, unsorted and unconverted filters; only the cache key
            // is normalized.
            val response = viewModel.communityService.searchPromos(
                ids = eventIds
                , brandIds = categories
                , keyword = status
                , sortField = sortKey
            )
            val resource = response.toResource()
            val list = resource.data
            // store the fresh result under the same cache key
            val saveKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_fetchCommunityMarketplacePostListLiveData"
            // The saved map holds only this key, so it replaces any lists cached earlier under
            // other filter combinations.
            val cacheObject = mapOf(
                key to list
            )
            val editor = viewModel.preferences.edit()
            editor.putString(saveKey, Gson().toJson(cacheObject)).apply()
            editor.apply()
            liveData.value = resource
        }
    }
}
