/*
 * Exposes one EventChannel from LazyFactory.create as a static Java field.
 */
package app.shared

import rx.EventChannel
import rx.LazyFactory

object SharedHolder {
    @JvmField
    val sharedInstance: EventChannel = LazyFactory.create {}
}
