package lanlenex.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.lanlenex.model.BelbeToInfo

/**
 * This subclass keeps the generic type at runtime so Gson can deserialize List<BelbeToInfo>.
 */
class BelbeToInfoListToken : TypeToken<List<BelbeToInfo>>()
