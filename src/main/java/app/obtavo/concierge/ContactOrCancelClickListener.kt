/*
 * Handles a click in one of two modes, chosen by kind. Mode 0 opens a yes/no confirmation dialog,
 * and its positive answer hands the loan item's request id to CancelLoanConfirmListener. Any other
 * kind checks a contact string and opens an email or dialer intent from the details fragment. If
 * the string is neither an email nor a phone number, it shows an invalid-contact alert instead.
 */
package app.obtavo.concierge

import android.util.Patterns
import android.view.View
import app.di.ColorRes
import res.StringResIds
import app.ble.ui.ScanningMessage
import app.pelsano.details.PelsaNoDetailsFragment
import app.dialog.AlertDialogFragment
import app.util.IntentUtils
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.view.fragment.community.market.chat.MessageConstantSupplier

/**
 * kind fixes the expected types. 0 needs a LoanRequestFragment target and a LoanItemInfo payload.
 * Any other value needs a String target and a PelsaNoDetailsFragment payload. Other
 * types throw ClassCastException on click.
 */
class ContactOrCancelClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as LoanRequestFragment
                val loanItem = payload as LoanItemInfo
                // A missing requestId becomes 0, so the dialog still opens and a confirmation
                // sends a cancel for id 0.
                val loanItemId = loanItem.requestId ?: 0L
                // Shown on the child fragment manager under a fixed tag; yes is drawn in the error
                // color, no in the regular text color.
                AlertDialogFragment.newInstance(
                    title = fragment.getString(StringResIds.cancel_request),
                    content = fragment.getString(StringResIds.cancel_loan_confirmation),
                    positiveStringId = fragment.getString(StringResIds.yes),
                    negativeStringId = fragment.getString(StringResIds.no),
                    positiveTextColorId = ColorRes.system_error,
                    negativeTextColorId = ColorRes.text_regular,
                    listener = CancelLoanConfirmListener(
                        fragment = fragment,
                        loanItemId = loanItemId
                    )
                ).show(
                    fragment.childFragmentManager,
                    "FmConciergeLoanRequestFragment.confirmCancellation"
                )
            }
            else -> {
                val contactInfo = target as String
                val fragment = payload as PelsaNoDetailsFragment
                if (Patterns.EMAIL_ADDRESS.matcher(contactInfo).matches()) {
                    try {
                        // requireActivity throws IllegalStateException when the fragment has no
                        // activity; the catch logs it and the click does nothing more.
                        IntentUtils.sendEmail(
                            activity = fragment.requireActivity(),
                            email = contactInfo
                        )
                    } catch (e: IllegalStateException) {
                        IntentUtils.logger.error(e, MessageConstantSupplier(2))
                    }
                } else if (Patterns.PHONE.matcher(contactInfo).matches()) {
                    try {
                        // As with email, requireContext throws when the fragment is detached, and
                        // the error is only logged.
                        IntentUtils.dialPhone(
                            context = fragment.requireContext(),
                            number = contactInfo
                        )
                    } catch (e: IllegalStateException) {
                        IntentUtils.logger.error(e, ScanningMessage(2))
                    }
                } else {
                    // Neither pattern matched, e.g. free text like "call me", so an error alert
                    // with only an OK button is shown.
                    AlertDialogFragment.newInstance(
                        title = fragment.getString(StringResIds.error2),
                        content = fragment.getString(StringResIds.invalid_contact_information),
                        positiveStringId = fragment.getString(StringResIds.ok)
                    )
                        .show(
                            fragment.childFragmentManager,
                            AlertDialogFragment::class.java.simpleName
                        )
                }
            }
        }
    }
}
