/*
 * Handles a tap on a notification's attachment. PDF attachments open in the in-app viewer through
 * the host's main activity. Any other attachment is handed to the system as a view intent for its
 * full path.
 */
package app.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import app.pdfviewer.PdfViewerFragment
import com.jalletia.one.notifications.model.Notification
import androidx.core.os.bundleOf

class AttachmentClickListener(
    val host: NotificationDetailsFragment,
    val notification: Notification,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val attachment = notification.attachment
        val fileExtension = attachment?.fileExtension
        // The check ignores case, so "PDF" and "pdf" both take the viewer path. A missing
        // attachment or extension falls through to the intent, and a null full path there ends the
        // click without starting anything.
        if (fileExtension != null && fileExtension.equals("pdf", ignoreCase = true)) {
            val activity = host.mainActivity
            if (activity != null) {
                val url = notification.attachment?.fullPath ?: ""
                activity.navigateTo(
                    PdfViewerFragment().apply {
                        this.arguments = bundleOf("ARG_PDF_URL" to url, "ARG_TITLE" to null)
                    },
                    addToBackStack = true,
                )
            }
            return
        }
        host.startActivity(Intent("android.intent.action.VIEW", Uri.parse(notification.attachment?.fullPath ?: return)))
    }
}
