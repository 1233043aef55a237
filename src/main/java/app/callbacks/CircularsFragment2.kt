package app.callbacks

/** The documents of one circulars category (opened from CircularsFragment), under the name its adapter and helpers use. */
typealias CircularsFragment2 = CircularsListFragment
