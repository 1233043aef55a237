/*
 * Carries the Map<String, PublicAppInfo> type for Gson's cache deserialization.
 */
package auth.coroutines

import com.google.gson.reflect.TypeToken
import com.jalletia.one.auth.model.PublicAppInfo

class PublicAppInfoTypeToken :
    TypeToken<Map<String, PublicAppInfo>>()
