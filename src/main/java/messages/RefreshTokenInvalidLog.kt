package messages

/** Log message of AccessTokenAuthenticator: the refresh call answered 401. */
class RefreshTokenInvalidLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "authenticate: refresh token invalid"
}
