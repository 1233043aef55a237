/*
 * Reacts to values for one of two fragments, picked by the branch number fixed at construction.
 * Branch 0 reads the value as a Resource for a ChangePasswordFragment and maps its status onto the
 * host activity's loading indicator, a confirmation dialog, a no-connection snackbar or its error
 * handler. Every other branch reads the value as an AccountChangeType for a MobileAccessFragment,
 * then closes the account selection dialog or refreshes profile info. Owner and value are cast
 * without checks, so a mismatched pair throws ClassCastException.
 */
package app.inject

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate.AccountChangeType
import app.dialog.AlertDialogFragment
import res.StringResIds
import app.login.LogMessage
import app.cyneza.ui2.MobileAccessFragment

class FragmentStateObserver(
    @JvmField val owner: BaseFragment,
    @JvmField val branch: Int
) : Function1<Any?, Unit> {
    /**
     * As a Function1, an instance can be passed anywhere a (Any?) -> Unit callback is expected.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            // ChangePasswordFragment: result of saving the new password
            0 -> {
                val fragment = owner as ChangePasswordFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading()
                        // The confirmation dialog goes into the child fragment manager, and its
                        // button listener is a ResetDialogClickListener holding this fragment.
                        AlertDialogFragment.AlertDialogFactory.createWithListener(
                            fragment.getString(StringResIds.password_changed_title),
                            fragment.getString(StringResIds.password_changed_message),
                            fragment.getString(StringResIds.password_changed_button),
                            null,
                            0, 0,
                            ResetDialogClickListener(fragment)
                        ).show(fragment.childFragmentManager, "ChangePasswordFragment.saveChanges")
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        // The snackbar gets an empty action lambda.
                        fragment.getMainActivity()?.showNoConnectionSnackbar { }
                    }
                    Status.ERROR -> {
                        val ba = fragment.getMainActivity()
                        if (ba != null) {
                            // This path makes no hideLoading call of its own, and the error is
                            // dropped when there is no activity.
                            ba.handleResourceError(resource, ResourceErrorAction(fragment, resource, 0))
                        }
                    }
                }
            }
            // MobileAccessFragment: account switch events
            else -> {
                val fragment = owner as MobileAccessFragment
                val changeType = value as AccountChangeType
                when (changeType) {
                    AccountChangeType.PRE_SET -> {
                        // pre set account: the account selection dialog closes
                        (fragment.accountSelectionDialog as? androidx.fragment.app.DialogFragment)?.dismiss()
                    }
                    AccountChangeType.POST_SET -> {
                        // after set account
                        fragment.eventChannel.post(LogMessage(2))
                        fragment.updateProfileInfo()
                    }
                    AccountChangeType.GET -> {
                        fragment.updateProfileInfo()
                    }
                }
            }
        }
    }
}
