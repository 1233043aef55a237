package app.ui3

import android.webkit.WebChromeClient

/** The chrome client that the web-view wrappers take and extend. */
open class BaseWebChromeClient : WebChromeClient()
