package app.events

/** The app's logger under the name the paging code imports it by (see rx.EventChannel). */
typealias EventChannel = rx.EventChannel
