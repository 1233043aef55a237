/*
 * Keeps List<SiteInfo> at runtime so Gson can deserialize it.
 */
package lanlenex.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.lanlenex.model.SiteInfo

class SiteInfoListToken : TypeToken<List<SiteInfo>>()
