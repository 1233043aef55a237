/*
 * Swipe-to-refresh handler that hides the spinner at once and reloads the WebView's current URL;
 * it does nothing more when the WebView has no URL.
 */
package com.jalletia.one.view.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: InternalBrowserFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.swipeRefresh.isRefreshing = false
        fragment.binding.webView.url?.also { fragment.binding.webView.loadUrl(it) }
    }
}
