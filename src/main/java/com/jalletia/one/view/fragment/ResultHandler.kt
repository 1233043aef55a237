/*
 * Single-argument action chosen by kind. Kind 0 answers InternalBrowserFragment's pending file
 * request with the picked Uri. Kind 1 opens a report screen for a post, or a login dialog in guest
 * mode. Any other kind only casts its inputs. Target and value must match the kind's casts, or
 * invoke throws ClassCastException.
 */
package com.jalletia.one.view.fragment

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.viewxt.ScanResult2
import app.community.ui2.PostDetailFragment
import app.dialogs.LoginDialogFragment
import app.obtavo.ui.PromoRedemptionFragment
import report.ReportPostFragment
import app.session.UserPrefs
import app.util.CoroutineLauncher.launchOnLifecycle as launchCoroutine

class ResultHandler(private val target: BaseFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as InternalBrowserFragment
            val fileUri = value as Uri?
            fragment.actions.send { if (fileUri == null) "fileChooserLauncher: No file selected" else "fileChooserLauncher: fileUri = $fileUri" }
            // A picked Uri becomes a one-element array. Null means nothing was chosen and the
            // callback receives null. Both branches clear the callback afterwards.
            val fileUris = fileUri?.let { arrayOf(it) }
            if (fileUris != null) {
                fragment.actions.send { "onActivityResult: fileUris = ${fileUris.contentToString()}" }
                fragment.filePathCallback?.onReceiveValue(fileUris)
                fragment.filePathCallback = null
            } else {
                fragment.filePathCallback?.onReceiveValue(null)
                fragment.filePathCallback = null
            }
            Unit
        }
        1 -> {
            val fragment = target as PostDetailFragment
            val postDetails = value as PostDetails
            // Guests get a login dialog, tagged with its canonical class name, instead of the
            // report screen.
            if (UserPrefs.isGuestMode(fragment.prefs)) {
                LoginDialogFragment()
                    .show(fragment.childFragmentManager, LoginDialogFragment::class.java.canonicalName)
            } else {
                // Nothing opens when the fragment has no BaseActivity host.
                fragment.getMainActivity()?.let { activity ->
                    val reportFragment: Fragment = ReportPostFragment()
                    // The report screen gets the post and the fragment's report reasons as
                    // arguments.
                    reportFragment.arguments = bundleOf(
                        "ARG_DETAILS" to postDetails,
                        "ARG_REPORT_REASONS" to fragment.reportReasons,
                    )
                    activity.navigateTo(reportFragment, true)
                }
            }
            Unit
        }
        else -> {
            // PromoRedemptionFragment takes its scans itself (registerBarcodeScanner(::processScan)),
            // which runs the processing in a coroutine.
            target as PromoRedemptionFragment
            value as ScanResult2
            Unit
        }
    }
}
