/*
 * Holds one shared event channel, made by LazyFactory from QrStringFunction(0).
 */
package app.qr

import rx.EventChannel
import rx.LazyFactory

object ProviderHolder {
    @JvmField
    val channel: EventChannel = LazyFactory.create(QrStringFunction(0))
}
