package app.ui3

/** rememberViewAttached's effect: the global layout listener that publishes the keyboard state. */
typealias ViewAttachedListener = GlobalLayoutDisposable
