package app.shared

import core.LazyFactory
import core.LazyValue

object SharedHolder {
    @JvmField
    val sharedInstance: LazyValue = LazyFactory.create(SharedInstanceInitializer())
}
