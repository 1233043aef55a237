package app.session

import app.callbacks2.DialogCancelThunk
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import rx.EventChannel

/**
 * Logs a message at the `Error` level with a list of key parameters to the given [EventChannel]
 * and the Firebase Crashlytics SDK, recording [throwable] in Crashlytics if it is given.
 */
fun EventChannel.logException(throwable: Throwable?, content: LogBuilder.() -> Unit) {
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
fun EventChannel.logError(content: LogBuilder.() -> Unit) {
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
 * Logs a message at the `Info` level with a list of key parameters to the given [EventChannel]
 * and the Firebase Crashlytics SDK.
 */
fun EventChannel.logInfo(content: LogBuilder.() -> Unit) {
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
