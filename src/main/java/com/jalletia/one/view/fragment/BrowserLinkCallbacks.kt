package com.jalletia.one.view.fragment

import android.net.Uri
import app.util.IntentUtils

/** mailto: links of the in-app browser open the mail app through the hosting activity. */
class BrowserPageCallback(private val fragment: InternalBrowserFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(emailAddress: String) {
        fragment.getMainActivity()?.sendEmail(emailAddress)
    }
}

/** tel: links of the in-app browser open the dialer through the hosting activity. */
class BrowserProgressCallback(private val fragment: InternalBrowserFragment) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        fragment.getMainActivity()?.dialPhone(phoneNumber)
    }
}

/** Links outside the allowed domains (or marked external=1) leave the WebView for the browser. */
class BrowserLinkCallback(private val fragment: InternalBrowserFragment, private val kind: Int) : (Uri) -> Unit {
    override fun invoke(url: Uri) {
        IntentUtils.openUrlFromFragment(fragment, url.toString())
    }
}
