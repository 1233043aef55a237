/*
 * Opens an account-deletion confirmation dialog when ProfileFragment's delete control is clicked.
 * It inflates the dialog layout, finds the password field, its layout and the message view, and
 * wraps the field and message in an InputFormBinding. It fills the message with the configured
 * deletion buffer days. It then shows an AlertDialogFragment whose button clicks go to
 * PasswordDialogClickListener together with that binding.
 */
package app.inject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.ColorRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.dialog.AlertDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ui.binding.InputFormBinding

class DeleteAccountClickListener(private val owner: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialogView = LayoutInflater.from(owner.requireContext()).inflate(LayoutIds.delete_account_layout, null)
        val f = owner
        val view = dialogView
        // Binds the dialog layout by hand; a missing view fails with its resource name
        var missingId = ViewIds.textInputEditPassword
        val passwordField = view.findViewById<TextInputEditText>(missingId)
        if (passwordField != null) {
            missingId = ViewIds.textInputLayoutPassword
            // The TextInputLayout is only checked for presence and is not kept in the binding.
            if (view.findViewById<TextInputLayout>(missingId) != null) {
                missingId = ViewIds.textViewMessage
                val messageView = view.findViewById<TextView>(missingId)
                if (messageView != null) {
                    val dialogBinding = InputFormBinding(view as ConstraintLayout, passwordField, messageView)
                    // accountDeletionBufferDays from the current config fills the placeholder in
                    // delete_account_message.
                    val message = f.getString(StringResIds.delete_account_message, f.configViewModel.repository.getConfig().accountDeletionBufferDays)
                    messageView.text = message
                    val title = f.getString(StringResIds.delete_account)
                    val positiveButtonText = f.getString(StringResIds.delete)
                    val negativeButtonText = f.getString(StringResIds.cancel)
                    // The delete button is coloured system_error and cancel text_regular, and the
                    // listener receives the binding that holds the password field.
                    AlertDialogFragment.AlertDialogFactory.create2(title, dialogView as ViewGroup, positiveButtonText = positiveButtonText, negativeButtonText = negativeButtonText, positiveButtonColor = ColorRes.system_error, negativeButtonColor = ColorRes.text_regular, listener = PasswordDialogClickListener(f, dialogBinding))
                        .show(f.childFragmentManager, "ViewProfileFragment.setupDeleteAccountListener")
                    // Returning here skips the failure path below, so only a fully bound dialog
                    // avoids the exception.
                    return
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric ID
        // into a readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
