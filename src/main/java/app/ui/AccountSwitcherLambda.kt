/*
 * Starts the account switcher's acronym load, with a SearchInputHandler for this fragment as
 * refresh callback.
 */
package app.ui

class AccountSwitcherLambda(
    private val fragment: CommunityFragment,
) {
    fun run() {
        fragment.accountSwitcher.loadAcronym(
            onRefreshed = SearchInputHandler(fragment, 0),
        )
    }
}
