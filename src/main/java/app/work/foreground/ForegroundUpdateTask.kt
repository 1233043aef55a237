package app.work.foreground

/** The block that setForegroundAsync runs on the work executor (ForegroundAsyncResolver); its result completes the future. */
typealias ForegroundUpdateTask = () -> Any?
