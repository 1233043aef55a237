package domain

/**
 * The repository of the check-ins of facility bookings; CheckInRepositoryImpl implements it. No caller reaches a member
 * through this type.
 */
interface CheckInRepository
