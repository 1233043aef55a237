/*
 * Routes one callback value by tag. Tag 0 turns an AlertDialogAction from the dialog content into
 * a dismiss plus a click on the fragment's listener. Any other tag handles a device-info Resource
 * for a LoginFragment. fragment, payload and argument are cast to the types each branch expects,
 * so a mismatch throws ClassCastException.
 */
package app.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.compose.components.AlertDialogAction
import login.DeviceInfoAuthorizer
import com.jalletia.one.auth.model.DeviceInfo
import login.LoginFragment

class DialogCallback(
    val fragment: Fragment,
    val payload: Any?,
    val tag: Int,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (tag) {
            0 -> {
                val alertFragment = fragment as AlertDialogFragment
                val alertDialog = payload as AlertDialog
                val action = argument as AlertDialogAction
                // Dismisses first, then reports: PRIMARY_ACTION_CLICKED becomes BUTTON_POSITIVE
                // and every other action becomes BUTTON_NEGATIVE.
                alertFragment.onDismiss(alertDialog)
                when (action) {
                    AlertDialogAction.PRIMARY_ACTION_CLICKED -> alertFragment.clickListener?.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE)
                    else -> alertFragment.clickListener?.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE)
                }
            }
            else -> {
                val loginFragment = fragment as LoginFragment
                val logoutCallback = payload as DeviceInfoAuthorizer
                val resource = argument as Resource<Any?>
                when (resource.status) {
                    // LOADING changes nothing; SUCCESS and every other status both hide the
                    // loading indicator first.
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        loginFragment.getMainActivity()?.hideLoading()
                        // On SUCCESS, data must be a non-null DeviceInfo, or the cast throws.
                        logoutCallback.invoke(resource.data as DeviceInfo)
                    }
                    else -> {
                        loginFragment.getMainActivity()?.hideLoading()
                        loginFragment.getMainActivity()?.showSnackbar(
                            StringResIds.error_unknown,
                            resource.message,
                            isError = true
                        )
                    }
                }
            }
        }
    }
}
