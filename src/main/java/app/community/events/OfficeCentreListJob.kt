/*
 * Shows a cached list of office centres first, then refreshes it from the service. Cached JSON
 * stored in the view model's preferences is parsed with Gson and posted as loading data. The fetch
 * inside ResourceUtils.initializeResource converts the response, writes its data back under the
 * same key, and posts it.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner
import cache.cacheLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.ResourceUtils
import app.util.toResource

class OfficeCentreListJob(
    private val liveData: MutableLiveData<Resource<List<OfficeCentreInfo>>>,
    private val sortOrder: SortOrder,
    private val viewModel: CommunityViewModel,
) {
    suspend fun execute() {
        // The cached list is shown as loading data until the fresh list arrives.
        val cacheKey = "_#_" + PreferenceOwner.Names.qualifiedNameOf(viewModel) + "_#_" + "centreList"
        // An anonymous TypeToken subclass keeps the element type, so Gson builds OfficeCentreInfo
        // objects instead of untyped maps.
        val objectType = object : TypeToken<List<OfficeCentreInfo>>() {}.type
        val logger = cacheLogger
        logger.debug { "getObject[$cacheKey]: type = $objectType" }
        val json = viewModel.preferences.getString(cacheKey, null)
        val cached: Any? = if (json != null) {
            try {
                val value: Any? = Gson().fromJson(json, objectType)
                logger.debug { "getObject[$cacheKey]: object = $value" }
                value
            } catch (e: Exception) {
                cacheLogger.error(e) { "getObject[$cacheKey]: error = ${e.message}" }
                null
            }
        } else {
            null
        }
        @Suppress("UNCHECKED_CAST")
        val centres = cached as List<OfficeCentreInfo>?
        liveData.postValue(Resource.loading(centres))
        ResourceUtils.initializeResource(liveData, null) {
            val response =
                viewModel.service.searchEvents("companyName", sortOrder)
            val data = response.toResource()
            // This must stay identical to cacheKey above, or the next run reads a different entry.
            val key = "_#_" + PreferenceOwner.Names.qualifiedNameOf(viewModel) + "_#_" + "centreList"
            val editor = viewModel.preferences.edit()
            editor.putString(key, Gson().toJson(data.data)).apply()
            editor.apply()
            // The data is stored before it is posted, so a later run starts from this list.
            liveData.postValue(data)
        }
    }
}
