/*
 * Holds one shared EventChannel, created once through LazyFactory from UnitSupplier(1).
 */
package locker.feedback.db

import activities.UnitSupplier
import rx.EventChannel
import rx.LazyFactory

object FeedbackDefaults {
    @JvmField
    val scope: EventChannel = LazyFactory.create(UnitSupplier(1))
}
