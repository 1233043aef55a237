package app.session

import app.callbacks2.DialogCancelThunk
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import io.github.oshai.kotlinlogging.KLogger

/**
 * Logs a message at the `Error` level with a list of key parameters to the given logger
 * and the Firebase Crashlytics SDK, recording [throwable] in Crashlytics if it is given.
 */
fun KLogger.logException(throwable: Throwable?, content: LogBuilder.() -> Unit) {
    val builder = LogEntryBuilder().apply(content)
    val message = builder.message

    // Copied so the keys sent stay fixed once built.
    val entries = builder.items.toMap()

    val crashlytics = Firebase.crashlytics
    // Custom keys persist in Crashlytics, so keys from earlier calls remain until overwritten.
    crashlytics.setCustomKeys {
        putAllKeysFromMap(entries)
    }
    // A message that was never set is logged as "[E] null".
    crashlytics.log("[E] $message")

    // Keys and the log line are set first so they accompany the recorded exception.
    throwable?.let(crashlytics::recordException)

    error(throwable, DialogCancelThunk(message, 3))
}

/**
 * Like logException but records no exception in Crashlytics, only keys and the log line.
 */
fun KLogger.logError(content: LogBuilder.() -> Unit) {
    val builder = LogEntryBuilder().apply(content)
    val message = builder.message

    val entries = builder.items.toMap()

    val crashlytics = Firebase.crashlytics
    crashlytics.setCustomKeys {
        putAllKeysFromMap(entries)
    }
    crashlytics.log("[E] $message")

    this.error(DialogCancelThunk(message, 3))
}

/**
 * Logs a message at the `Info` level with a list of key parameters to the given logger
 * and the Firebase Crashlytics SDK.
 */
fun KLogger.logInfo(content: LogBuilder.() -> Unit) {
    val builder = LogEntryBuilder().apply(content)
    val message = builder.message

    val entries = builder.items.toMap()

    val crashlytics = Firebase.crashlytics
    crashlytics.setCustomKeys {
        putAllKeysFromMap(entries)
    }
    crashlytics.log("[I] $message")

    info(DialogCancelThunk(message, 3))
}

/* The same three, called with the logger first and a message supplier. */

fun logInfo(logger: KLogger, message: () -> Any?) = logger.logInfo { setMessage { message().toString() } }

fun logError(logger: KLogger, message: () -> Any?) = logger.logError { setMessage { message().toString() } }

fun logException(logger: KLogger, throwable: Throwable?, message: () -> Any?) =
    logger.logException(throwable) { setMessage { message().toString() } }
