/*
 * Single-method interface, usable as a lambda, that TokenRefreshInterceptor queries before
 * deciding whether to add a bearer token.
 */
package app.network3

import okhttp3.Request

fun interface AuthHeaderChecker {
    fun hasAuthorizationHeader(request: Request): Boolean
}
