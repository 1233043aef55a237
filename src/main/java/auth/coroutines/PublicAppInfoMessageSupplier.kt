package auth.coroutines

import com.jalletia.one.auth.model.PublicAppInfo

/** Log message of the public app info read from the cache (kind 0). */
class PublicAppInfoMessageSupplier(private val value: PublicAppInfo?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "getPublicAppInfo: cachedValue = $value"
}
