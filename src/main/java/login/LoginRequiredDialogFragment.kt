package login

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalletia.one.R
import com.jalletia.one.view.activity.MainActivity

/**
 * Tells a guest that the feature needs an account. Login logs the guest out to the login screen
 * (MainActivity.logout); cancel only closes the dialog.
 */
class LoginRequiredDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.login_to_continue)
            .setMessage(R.string.login_to_access_feature)
            .setPositiveButton(R.string.login) { _, _ -> (activity as? MainActivity)?.logout() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
