package app.auth

import core.LazyFactory
import domain.AuthUseCase
import network.ApiService
import repository.AuthRepository

/**
 * Implements AuthUseCase over the given ApiService and AuthRepository.
 */
class AuthManager(
    private val apiService: ApiService,
    private val authRepository: AuthRepository
) : AuthUseCase {

    init {
        // the lazy value is created here but not kept
        LazyFactory.create(AuthManagerInitializer(0))
    }
}
