// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.network.provider

import okhttp3.Response

/** The answer callback of a reader-data request: keeps the provider and its listener. */
class g_2(
    private val provider: OrigoDataProvider,
    private val listener: OrigoDataProvider.DataProviderListener,
) : apiclient.ApiClient.ResponseCallback {
    override fun handleResponse(responseCode: Int, response: Response?, exception: String?) {
    }
}
