package elrerel

import android.view.View
import androidx.core.os.bundleOf
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelSettings
import com.jalletia.one.view.activity.BaseActivity
import watcher.hideKeyboard
import app.messaging.NotificationTitleLog
import app.pdfviewer.PdfViewerFragment
import res.StringResIds

class TermsClickListener2(
    private val fragment: NewRecurringExtensionFragment,
    private val resource: Resource<*>
) : View.OnClickListener {

    /**
     * The click is logged and the keyboard hidden before the path check, so both happen even when
     * no PDF opens. Data that is not ElreRelSettings throws ClassCastException, and null data
     * gives a null path.
     */
    override fun onClick(v: View?) {
        // Get file path
        val filePath = (resource.data as ElreRelSettings?)?.airconExtensionTc?.fullPath
        // Send click event
        fragment.actionDispatcher.send(NotificationTitleLog(filePath, 1))
        // Hide keyboard
        fragment.getMainActivity()?.apply { hideKeyboard(this) }

        // A null or blank path stops here without navigating.
        if (filePath.isNullOrBlank()) {
            return
        }
        // Open the terms and conditions as pdf
        fragment.getMainActivity()?.apply {
            val termsOfService = fragment.getString(StringResIds.terms_and_conditions)
            BaseActivity.navigateTo(
                this,
                PdfViewerFragment().apply {
                    arguments = bundleOf(
                        "ARG_PDF_URL" to filePath,
                        "ARG_TITLE" to termsOfService
                    )
                },
                true,
                6
            )
        }
    }
}
