package app.booking

/** The shuttle-bus data source that ShuttleBusViewModel is given; it calls nothing on it yet. */
interface ShuttleBusRepository
