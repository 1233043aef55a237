/*
 * Exposes one shared EventChannel built by LazyFactory with an empty block.
 */
package app.locker2

import rx.EventChannel
import rx.LazyFactory

object CacheHolder {

    val cache: EventChannel = LazyFactory.lazyEventChannel {}
}
