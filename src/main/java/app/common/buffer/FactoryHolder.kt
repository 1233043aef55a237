package app.common.buffer

import app.core.EventChannel
import app.core.LazyFactory

object FactoryHolder {
    @JvmField
    val channel: EventChannel = LazyFactory.create(DownloadStringFunction(0))
}
