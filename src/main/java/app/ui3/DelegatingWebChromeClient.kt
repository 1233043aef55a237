/*
 * Wraps another chrome client and hands each overridden callback to it unchanged, returning
 * whatever the wrapped client returns. The only added behaviour is a debug log of the message text
 * in the alert, confirm and prompt callbacks, written before the call is forwarded. Each log entry
 * is built by a supplier object that receives the message and a numeric argument, and the logger
 * itself is created from another supplier. Because return values pass straight through, the
 * wrapped client alone decides whether a dialog, window or file chooser is handled.
 */
package app.ui3

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebStorage
import android.webkit.WebView
import com.jalletia.one.view.fragment.community.market.chat.ChatStatusSupplier
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.logger

// Forwards every callback to the wrapped client; JS dialogs are logged before forwarding
class DelegatingWebChromeClient(
    origClient: BaseWebChromeClient
) : BaseWebChromeClient() {

    /**
     * Every override below calls into this reference, and it cannot be swapped after construction,
     * so different forwarding needs a new wrapper.
     */
    val delegate: BaseWebChromeClient = origClient

    /**
     * Only the three JavaScript dialog overrides use this logger; it is created from a supplier
     * object rather than a string name.
     */
    val logChannel: KLogger = KotlinLogging.logger(ChatStatusSupplier(1))

    /**
     * The poster bitmap and the progress view come from the wrapped client as they are, nulls
     * included.
     */
    override fun getDefaultVideoPoster() = delegate.defaultVideoPoster
    override fun getVideoLoadingProgressView() = delegate.videoLoadingProgressView
    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) = delegate.getVisitedHistory(callback)
    override fun onCloseWindow(window: WebView?) = delegate.onCloseWindow(window)
    /**
     * The deprecated console overload is forwarded as well, so both console paths reach the
     * wrapped client.
     */
    @Deprecated("")
    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) = delegate.onConsoleMessage(message, lineNumber, sourceID)
    /**
     * The Boolean result, which tells WebView whether a new window will be supplied through
     * resultMsg, is the wrapped client's own answer.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?) = delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    @Deprecated("", ReplaceWith("quotaUpdater.updateQuota(quota)"))
    override fun onExceededDatabaseQuota(url: String?, databaseIdentifier: String?, quota: Long, estimatedDatabaseSize: Long, totalQuota: Long, quotaUpdater: WebStorage.QuotaUpdater)
            = delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater)
    override fun onGeolocationPermissionsHidePrompt() = delegate.onGeolocationPermissionsHidePrompt()
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) = delegate.onGeolocationPermissionsShowPrompt(origin, callback)
    override fun onHideCustomView() = delegate.onHideCustomView()
    /**
     * The message may be null and is passed to the log supplier without any check; the result
     * object is forwarded untouched, so the wrapped client must confirm or cancel it.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        logChannel.debug(ErrorMessageSupplier(message, 0))
        return delegate.onJsAlert(view, url, message, result)
    }
    override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?) = delegate.onJsBeforeUnload(view, url, message, result)
    /**
     * Confirm uses its own supplier type but follows the same log-then-forward order as alert.
     */
    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        logChannel.debug(ConfirmMessageSupplier(message, 0))
        return delegate.onJsConfirm(view, url, message, result)
    }
    /**
     * Only the prompt message is logged; the default value goes to the wrapped client but not to
     * the log.
     */
    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        logChannel.debug(PromptMessageSupplier(message, 0))
        return delegate.onJsPrompt(view, url, message, defaultValue, result)
    }
    @Deprecated("", ReplaceWith("true"))
    override fun onJsTimeout() = delegate.onJsTimeout()
    override fun onPermissionRequest(request: PermissionRequest) = delegate.onPermissionRequest(request)
    override fun onPermissionRequestCanceled(request: PermissionRequest?) = delegate.onPermissionRequestCanceled(request)
    override fun onProgressChanged(view: WebView, newProgress: Int) = delegate.onProgressChanged(view, newProgress)
    override fun onReceivedIcon(view: WebView, icon: Bitmap?) = delegate.onReceivedIcon(view, icon)
    override fun onReceivedTitle(view: WebView, title: String?) = delegate.onReceivedTitle(view, title)
    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) = delegate.onReceivedTouchIconUrl(view, url, precomposed)
    override fun onRequestFocus(view: WebView?) = delegate.onRequestFocus(view)
    @Deprecated("")
    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?)
            = delegate.onShowCustomView(view, requestedOrientation, callback)
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) = delegate.onShowCustomView(view, callback)
    /**
     * When this returns true, WebView expects filePathCallback to be invoked by whoever handled
     * it, which here is the wrapped client.
     */
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?)
            = delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    /**
     * This non-deprecated overload receives the full ConsoleMessage object and returns the wrapped
     * client's result.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage) = delegate.onConsoleMessage(consoleMessage)
}
