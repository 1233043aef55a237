/*
 * Holds a shared logger and the default host allow-list for the in-app web client.
 */
package app.logmsg

import rx.EventChannel
import rx.LazyFactory

object WebConfig {
    val logger: EventChannel = LazyFactory.create {}

    val allowedDomains = listOf(
        "tenant-app.example",
        "tenant-web.example",
        "tenant-home.example",
        "www.survey-portal.example"
    )
}
