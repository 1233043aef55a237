package app.logmsg

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import rx.EventChannel
import rx.LazyFactory

open class LinkInterceptingWebViewClient(
    val whitelistedDomains: List<String> = WebConfig.allowedDomains,
    private val onMailTo: (email: String) -> Unit,
    private val onTel: (phone: String) -> Unit,
    private val onExternalUrl: (url: Uri) -> Unit
) : WebViewClient() {

    /**
     * This is fixed at true, so every URL that is not mailto or tel passes the host check.
     */
    private val whitelistEnabled = true

    private val events: EventChannel = LazyFactory.create {}

    /**
     * Returning true stops the WebView from loading; super lets it load normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        events.log { request }

        val uri = request?.url
        events.log { uri }

        if (uri == null) {
            return super.shouldOverrideUrlLoading(view, request)
        }

        val scheme = uri.scheme ?: ""
        events.log { "Scheme: $scheme" }

        // The isHierarchical guard comes first because getQueryParameter throws on opaque URIs
        // such as mailto:.
        val markedExternal = uri.isHierarchical && uri.getQueryParameter("external") == "1"

        // 1) mailto: -> pass the address to onMailTo
        if (scheme.startsWith("mailto")) {
            // If the exact text "mailto:" is absent, substringAfter returns the whole URI string.
            val email = uri.toString().substringAfter("mailto:").trim()
            events.log { "Email is: $email" }
            onMailTo(email)
            return true // handled -> don't load in WebView
        }

        // 2) tel: -> pass the number to onTel
        if (scheme.startsWith("tel")) {
            val phone = uri.toString().substringAfter("tel:").trim()
            events.log { "Phone is: $phone" }
            onTel(phone)
            return true // handled
        }

        // 3) If URL is external (not an allowed domain) -> hand it to onExternalUrl
        if (whitelistEnabled) {
            val allowedDomains = whitelistedDomains
            WebConfig.logger.log { uri.host }

            WebConfig.logger.log { allowedDomains }

            WebConfig.logger.log { "------------------- host dmain!" }

            // Accept same host or subdomain of allowed domains
            val isAllowed = allowedDomains.any { allowedDomain ->
                val subdomainHosts = uri.host
                // The check below puts a dot before both sides: "a.tenant-app.example" matches but
                // "xtenant-app.example" does not. A null host becomes ".null" and is treated as
                // external.
                WebConfig.logger.log { subdomainHosts }
                ".$subdomainHosts".endsWith(".$allowedDomain")
            }
            if (!isAllowed) {
                onExternalUrl(uri)
                return true
            }
        }

        // links marked with external=1 always leave the WebView
        if (markedExternal) {
            // Only allowed hosts reach this point, and external=1 still sends them out.
            onExternalUrl(uri)
            return true
        }

        // otherwise, allow WebView to handle navigation
        return super.shouldOverrideUrlLoading(view, request)
    }
}
