/*
 * Gson type token for a JSON map from string keys to promotion lists.
 */
package app.community.events

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.PromotionInfo

internal class PromotionStringMapType : TypeToken<Map<String, List<PromotionInfo>>>()
