/*
 * Handles the login button: it hides the keyboard, checks that the username field has text, then
 * sends two log events on the fragment's `disposables` channel. It compares the username stored in
 * the auth repository with the trimmed input. If there is no stored name, the click clears
 * community data and the selected location, then registers the device. If the stored name is
 * different, it clears the same data and opens a confirmation dialog. If the name is the same, it
 * registers the device directly.
 */
package app.login

import android.text.Editable
import android.view.View
import androidx.fragment.app.FragmentManager
import app.dialog.AlertDialogFragment
import app.di.ColorRes
import res.StringResIds
import app.diagnostics.PreferenceClearer
import rx.EventChannel
import app.session.UserPrefs
import app.view.bridge.hideKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.OpcOrderLogMessage
import databinding.LoginFragmentBinding

class LoginClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val context: LoginActivity? = fragment.getMainActivity()
        val eventBus: EventChannel = fragment.disposables
        context?.hideKeyboard()

        // The fragment's view binding must exist when the click arrives, or `!!` throws.
        val binding: LoginFragmentBinding = fragment.binding!!
        val usernameInput: TextInputEditText = binding.textInputEditUsername

        val editable: Editable? = usernameInput.getText()
        var error: String? = null
        // Null, empty or whitespace-only text is rejected here, since the name is trimmed below.
        if (editable == null || editable.isBlank()) {
            usernameInput.requestFocus()
            error = fragment.getString(StringResIds.error_blank_username)
        }
        // Setting `null` clears an earlier error, so a corrected field no longer blocks the next
        // click.
        usernameInput.setError(error)

        // The error is read back from the field, so whatever was set just above decides whether
        // the click stops here.
        val currentError: CharSequence? = usernameInput.getError()
        if (currentError != null) {
            return
        }

        // The stored name is read before any reset below, so it reflects the previous session.
        val oldUsername: String? = fragment.authViewModel.repository.getUsername()
        eventBus .send(PathLog(oldUsername, 0))

        val binding2: LoginFragmentBinding = fragment.binding!!
        // Surrounding spaces are dropped before comparing, so "  alice " matches a stored "alice".
        val newUsername: String = binding2.textInputEditUsername.getText().toString().trim().toString()
        eventBus .send(OpcOrderLogMessage(newUsername, 2))

        // Unknown or changed username: reset stored community data and selected location
        if (oldUsername == null || oldUsername != newUsername) {
            // This clearing happens before the dialog is shown, so it has already taken effect
            // whatever the user then picks.
            PreferenceClearer.clearNamespace(fragment.communityViewModel)
            UserPrefs.setSelectedLocation(fragment.preferences, null)
        }

        // Example: stored "alice", entered "bob" shows the dialog and returns without calling
        // `registerDevice`; `ConfirmDialogListener` receives "bob".
        if (oldUsername != null && oldUsername != newUsername) {
            val dialog: AlertDialogFragment = AlertDialogFragment.AlertDialogFactory.createWithListener(
                fragment.getString(StringResIds.reset_title),
                fragment.getString(StringResIds.reset_message),
                fragment.getString(StringResIds.reset_button_positive),
                fragment.getString(StringResIds.reset_button_negative),
                ColorRes.system_error,
                ColorRes.text_regular,
                ConfirmDialogListener(fragment, newUsername)
            )

            val childFragmentManager: FragmentManager = fragment.getChildFragmentManager()
            dialog.show(childFragmentManager, "LoginFragment.setupLoginListener")
            return
        }
        // Reached with no stored name (first login) or an unchanged one, e.g. stored "alice" and
        // entered "alice", which skips the reset as well.
        fragment.registerDevice(newUsername)
    }
}
