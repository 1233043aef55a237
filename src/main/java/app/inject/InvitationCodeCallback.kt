/*
 * Callback selected by kind. Kind 0 revalidates ChangePasswordFragment's form and ignores its
 * input. Any other kind treats the input as the resource from an invitation-code request on
 * MobileAccessFragment. On success with a code, it opens MobileAccessActivationFragment as a
 * non-cancellable dialog that targets the fragment; without a code, it shows an error snackbar.
 * Loading is reflected through setLoadingFlag rather than the activity spinner.
 */
package app.inject

import android.os.Bundle
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import app.cyneza.ui2.MobileAccessFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.mobileaccess.model.HidInvitationCode
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.mobileaccess.MobileAccessActivationFragment

class InvitationCodeCallback(private val target: BaseFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> (target as ChangePasswordFragment).validateForm()
            else -> {
                val f = target as MobileAccessFragment
                val resource = input as Resource<*>
                when (resource.status) {
                    Status.LOADING -> f.setLoadingFlag(true)
                    // Errors are passed to the activity's handler with a ResourceErrorHandler of
                    // kind 1 that wraps this fragment and resource.
                    Status.ERROR -> f.mainActivity?.handleResourceError(resource, ResourceErrorHandler(f, resource, 1))
                    Status.SUCCESS -> {
                        val code = (resource.data as HidInvitationCode?)?.invitationCode
                        // The flag is cleared before the code check, so both the dialog path and
                        // the snackbar path end loading.
                        f.setLoadingFlag(false)
                        if (code != null) {
                            val dialog = MobileAccessActivationFragment()
                            // The activation fragment gets its setup from these argument keys: the
                            // code, the value 2 for both activation type and card version, and the
                            // acknowledge flag set to true.
                            dialog.arguments = Bundle().apply {
                                putString("MobileAccessActivationFragment.INVITATION_CODE", code)
                                putInt("MobileAccessActivationFragment.ACTIVATION_TYPE", 2)
                                putInt("MobileAccessActivationFragment.CARD_VERSION", 2)
                                putBoolean("MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED", true)
                            }
                            // Request code 1 ties the dialog's result back to this fragment
                            // through the target-fragment mechanism.
                            dialog.setTargetFragment(f, 1)
                            // Non-cancellable, so a back press or an outside tap does not dismiss
                            // the dialog.
                            dialog.setCancelable(false)
                            dialog.show(f.parentFragmentManager, MobileAccessActivationFragment::class.java.getCanonicalName())
                        } else {
                            f.mainActivity?.showSnackbar(StringResIds.error_no_invitation_code, isError = true)
                        }
                    }
                    // A connection failure clears the loading flag and passes the activity to
                    // MainActivityNavigator.
                    Status.CONNECTION_FAILURE -> {
                        f.setLoadingFlag(false)
                        f.mainActivity?.let { MainActivityNavigator.navigate(it) }
                    }
                }
            }
        }
    }
}
