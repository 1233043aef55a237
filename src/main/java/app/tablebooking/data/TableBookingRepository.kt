package app.tablebooking.data

/** The table-booking data source that TableBookingViewModel is given; it calls nothing on it yet. */
interface TableBookingRepository
