/*
 * Shows a group's cached promotions at once, then fetches a freshly sorted list and caches it.
 * load parses a JSON map from the view model's preferences and publishes the groupId entry as a
 * loading Resource. Inside ResourceUtils.initializeResource it then fetches, saves under the same
 * key and publishes the response. result.value is set directly, so load belongs on the main
 * thread.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner
import cache.cacheLogger
import app.util.ResourceUtils
import app.util.toResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.constants.PromoSorting
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel

internal class PromotionLoader2(
    private val groupId: Long,
    private val result: MutableLiveData<Resource<List<PromotionInfo>>>,
    private val sortOrder: SortOrder,
    private val sorting: PromoSorting,
    private val viewModel: CommunityViewModel
) {

    suspend fun load() {

        // Cached promotions are stored as JSON, keyed by group id
        val cacheKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_promotionList"
        // The TypeToken keeps the generic map type at runtime, and Gson turns JSON keys such as
        // "42" into the Long 42.
        val type = object : TypeToken<Map<Long, List<PromotionInfo>>>() {}.type
        cacheLogger.debug { "getObject[$cacheKey]: type = $type" }
        val json = viewModel.preferences.getString(cacheKey, null)
        val cached: Map<Long, List<PromotionInfo>>? = if (json != null) {
            try {
                val parsed: Map<Long, List<PromotionInfo>>? = Gson().fromJson(json, type)
                cacheLogger.debug { "getObject[$cacheKey]: object = $parsed" }
                parsed
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        // Null when nothing is stored, parsing failed or the map has no entry for this group.
        val storedValue = cached?.get(groupId)

        val initialResource = Resource.loading(storedValue)
        result.value = initialResource

        ResourceUtils.initializeResource(
            liveData = result,
            initResponse = null
        ) {
            val response = viewModel.communityService
                .fetchSortedPromos(groupId, sortOrder, sorting)
                .toResource()
            val promotions = response.data
            // The saved map holds only this group's entry and replaces whatever map was stored
            // before.
            val cachedMap = mapOf(groupId to promotions)
            // Must match cacheKey above, or the next load will not find what is saved here.
            val saveKey = "_#_${PreferenceOwner.Names.qualifiedNameOf(viewModel)}_#_promotionList"
            val editor = viewModel.preferences.edit()
            editor.putString(saveKey, Gson().toJson(cachedMap)).apply()
            editor.apply()
            // Set after the cache write, replacing the loading Resource that carried the cached
            // list.
            result.value = response
        }
    }

}
