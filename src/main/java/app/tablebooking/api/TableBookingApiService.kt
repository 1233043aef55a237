package app.tablebooking.api

/** The table-booking backend service; no screen calls it yet. */
interface TableBookingApiService
