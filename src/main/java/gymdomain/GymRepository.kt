package gymdomain

/** The gym data source that GymViewModel is given; it calls nothing on it yet. */
interface GymRepository
