/*
 * Handles two unrelated callbacks by kind. Kind 0 reacts to an account-list load for
 * ActivitiesFragment: it shows or hides the loader, shows a toast on any non-success status, drops
 * accounts the switcher already holds, and stores a new account-selection dialog launcher on the
 * fragment. Any other kind stores a measured layout dimension as Dp in a Compose state.
 */
package activities

import app.shared2.AccountSelectionDialogs
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.AccountInfo
import res.StringResIds
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * target and extra change type with kind: for kind 0 they are the fragment and a nullable account
 * id, and for any other kind they are a Density and a Dp state.
 */
class ResourceCallback(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ActivitiesFragment
                val accountId = extra as Long?
                val resource = o as Resource<*>

                when (resource.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading(3)
                        Unit
                    }
                    else -> {
                        // Every non-loading status hides the loader and still builds the dialog.
                        // An error therefore shows a toast followed by the dialog, built from
                        // whatever data the resource carries.
                        fragment.getMainActivity()?.hideLoading(1)
                        if (resource.status != Status.SUCCESS) {
                            Toast.makeText(
                                fragment.context,
                                resource.message
                                    ?: fragment.getString(StringResIds.unable_to_get_initialization_data),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                        val avail: List<Any?>
                        val accountSwitcher = fragment.accountSwitcher
                        // For example, if the switcher holds ids 1 and 2 and the resource lists 2
                        // and 3, only the account with id 3 is passed as registered. Null data
                        // passes null.
                        avail = accountSwitcher.accounts.map { it.id }
                        // Only offer accounts that the switcher does not already hold
                        val registered = (resource.data as List<AccountInfo>?)?.filter { x ->
                            !avail.contains(x.id)
                        }
                        val mainActivity = fragment.getMainActivity()
                        val isActive = !fragment.authViewModel.value.repository.isNotActive()
                        val accountSwitcher2 = fragment.accountSwitcher
                        val accounts: List<AccountInfo> = accountSwitcher2.accounts
                        // The returned launcher replaces whatever was previously stored in
                        // resultLauncher.
                        fragment.resultLauncher = AccountSelectionDialogs.createAccountSelectionDialog(
                            fragment,
                            mainActivity,
                            accountId,
                            isActive,
                            accounts,
                            registered,
                            fragment,
                            fragment,
                            fragment.tabSelectedListener,
                        )
                    }
                }
            }
            else -> {
                val density = target as Density
                val state = extra as MutableState<Dp>
                val coordinates = o as LayoutCoordinates
                // The low 32 bits of the packed size hold the height
                state.value = Dp(density.C((coordinates.c() and 0xffffffffL).toInt()))
            }
        }
    }
}
