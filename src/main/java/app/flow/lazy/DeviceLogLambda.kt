package app.flow.lazy

import com.google.firebase.messaging.RemoteMessage

/** Log lines: kind 1 a resource, kind 2 the sender of a received push message. */
class DeviceLogLambda(private val value: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "resource = $value"
        else -> "onMessageReceived: from = ${(value as RemoteMessage).from}"
    }
}
