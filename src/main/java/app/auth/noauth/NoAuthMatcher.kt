/*
 * Checks an OkHttp request against a fixed list of (path template, HTTP method) pairs and returns
 * true when any pair matches, logging each comparison at debug level. Pairs are tried in order,
 * the first match ends the search, and an empty list always yields false.
 */
package app.auth.noauth

import app.network3.AuthHeaderChecker
import okhttp3.Request
import io.github.oshai.kotlinlogging.KotlinLogging
import java.util.Locale

class NoAuthMatcher(
    private val noAuthEndPoints: Array<Pair<String, String>>
) : AuthHeaderChecker {

    private val eventSink = KotlinLogging.logger {}

    override fun hasAuthorizationHeader(request: Request): Boolean {
        // Both paths are compared from their last segment backwards, so a template can match the
        // tail of a longer request path. For example, auth/{id}/login reverses to [login, {id},
        // auth] and matches /v1/auth/42/login, which reverses to [login, 42, auth, v1].
        val urlInPathSegments = request.url.pathSegments.reversed()
        eventSink.debug { "urlInPathSegments: $urlInPathSegments" }
        val method = request.method.uppercase(Locale.getDefault())
        eventSink.debug { "method: $method" }

        val hasNoAuthRequired = run {
            endPoints@ for (index in noAuthEndPoints.indices) {
                val pair = noAuthEndPoints[index]
                // Only the request method is upper-cased, and the pair's method is compared
                // exactly as written, so pairs must store their method in upper case.
                if (pair.second != method) continue
                val pathSegment = pair.first
                val urlNoAuthInPathSegments = pathSegment.split("/").reversed()
                for (i in urlNoAuthInPathSegments.indices) {
                    // The request path is shorter than this end point.
                    if (i >= urlInPathSegments.size)
                        continue@endPoints
                    val a = urlNoAuthInPathSegments[i]
                    val b = urlInPathSegments[i]

                    eventSink.debug { "[$i] $a : $b" }

                    // Segments in braces are path parameters and match any value.
                    if (!a.startsWith("{") && !a.endsWith("}") && a != b) {
                        eventSink.debug { "path segment mismatch" }
                        continue@endPoints
                    }
                }
                return@run true
            }
            false
        }
        eventSink.debug { "hasNoAuthRequired: $hasNoAuthRequired" }
        return hasNoAuthRequired
    }

}
