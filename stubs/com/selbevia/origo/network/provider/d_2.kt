// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.network.provider

import okhttp3.Response

/** The answer callback of a site-report request: keeps its listener; no server answers here. */
class d_2(
    private val listener: OrigoDataProvider.DataProviderListener,
) : apiclient.ApiClient.ResponseCallback {
    override fun handleResponse(responseCode: Int, response: Response?, exception: String?) {
    }
}
