/*
 * Serves as one callback type for two screens, with kind choosing the body. Kind 0 handles the
 * fetched account list on the community screen, and any other kind shows a card number on the card
 * details dialog from a resource.
 */
package app.ui

import androidx.fragment.app.Fragment
import app.fragments.DeferredAction
import app.dialogs.CardDetailsDialogFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.R
import com.jalletia.one.profile.model.AccountInfo

internal class AccountSwitcherHandler(
    private val fragment: Fragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val f = fragment as CommunityFragment
                val request = arg as AccountInfo?
                f.tracker.log(DeferredAction(request, 1))
                val switcher = f.accountSwitcher
                val account = switcher.accounts.find { it.id == request?.id }
                f.tracker.log(LogMessageSupplier(account, 0))
                // If no listed account has the requested id, the first account is switched to,
                // with a callback that carries the fragment and that account. An empty list, or a
                // matching account, loads the user profile for the configured office centre
                // instead.
                if (account == null) {
                    if (switcher.accounts.isNotEmpty()) {
                        val first = switcher.accounts.first()
                        switcher.switchAccount(first, CommunityActionCallback(f, first, 0))
                    } else {
                        f.observeUserProfile(f.configViewModel.repository.getConfig().currentOfficeCentreId)
                    }
                } else {
                    f.observeUserProfile(f.configViewModel.repository.getConfig().currentOfficeCentreId)
                }
            }
            else -> {
                val f = fragment as CardDetailsDialogFragment
                val response = arg as Resource<*>
                // Only SUCCESS shows the data, and every other status, loading included, shows the
                // n_a string.
                f.binding!!.textViewCardNumber.text = when (response.status) {
                    Status.SUCCESS -> response.data as String?
                    else -> f.getString(R.string.n_a)
                }
            }
        }
    }
}
