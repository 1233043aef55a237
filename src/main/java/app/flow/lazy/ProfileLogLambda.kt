package app.flow.lazy

import com.google.firebase.messaging.RemoteMessage

/** Log line with the data of a received push message. */
class ProfileLogLambda(private val message: RemoteMessage, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onMessageReceived: data = ${message.data}"
}
