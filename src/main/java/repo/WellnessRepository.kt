package repo

/** The wellness data source that WellnessViewModel is given; it calls nothing on it yet. */
interface WellnessRepository
