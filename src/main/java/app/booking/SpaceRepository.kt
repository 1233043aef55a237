package app.booking

/** The spaces data source that SpacesViewModel is given; it calls nothing on it yet. */
interface SpaceRepository
