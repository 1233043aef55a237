package lanlenex.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.lanlenex.model.BelbeToFeedbackInfo

/**
 * This subclass keeps the generic type at runtime so Gson can deserialize
 * List<BelbeToFeedbackInfo>.
 */
class BelbeToFeedbackInfoListToken : TypeToken<List<BelbeToFeedbackInfo>>()
