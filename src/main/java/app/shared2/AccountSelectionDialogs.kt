package app.shared2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.hilt.OfficeSelectionFragment
import com.jalletia.one.profile.model.AccountInfo
import listeners.ItemClickListener

/**
 * The dialog that lists the user's linked accounts (a pick switches to it through itemListener)
 * and the office accounts a user can still add: the account of [officeId] is taken at once;
 * otherwise the user picks one from the list.
 */
object AccountSelectionDialogs {

    @Suppress("UNUSED_PARAMETER")
    fun createAccountSelectionDialog(
        fragment: Fragment,
        activity: Any?,
        officeId: Long?,
        signedOut: Boolean,
        linkedAccounts: List<AccountInfo>,
        accounts: List<AccountInfo>?,
        officeListener: OfficeSelectionFragment.OfficeSelectionListener,
        itemListener: ItemClickListener<AccountInfo>,
        scanner: Any?
    ): DialogFragment? {
        val offered = accounts.orEmpty()
        if (officeId != null && offered.any { it.id == officeId }) {
            officeListener.onOfficeSelected(officeId)
            return null
        }
        if (linkedAccounts.isEmpty() && offered.isEmpty() || !fragment.isAdded) return null
        val dialog = AccountListDialog()
        dialog.accounts = linkedAccounts + offered
        // A linked account is switched to; one the user does not have yet is linked like an office chosen at once.
        dialog.listener = object : ItemClickListener<AccountInfo> {
            override fun onItemClicked(position: Int, item: AccountInfo) =
                if (position < linkedAccounts.size) itemListener.onItemClicked(position, item)
                else officeListener.onOfficeSelected(item.id)
        }
        dialog.show(fragment.childFragmentManager, "AccountSelectionDialogs")
        return dialog
    }

    fun show(
        fragment: Fragment,
        activity: Any?,
        officeId: Long?,
        signedOut: Boolean,
        linkedAccounts: List<AccountInfo>,
        accounts: List<AccountInfo>?,
        officeListener: OfficeSelectionFragment.OfficeSelectionListener,
        itemListener: ItemClickListener<AccountInfo>,
        scanner: Any?
    ): DialogFragment? = createAccountSelectionDialog(
        fragment, activity, officeId, signedOut, linkedAccounts, accounts, officeListener, itemListener, scanner
    )

    /** Lists the accounts by company name; a pick goes to the listener. */
    class AccountListDialog : DialogFragment() {
        var accounts: List<AccountInfo> = emptyList()
        var listener: ItemClickListener<AccountInfo>? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Recreated without its listener (after a process restart): nothing to report to.
            if (listener == null) dismissAllowingStateLoss()
            val names = accounts.map { it.companyName ?: it.buildingName ?: it.acronym ?: it.id.toString() }
            return AlertDialog.Builder(requireContext())
                .setItems(names.toTypedArray()) { _, which -> listener?.onItemClicked(which, accounts[which]) }
                .create()
        }
    }
}
