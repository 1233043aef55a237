/*
 * Holds one LazyFactory instance that the di3 provider functions share.
 */
package app.di3

import rx.LazyFactory

object SharedLazy {
    @JvmField
    val lazyValue = LazyFactory.create {}
}
