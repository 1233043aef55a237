package app.booking

/** The building-directory data source that BuildingDirectoryViewModel is given; it calls nothing on it yet. */
interface DeviceRepository
