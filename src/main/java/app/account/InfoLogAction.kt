package app.account

import retrofit2.Response

/** Log message of a tenant verification that succeeded together with its session refresh (kind 1). */
class InfoLogAction(private val response: Response<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "verifyTenant: success, response = $response"
}
