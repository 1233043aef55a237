/*
 * Switches the summary screen to its error view and hides the content. It then shows an
 * unknown-error dialog with the resource's message and calls reload on the fragment.
 */
package app.booking.ui

import android.view.View
import app.R
import com.jalletia.common.model.Resource

class SummaryErrorAction(
    private val fragment: BookingSummaryFragment,
    private val resource: Resource<*>
) : () -> Unit {

    override fun invoke() {
        fragment.binding!!.errorView.visibility = View.VISIBLE
        fragment.binding!!.contentView.visibility = View.GONE
        fragment.getMainActivity()?.showMessageDialog(
            R.string.error_unknown,
            resource.message,
            cancelable = true
        )
        fragment.reload()
    }
}
