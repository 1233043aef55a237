/*
 * Builds a NavigationWebViewClient whose mailto, tel and external-URL handlers come from the
 * context and two enable flags, while each callback overridden here is forwarded unchanged to
 * another NavigationWebViewClient, returning its result where the callback returns one.
 */
package app.ui3

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * The mail and phone handlers are built once, here; the external-URL lambda makes a new
 * MultiActionHandler(context, 0) on each call. Because shouldOverrideUrlLoading with a request
 * goes to the delegate, these handlers act only through superclass methods this class does not
 * override.
 */
class DelegatingWebViewClient(
    context: Context,
    origClient: NavigationWebViewClient,
    phoneEnabled: Boolean,
    emailEnabled: Boolean
): NavigationWebViewClient(onMailTo = SendEmailAction(context, emailEnabled), onTel = PhoneCallHandler(context, phoneEnabled), onExternalUrl = { MultiActionHandler(context, 0)(it) }) {
    // Page, error and request events all go to this object, so any state they update lives in
    // origClient, not in this instance.
    private val delegate = origClient

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        delegate.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message, resend: Message?) {
        delegate.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        delegate.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        delegate.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        delegate.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        delegate.onPageStarted(view, url, favicon)
    }

    // The cert request is passed on untouched, so the delegate alone must proceed with it, cancel
    // it or ignore it.
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest) {
        delegate.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        delegate.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        realm: String?,
        account: String?
    ) {
        delegate.onReceivedHttpAuthRequest(view, handler, realm, account)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        delegate.onReceivedHttpError(view, request, response)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        delegate.onReceivedLoginRequest(view, realm, account, args)
    }

    // Whether the page load continues after the SSL error rests with the delegate, which receives
    // the same handler.
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        delegate.onReceivedSslError(view, handler, error)
    }

    // The delegate's answer is returned as is; false tells WebView that the render process loss
    // was not handled.
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return delegate.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse
    ) {
        // The SafeBrowsingResponse goes to the delegate, which picks the action taken for the
        // threat.
        delegate.onSafeBrowsingHit(view, request, threatType, callback)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        delegate.onScaleChanged(view, oldScale, newScale)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message, resend: Message?) {
        delegate.onTooManyRedirects(view, cancelMsg, resend)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        delegate.onUnhandledKeyEvent(view, event)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return delegate.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return delegate.shouldOverrideKeyEvent(view, event)
    }

    // A true result from the delegate stops WebView from loading the URL itself.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return delegate.shouldOverrideUrlLoading(view, request)
    }

    // Both onReceivedError overloads forward, so the delegate sees old-style and new-style error
    // reports alike.
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        delegate.onReceivedError(view, errorCode, description, failingUrl)
    }

    // A null from the delegate lets WebView fetch the resource itself; the deprecated URL overload
    // above forwards the same way.
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        return delegate.shouldInterceptRequest(view, request)
    }
}
