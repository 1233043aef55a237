/*
 * Holds one shared event channel, made by LazyFactory from DownloadStringFunction(0).
 */
package app.common.buffer

import rx.EventChannel
import rx.LazyFactory

object FactoryHolder {
    @JvmField
    val channel: EventChannel = LazyFactory.create(DownloadStringFunction(0))
}
