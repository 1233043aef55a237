package domain

/**
 * The repository of the facility bookings; BookingRepositoryImpl implements it. No caller reaches a member
 * through this type.
 */
interface FacilityBookingRepository
