/*
 * Connects WebView chrome events to InternalBrowserFragment. A file chooser request stores the
 * callback on the fragment and starts its chooser launcher. A JavaScript alert becomes a dialog,
 * and page progress drives the progress bar and a loading overlay. The fragment owns all the
 * state; this client only writes refreshing, filePathCallback and view visibility on it.
 */
package com.jalletia.one.view.fragment

import android.net.Uri
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.dialog.AlertDialogFragment
import resources.R

class BrowserChromeClient(
    val fragment: InternalBrowserFragment
) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        with(fragment) {
            actions.update(LogMessageFunction(0))
            // The callback is stored before launching so the launcher's result can reach it;
            // returning true tells WebView the request is taken and the callback will be called
            // later.
            this.filePathCallback = filePathCallback
            fileChooserLauncher.launch(Unit)
        }
        return true
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        if (!message.isNullOrBlank()) {
            AlertDialogFragment.AlertDialogFactory.createWithListener(
                fragment.getString(R.string.message), message, fragment.getString(R.string.ok)
            ).show(fragment.childFragmentManager, AlertDialogFragment::class.java.canonicalName)
        }

        // The alert is confirmed even for a blank message, which shows no dialog.
        result?.confirm()
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        with(fragment) {
            // Only 100 counts as loaded: progress 80 keeps refreshing true and the bar visible at
            // 80, while 100 hides the bar.
            refreshing = newProgress < 100
            if (blockWhileRefreshing) {
                if (refreshing) {
                    binding.loadingOverlay.visibility = View.VISIBLE
                    mainActivity?.setBusy(!disableBackWhileRefreshing)
                } else {
                    binding.loadingOverlay.visibility = View.GONE
                    mainActivity?.setBusy(true)
                }
            }
            binding.progressBar.visibility = if (refreshing) View.VISIBLE else View.GONE
            binding.progressBar.progress = newProgress
        }
    }

    companion object {
        /** Request code of the file chooser opened by onShowFileChooser. */
        const val FILE_CHOOSER_REQUEST_CODE = 1
    }
}
