/*
 * Captures the generic List<FeaturedItem> type so Gson can deserialize featured item lists.
 */
package app.community.events

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.FeaturedItem

class FeaturedItemListType: TypeToken<List<FeaturedItem>>()
