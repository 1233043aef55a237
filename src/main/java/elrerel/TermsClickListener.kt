/*
 * Handles a tap on the ad-hoc extension's terms link. It reads the terms file path from the
 * settings held in the resource and sends it with code 1 on the fragment's validationSubject. It
 * then hides the keyboard and, for a non-blank path, opens PdfViewerFragment with that path and a
 * localized title.
 */
package elrerel

import android.view.View
import androidx.core.os.bundleOf
import app.pdfviewer.PdfViewerFragment
import app.util.PathMessage
import app.view.bridge.hideKeyboard
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelSettings
import resources.R

class TermsClickListener(
    private val fragment: NewAdHocExtensionFragment,
    private val resource: Resource<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Null data gives a null url, which is still sent below, though no viewer opens. Data of
        // another type makes the cast throw.
        val settings = resource.data as ElreRelSettings?
        val tc = settings?.airconExtensionTc
        val url = tc?.fullPath

        fragment.validationSubject.send(PathMessage(url, 1))

        fragment.getMainActivity()?.hideKeyboard()

        // A blank path, like a null one, skips navigation, so the tap then only sends the message
        // and hides the keyboard.
        url?.let { path ->
            if (path.isNotBlank()) {
                fragment.getMainActivity()?.let { activity ->
                    val title = fragment.getString(R.string.terms_and_conditions)
                    activity.navigateTo(
                        PdfViewerFragment().apply {
                            arguments = bundleOf(
                                "ARG_PDF_URL" to path,
                                "ARG_TITLE" to title
                            )
                        },
                        true
                    )
                }
            }
        }
    }
}
