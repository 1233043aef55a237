/*
 * Loads public app info cache-first: a JSON map in the view model's persistent cache supplies a
 * provisional value for the loading state, then the repository response replaces it. The fetched
 * info, or an all-null placeholder, is rebuilt via PublicAppInfo.withUrls, saved under the same
 * key as an "appId" entry, and posted.
 */
package auth.coroutines

import androidx.lifecycle.MutableLiveData
import app.diagnostics.PreferenceOwner.Names
import cache.cacheLogger
import app.util.initializeResource
import app.util.toResource
import com.google.gson.Gson
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.viewmodel.AuthViewModel

suspend fun LoadPublicAppInfoLambda(
    liveData: MutableLiveData<Resource<PublicAppInfo>>,
    viewModel: AuthViewModel,
) {
    // Get cached value, if any.
    val cache = viewModel.persistentCache
    val baseKey = Names.qualifiedNameOf(viewModel)
    // The key comes from the view model's qualified name, and the write step rebuilds this exact
    // string, so the two must change together.
    val key = "_#_${baseKey}_#_getPublicAppInfo"
    val type = PublicAppInfoTypeToken().type
    cacheLogger.debug { "getObject[$key]: type = $type" }
    val json = cache.getString(key, null)
    val cachedMapValue: Map<String, PublicAppInfo>? = if (json != null) {
        try {
            val value: Map<String, PublicAppInfo>? = Gson().fromJson(json, type)
            cacheLogger.debug { "getObject[$key]: object = $value" }
            value
        } catch (e: Exception) {
            // JSON that fails to parse is logged and treated as a cache miss, so the loading state
            // then carries null.
            cacheLogger.error(e) { "getObject[$key]: error = ${e.message}" }
            null
        }
    } else {
        null
    }
    // Only the "appId" entry is read, and any other keys in the stored map are ignored.
    val cachedValue: PublicAppInfo? = cachedMapValue?.get("appId")
    viewModel.iTaskQueue.debug(PublicAppInfoMessageSupplier(cachedValue, 0))

    // Load it from the server.
    liveData.postValue(Resource.loading(cachedValue))
    initializeResource(liveData, null) {
        val response = viewModel.iRepository.getPublicAppInfo()
        val resource = response.toResource()

        viewModel.iTaskQueue.debug(DeviceInfoMessageSupplier(resource, 0))
        var cachedValue: PublicAppInfo? = resource.data
        // A response with no data still yields an all-null object, so the cache is always
        // overwritten and the posted data is never null.
        cachedValue = cachedValue ?: PublicAppInfo(null, null, null,
            null)
        cachedValue = PublicAppInfo.withUrls(cachedValue, cachedValue.getPrivacyPolicyUrl(), cachedValue.getTermsAndConditionsUrl())
        val updatedResource = resource.copy(data = cachedValue)

        viewModel.iTaskQueue.debug(BookingMessageSupplier(updatedResource, 0))

        // Update the cached value.
        val updateCachedValue = cachedValue
        val updateKey = "_#_" + Names.qualifiedNameOf(viewModel) + "_#_getPublicAppInfo"
        val updateMapValue: Map<String, PublicAppInfo> =
            mapOf("appId" to updateCachedValue)
        val editor = viewModel.persistentCache.edit()
        editor.putString(updateKey, Gson().toJson(updateMapValue)).apply()
        editor.apply()

        liveData.postValue(updatedResource)
    }
}
