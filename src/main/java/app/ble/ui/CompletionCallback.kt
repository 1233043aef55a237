package app.ble.ui

/** What runs once the unit list has loaded (ExtensionResourceHandler's onComplete). */
typealias CompletionCallback = () -> Any?
