/*
 * Keeps Map<String, List<DimensionInfo>> at runtime so Gson can deserialize it.
 */
package lanlenex.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.lanlenex.model.DimensionInfo

class DimensionInfoMapToken : TypeToken<Map<String, List<DimensionInfo>>>() {
}
