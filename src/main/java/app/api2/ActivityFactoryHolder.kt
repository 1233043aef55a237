/*
 * Exposes one shared EventChannel, created by LazyFactory.create from a MobileKeyMessageSupplier.
 */
package app.api2

import com.jalletia.one.view.activity.MobileKeyMessageSupplier
import rx.EventChannel
import rx.LazyFactory

object ActivityFactoryHolder {
    @JvmField val activityFactory: EventChannel =
        LazyFactory.create(MobileKeyMessageSupplier(2))
}
