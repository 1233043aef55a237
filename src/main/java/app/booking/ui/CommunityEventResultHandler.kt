/*
 * Turns each loading result of a receipt download into what the main activity shows. It shows a
 * loader first, then either hands the PDF to a viewer app through a content URI, shows the
 * connection-failure screen, or shows an error snackbar. Every branch after loading hides the
 * loader before anything else. Nothing happens while the fragment has no main activity.
 */
package app.booking.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import res.StringResIds
import java.io.File

/**
 * Follows the download of a booking's receipt: the loader meanwhile, then the PDF opened in the
 * app that views PDFs, or the error.
 */
class CommunityEventResultHandler(private val fragment: BookingPaymentDetailsFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val value = result as Resource<File>
        val activity = fragment.getMainActivity() ?: return
        when (value.status) {
            Status.LOADING -> activity.showLoading()
            Status.SUCCESS -> {
                activity.hideLoading()
                // A success without a file stops after hiding the loader, so nothing opens and no
                // error appears.
                val file = value.data ?: return
                val context = fragment.requireContext()
                // The authority is the package name plus ".provider". getUriForFile throws
                // IllegalArgumentException unless a FileProvider with that authority covers the
                // file's directory.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/pdf")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // When no installed app handles application/pdf, startActivity throws and the user
                // sees the error snackbar instead.
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.showSnackbar(StringResIds.unable_to_open_url, isError = true)
                }
            }
            Status.CONNECTION_FAILURE -> {
                activity.hideLoading()
                MainActivityNavigator.showConnectionFailure(activity)
            }
            else -> {
                activity.hideLoading()
                activity.showSnackbar(StringResIds.error_unknown, value.message, isError = true)
            }
        }
    }
}
