package accountui

import ui.binding.HomeLayoutBinding

/** Shows the current account's initials on the account badges of the Building tab. */
class AccountBadgeUpdater(private val binding: HomeLayoutBinding, private val kind: Int) : (String) -> Unit {
    override fun invoke(acronym: String) {
        binding.textViewAccountTenant.text = acronym
        binding.textViewAccountShopper.text = acronym
        binding.textViewAccountNoLandlord.text = acronym
    }
}
