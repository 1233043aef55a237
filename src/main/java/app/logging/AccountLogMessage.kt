package app.logging

/** Log line with the account being set. */
class AccountLogMessage(private val account: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "setCurrentAccount: account = $account"
}
