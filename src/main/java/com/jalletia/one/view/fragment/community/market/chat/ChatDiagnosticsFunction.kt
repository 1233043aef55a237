/*
 * Formats one diagnostic log line per kind, from a payload whose type depends on the kind. Only
 * the last branch calls methods on the payload: it reads queue counts from the client's
 * dispatcher.
 */
package com.jalletia.one.view.fragment.community.market.chat

import android.net.Network
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.common.model.Resource
import com.jalletia.one.view.utils.SecurityGuardManager
import app.network3.TokenRefreshInterceptor
import app.session.DeleteResult

/**
 * Builds a log message for each kind. Payload must match the branch's cast, and any kind above 4
 * expects a TokenRefreshInterceptor.
 */
class ChatDiagnosticsFunction(val kind: Int, val payload: Any) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 ->
                "OnMessageClickListener: resource = ${(payload as Resource<*>)}"

            1 ->
                "setupAppLockListener: securityType = ${(payload as SecurityGuardManager.SecurityType)}"

            2 -> "clearAppData:   exception = ${(payload as DeleteResult).exception}"
            3 -> "onAvailable: network = ${(payload as Network)}"
            4 -> "validate: receiver = ${(payload as TextInputLayout)}"
            else -> {
                val client = payload as TokenRefreshInterceptor
                val name = client.name
                // The queued and running counts come from two separate calls, so they can describe
                // slightly different moments.
                val queuedCount = client.dispatcher.queuedCallsCount()
                val runningCount = client.dispatcher.runningCallsCount()
                // The values printed as maxRequests and maxRequestsPerHost are the literals 64 and
                // 5 returned from these blocks while the dispatcher's lock is held.
                val maxRequestPreview = synchronized(client.dispatcher) { 64 }
                val maxPerHostText = synchronized(client.dispatcher) { 5 }

                "printCallCount: [$name] queued = $queuedCount | running = $runningCount | maxRequests = $maxRequestPreview | maxRequestsPerHost = $maxPerHostText"
            }
        }
}
