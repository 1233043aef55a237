/*
 * Keeps List<StationInfo> at runtime so Gson can deserialize it.
 */
package lanlenex.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.lanlenex.model.StationInfo

class StationInfoListToken : TypeToken<List<StationInfo>>()
