package app.notifications.di

import rx.EventChannel
import rx.LazyFactory

/**
 * The logger of the QR-code database provider, read by QrCodeDatabaseLambda.
 */
object QrCodeDatabaseProvider {
    @JvmField
    val eventChannel: EventChannel = LazyFactory.create {}
}
