package app.log

import io.github.oshai.kotlinlogging.KLogger
import rx.EventChannel

/** A screen file's logger: the app's [EventChannel] under the name the community screens' lambdas read. */
class ScreenLogger(logger: KLogger) : EventChannel(logger)
