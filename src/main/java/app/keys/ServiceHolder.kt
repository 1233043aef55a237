/*
 * Exposes one shared object built by LazyFactory.create from a MiscLogSupplier given 0.
 */
package app.keys

import app.connection.MiscLogSupplier
import rx.LazyFactory

object ServiceHolder {
    val instance = LazyFactory.create(MiscLogSupplier(0))
}
