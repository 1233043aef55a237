/*
 * Keeps OkHttp cookies in memory keyed by host name; each response replaces that host's whole
 * list, and a request to an unknown host gets an empty list.
 */
package app.network2

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Simple cookie store keyed by host.
 */
    class CookieStore : CookieJar {
    private val cookies = HashMap<String, List<Cookie>>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        cookies[url.host] ?: ArrayList()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        this.cookies[url.host] = cookies
    }
}
