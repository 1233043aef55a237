package app.accountsetup

import com.jalletia.one.profile.model.AccountInfo

/** Once the first account is set as current, its profile is loaded for the Building tab. */
class CallbackLambda(private val kind: Int, private val fragment: ObtaVoFragment, private val account: AccountInfo) : () -> Unit {
    override fun invoke() {
        fragment.observeProfile(account.id)
    }
}
