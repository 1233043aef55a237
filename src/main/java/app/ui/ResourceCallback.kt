/*
 * Reacts to resource updates from a fragment, choosing the branch by kind. Kind 0 shows the
 * activity's loading indicator while loading. On any other status it hides the indicator, shows a
 * toast unless the load succeeded, then opens the account switcher with the accounts not yet
 * linked and stores the dialog on the fragment. Other kinds move a loading counter on a
 * LoadingStateFragment up and down and run the given callback when a load ends.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.account.showAccountSwitcher
import app.screen.LoadingStateFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.R
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.fragment.BaseFragment

/**
 * Observer for resources loaded by a fragment.
 *
 * Kind 0: linked account list of a [HomeFragment], [extra] is the centre id.
 * Other kinds: loading counter of a [LoadingStateFragment], [extra] is run once loading ends.
 */
class ResourceCallback(
    private val fragment: BaseFragment,
    private val extra: Any?,
    private val kind: Int,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (kind) {
            0 -> {
                val homeFragment = fragment as HomeFragment
                val centreId = extra as Long?
                when (resource.status) {
                    Status.LOADING -> homeFragment.mainActivity?.showLoading()

                    else -> {
                        homeFragment.mainActivity?.hideLoading()
                        // Every non-success status gets a toast, and the switcher still opens
                        // afterwards with whatever data the resource holds.
                        if (resource.status != Status.SUCCESS) {
                            val context: Context? = homeFragment.context
                            val message = resource.message
                                ?: homeFragment.getString(R.string.unable_to_get_initialization_data)
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                        // Only offer accounts that are not linked yet.
                        val linkedIds = homeFragment.accountSwitcher.accounts.map { it.id }
                        // Null data leaves newAccounts null rather than empty. For example, linked
                        // ids [1, 2] and data with ids 2 and 3 keep only account 3. An item that
                        // is not an AccountInfo makes the cast throw.
                        val newAccounts = (resource.data as List<*>?)?.filter {
                            !linkedIds.contains((it as AccountInfo).id)
                        }
                        val activity = homeFragment.mainActivity
                        val flag = !homeFragment.sessionInfo().state.isActive()
                        // The returned dialog is kept on the fragment, which is also passed in
                        // three argument slots.
                        homeFragment.accountSwitcherDialog = showAccountSwitcher(
                            homeFragment,
                            activity,
                            centreId,
                            flag,
                            homeFragment.accountSwitcher.accounts,
                            newAccounts,
                            homeFragment,
                            homeFragment,
                            homeFragment.accountSelectionListener,
                        )
                    }
                }
            }

            else -> {
                val loadingFragment = fragment as LoadingStateFragment
                val onFinished = extra as Function0<*>
                when (resource.status) {
                    // Each LOADING update adds one, and each later non-loading update subtracts
                    // one. For example, two loads in flight show 2 until both have ended.
                    Status.LOADING -> loadingFragment.updateLoadingCount(
                        loadingFragment.loadingCountState + 1
                    )

                    else -> {
                        // The callback runs before the pending flag clears and the count drops, so
                        // it sees the fragment's earlier loading state.
                        onFinished.invoke()
                        loadingFragment.requestPending = false
                        loadingFragment.updateLoadingCount(loadingFragment.loadingCountState - 1)
                    }
                }
            }
        }
    }
}
