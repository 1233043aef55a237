package lanlenex.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.lanlenex.model.BelbeToInfo

/**
 * Gson cannot see the nullable marker, so this yields the same Type as List<BelbeToInfo>.
 */
class BelbeToInfoListTypeToken : TypeToken<List<BelbeToInfo>?>()
