/*
 * Loads the marketplace post category list for the session's user and shows a cached copy first.
 * fetch() reads a JSON map from user id to category list out of viewModel.preferences and posts
 * the current user's entry as loading data. It then runs initializeResource with a block that
 * fetches the fresh list, writes it back under the same key and posts the fetched Resource.
 * CategoryListTypeToken gives Gson the generic map type it needs to parse that JSON.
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
import com.jalletia.one.common.cache.CacheLocation
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.viewmodel.CommunityViewModel

class MarketplaceCategoryFetcher(
    private val liveData: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: CommunityViewModel
) {

    suspend fun fetch() {
        val userId = viewModel.session.getUserId().toString()
        val cacheLocation = CacheLocation.PERSISTENT_MEMORY
        // The key is the view model's qualified name plus a fixed suffix, and it must match
        // storeKey in the fetch block or the cache is never read back.
        val objectKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_fetchMarketplacePostCategoryListLiveData"
        val type = CategoryListTypeToken().type
        val logger = cacheLogger
        logger.debug { "getObject[$objectKey]: type = $type" }
        val json = viewModel.preferences.getString(objectKey, null)
        // Cached categories per user, shown while the fresh list loads
        val categoryList: Map<String, List<SystemData>>? = if (json != null) {
            // A corrupt or incompatible cached string is logged and treated as absent, so loading
            // carries null and the fetch still runs.
            try {
                val cached = Gson().fromJson<Map<String, List<SystemData>>>(json, type)
                logger.debug { "getObject[$objectKey]: object = $cached" }
                cached
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$objectKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        liveData.postValue(Resource.loading(categoryList?.get(userId)))
        initializeResource(
            liveData = liveData,
            initResponse = null,
            fetch = {
                val fetchedMarketplacePostCategoryListResource = viewModel.communityService.fetchMarketplacePostCategoryList().toResource()
                val data = fetchedMarketplacePostCategoryListResource.data
                val storeLocation = CacheLocation.PERSISTENT_MEMORY
                val storeKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_fetchMarketplacePostCategoryListLiveData"
                val categoryMap = mapOf(userId to data)
                val editor = viewModel.preferences.edit()
                editor.putString(storeKey, Gson().toJson(categoryMap)).apply()
                editor.apply()
                liveData.postValue(fetchedMarketplacePostCategoryListResource)
            }
        )
    }

    class CategoryListTypeToken : TypeToken<Map<String, List<SystemData>>>()
}
