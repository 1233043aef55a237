package app.qr

import app.core.EventChannel
import app.core.LazyFactory

object ProviderHolder {
    @JvmField
    val channel: EventChannel = LazyFactory.create(QrStringFunction(0))
}
