package app.defaults

import rx.LazyFactory

object Defaults {
    const val DEFAULT_VALUE = 0

    // Registers the default handler when this object is first loaded.
    init {
        // This runs once. Reading the inlined DEFAULT_VALUE constant alone does not trigger it.
        LazyFactory.register(EndPointErrorLambda(0))
    }
}
