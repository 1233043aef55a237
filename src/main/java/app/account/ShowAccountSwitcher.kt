package app.account

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.hilt.OfficeSelectionFragment
import app.shared2.AccountSelectionDialogs
import com.jalletia.one.profile.model.AccountInfo
import listeners.ItemClickListener

/** AccountSelectionDialogs.createAccountSelectionDialog over the offered accounts (each an AccountInfo). */
@Suppress("UNCHECKED_CAST")
fun showAccountSwitcher(
    fragment: Fragment,
    activity: Any?,
    officeId: Long?,
    signedOut: Boolean,
    linkedAccounts: List<AccountInfo>,
    accounts: List<*>?,
    officeListener: OfficeSelectionFragment.OfficeSelectionListener,
    itemListener: ItemClickListener<AccountInfo>,
    scanner: Any?,
): DialogFragment? = AccountSelectionDialogs.createAccountSelectionDialog(
    fragment, activity, officeId, signedOut, linkedAccounts, accounts as List<AccountInfo>?, officeListener, itemListener, scanner,
)
