package messages

/** Log message of AccessTokenAuthenticator: an authenticator was made. */
class AuthenticatorCreatedLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "AccessTokenAuthenticator: created"
}
