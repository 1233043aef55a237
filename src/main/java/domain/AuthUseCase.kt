package domain

/**
 * The bookings use case that BookingsViewModel is given; app.auth.AuthManager implements it. No
 * caller reaches a member through this type.
 */
interface AuthUseCase
