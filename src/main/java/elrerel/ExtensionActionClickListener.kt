/*
 * Handles a click on the details screen's action button. A recurring extension opens a separate
 * cancellation screen that carries the extension. Any other type, or no loaded extension, gets a
 * confirmation dialog whose answer goes to CancelTerminationClickListener.
 */
package elrerel

import android.view.View
import app.dialog.AlertDialogFragment
import app.di.ColorRes
import res.StringResIds
import com.jalletia.one.obtavo.constants.ElreRelType
import androidx.core.os.bundleOf

class ExtensionActionClickListener(private val fragment: ElreRelDetailsFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        val extension = fragment.elreRel
        // A null elreRel fails this equality check, so it falls through to the dialog branch.
        if (extension?.requestTypeEnum == ElreRelType.RECURRING) {
            fragment.getMainActivity()?.navigateTo(RecurringExtensionCancellationFragment().apply {
                // Reaching this branch means requestTypeEnum was RECURRING, so extension is
                // non-null here.
                arguments = bundleOf("ARG_EXTENSION" to extension!!)
            })
        } else {
            val confirmTermination = AlertDialogFragment.AlertDialogFactory.createWithListener(
                fragment.getString(StringResIds.terminate_extension),
                fragment.getString(StringResIds.extension_termination_confirmation),
                fragment.getString(StringResIds.yes),
                fragment.getString(StringResIds.no),
                ColorRes.system_error,
                ColorRes.text_regular,
                CancelTerminationClickListener(fragment)
            )
            confirmTermination.show(
                fragment.childFragmentManager,
                "FmElreRelDetailsFragment.confirmTermination"
            )
        }
    }
}
